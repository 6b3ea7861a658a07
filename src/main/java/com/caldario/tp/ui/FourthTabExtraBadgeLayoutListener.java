/*
 * One-shot layout listener that places the fourth tab's extra badge against child index 3 through
 * positionExtraBadge rather than positionBadge, then unregisters itself.
 */
package com.caldario.tp.ui;

import android.view.ViewTreeObserver;

    class FourthTabExtraBadgeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        final MainActivity activity;

        FourthTabExtraBadgeLayoutListener(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onGlobalLayout() {
            // The width is read inside the callback because before the first measure pass it would
            // still be zero.
            activity.positionExtraBadge(activity.fourthTabExtraBadge.getMeasuredWidth(), activity.tabGroup
                    .getChildAt(3), activity.fourthTabExtraBadge);
            activity.fourthTabExtraBadge.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
    }

/*
 * One-shot layout listener that positions the third-tab badge against tab group child index 2 once
 * the badge is measured.
 */
package com.caldario.tp.ui;

import android.view.ViewTreeObserver;

    class ThirdTabBadgeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        final MainActivity activity;

        ThirdTabBadgeLayoutListener(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onGlobalLayout() {
            activity.positionBadge(activity.thirdTabBadge.getMeasuredWidth(), activity.tabGroup
                    .getChildAt(2), activity.thirdTabBadge);
            // Unregisters after the first pass, so later layouts leave the badge where it was put.
            activity.thirdTabBadge.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
    }

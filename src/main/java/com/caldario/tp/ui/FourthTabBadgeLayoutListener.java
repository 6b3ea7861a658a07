/*
 * One-shot layout listener that positions the fourth-tab badge against tab group child index 3,
 * the fourth tab, using the badge's measured width.
 */
package com.caldario.tp.ui;

import android.view.ViewTreeObserver;

    class FourthTabBadgeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        final MainActivity activity;

        FourthTabBadgeLayoutListener(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onGlobalLayout() {
            activity.positionBadge(activity.fourthTabBadge.getMeasuredWidth(), activity.tabGroup
                    .getChildAt(3), activity.fourthTabBadge);
            // Removed after one run, so only the first layout pass positions the badge.
            activity.fourthTabBadge.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
    }

/*
 * One-shot layout listener that positions the first-tab badge against tab group child index 0 once
 * a layout pass has measured the badge.
 */
package com.caldario.tp.ui;

import android.view.ViewTreeObserver;

    class FirstTabBadgeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        final MainActivity activity;

        FirstTabBadgeLayoutListener(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onGlobalLayout() {
            activity.positionBadge(activity.firstTabBadge.getMeasuredWidth(), activity.tabGroup
                    .getChildAt(0), activity.firstTabBadge);
            // Unregistering after the first call means later layouts leave the badge where it was
            // put.
            activity.firstTabBadge.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
    }

/*
 * One-shot layout listener that places the count badge once a layout pass has given it a measured
 * width.
 */
package com.caldario.tp.ui;

import android.view.ViewTreeObserver;

    class CountBadgeLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        final MainActivity activity;

        CountBadgeLayoutListener(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onGlobalLayout() {
            activity.layoutCountBadge(activity.countBadge.getMeasuredWidth());
            // Removing itself keeps later layout passes from placing the badge again.
            activity.countBadge.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        }
    }

/*
 * Layout listener that hides the activity's bottom bar while the soft keyboard takes screen space
 * and shows it otherwise.
 */
package com.caldario.tp.ui;

import android.view.View;
import android.view.ViewTreeObserver;

    class KeyboardLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

        final MainActivity activity;

        KeyboardLayoutListener(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onGlobalLayout() {
            // Compares the root view's height with rootLayout's; a gap above 100 pixels, e.g. 1920
            // against 1100, counts as the keyboard being up.
            if (activity.rootLayout.getRootView().getHeight()
                    - activity.rootLayout.getHeight() > 100) {
                // 说明键盘是弹出状态
                activity.bottomBar.setVisibility(View.GONE);
            } else {
                // 说明键盘是隐藏状态
                activity.bottomBar.setVisibility(View.VISIBLE);
            }
        }
    }

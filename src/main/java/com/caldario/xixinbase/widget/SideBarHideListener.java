/*
 * Tracks the side bar's slide-out: autoHide is false while it runs, and at the end the bar is
 * gone, autoHide is true again and inited is false.
 */
package com.caldario.xixinbase.widget;

import android.view.View;
import android.view.animation.Animation;

class SideBarHideListener implements Animation.AnimationListener {
    SideBarHideListener(LetterSideBar sidebar) {
        super();
        bar = sidebar;
    }

    public void onAnimationEnd(Animation animation) {
        bar.autoHide = true;
        // With inited false, letter changes are ignored and the next fling can slide the bar back
        // in.
        bar.setVisibility(View.GONE);
        bar.inited = false;
    }

    public void onAnimationRepeat(Animation animation) {

    }

    public void onAnimationStart(Animation animation) {
        bar.autoHide = false;
    }

    final LetterSideBar bar;
}

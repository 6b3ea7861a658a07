/*
 * Tracks the side bar's slide-in: when it starts, the bar becomes visible and autoHide false; at
 * the end autoHide and inited are true, which turns letter handling on.
 */
package com.caldario.xixinbase.widget;

import android.view.View;
import android.view.animation.Animation;

class SideBarShowListener implements Animation.AnimationListener {
    SideBarShowListener(LetterSideBar sidebar) {
        super();
        bar = sidebar;
    }

    public void onAnimationEnd(Animation animation) {
        bar.autoHide = true;
        bar.inited = true;
    }

    public void onAnimationRepeat(Animation animation) {

    }

    public void onAnimationStart(Animation animation) {
        bar.autoHide = false;
        bar.setVisibility(View.VISIBLE);
    }

    final LetterSideBar bar;
}

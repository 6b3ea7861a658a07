/*
 * Animation listener for the search box's right button animation; its only effect is a debug log
 * line when the animation starts, and its repeat and end callbacks are empty.
 */
package com.caldario.xixinbase.widget;

import android.view.animation.Animation;

import com.caldario.libs.utils.Logger;

class BtnRightAnimListener implements Animation.AnimationListener {
    BtnRightAnimListener(SearchBox box) {
        super();
        this.box = box;
    }

    public void onAnimationEnd(Animation animation) {

    }

    public void onAnimationRepeat(Animation animation) {

    }

    public void onAnimationStart(Animation animation) {
        Logger.d("SearchBox", "btnRightAnimation onAnimationStart");
    }

    final SearchBox box;
}

/*
 * Listener for the search box's magnifier right animation: it logs a debug line at start, and when
 * the animation ends it calls showCaseBg on the box.
 */
package com.caldario.xixinbase.widget;

import android.view.animation.Animation;

import com.caldario.libs.utils.Logger;

class MagnifierRightAnimListener implements Animation.AnimationListener {
    MagnifierRightAnimListener(SearchBox box) {
        super();
        this.box = box;
    }

    public void onAnimationEnd(Animation animation) {
        // Runs after the final frame, so the box background appears only once the magnifier has
        // finished moving.
        box.showCaseBg();
    }

    public void onAnimationRepeat(Animation animation) {

    }

    public void onAnimationStart(Animation animation) {
        Logger.d("SearchBox", "magnifierRightAnimation onAnimationStart");
    }

    final SearchBox box;
}

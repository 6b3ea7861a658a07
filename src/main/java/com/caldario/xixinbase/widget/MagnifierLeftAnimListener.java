/*
 * Listener for the search box's magnifier left animation; it logs a debug line when the animation
 * starts, and its repeat and end callbacks are empty.
 */
package com.caldario.xixinbase.widget;

import android.view.animation.Animation;

import com.caldario.libs.utils.Logger;

class MagnifierLeftAnimListener implements Animation.AnimationListener {
    MagnifierLeftAnimListener(SearchBox box) {
        super();
        this.box = box;
    }

    public void onAnimationEnd(Animation animation) {
    }

    public void onAnimationRepeat(Animation animation) {

    }

    public void onAnimationStart(Animation animation) {
        Logger.d("SearchBox", "magnifierLeftAnimation onAnimationStart");
    }

    final SearchBox box;
}

package com.caldario.xixinbase.widget;

import android.view.animation.Animation;

/**
 * When the background has faded in, the search box takes the focus and the keyboard opens.
 */
class FadeInListener implements Animation.AnimationListener {
    FadeInListener(SearchPanel panel) {
        super();
        this.panel = panel;
    }

    public void onAnimationEnd(Animation animation) {
        panel.focusSearch();
    }

    public void onAnimationRepeat(Animation animation) {

    }

    public void onAnimationStart(Animation animation) {

    }

    final SearchPanel panel;
}

package com.caldario.xixinbase.widget;

import android.view.View;
import android.view.animation.Animation;

/**
 * When the panel has faded out, it is hidden and the listener hears of it.
 */
class FadeOutListener implements Animation.AnimationListener {
    FadeOutListener(SearchPanel panel) {
        super();
        this.panel = panel;
    }

    public void onAnimationEnd(Animation animation) {
        panel.setVisibility(View.GONE);
        if (panel.searchListener != null) {
            panel.searchListener.onHide();
        }
    }

    public void onAnimationRepeat(Animation animation) {

    }

    public void onAnimationStart(Animation animation) {

    }

    final SearchPanel panel;
}

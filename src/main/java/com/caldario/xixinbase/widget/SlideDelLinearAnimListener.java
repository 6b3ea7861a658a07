package com.caldario.xixinbase.widget;

import android.view.animation.Animation;

/**
 * When the row has slid out, the layout's callback hears of it with the row itself.
 */
class SlideDelLinearAnimListener implements Animation.AnimationListener {
    SlideDelLinearAnimListener(SlideDelLinearlayout layout) {
        super();
        this.layout = layout;
    }

    public void onAnimationEnd(Animation animation) {
        if (layout.callback != null) {
            layout.callback.onValueChanged(layout);
        }
    }

    public void onAnimationRepeat(Animation animation) {

    }

    public void onAnimationStart(Animation animation) {

    }

    final SlideDelLinearlayout layout;
}

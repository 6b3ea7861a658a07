/*
 * LinearLayout row that builds, once per instance, a 200 ms exit animation that slides it 1000
 * pixels to the right while fading it out. It also holds an edit flag and a value-change listener,
 * both set from outside. The animation's listener is given the layout itself, so it can reach the
 * callback through its package access.
 */
package com.caldario.xixinbase.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

public class SlideDelLinearlayout extends LinearLayout {

    private boolean edit;

    private final int distance = 1000;

    OnValueChangedListener callback;

    private final int duration = 200;

    private AnimationSet animSet;

    public SlideDelLinearlayout(Context context) {
        super(context);
        initAnimation(context);
    }

    public SlideDelLinearlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAnimation(context);
    }

    private void initAnimation(Context context) {
        // Both parts share the set's interpolator and run for the same duration. ABSOLUTE offsets
        // are in pixels, so x moves from 0 to 1000 while y stays at 0.
        animSet = new AnimationSet(true);
        animSet.setFillAfter(false);
        TranslateAnimation slideOut = new TranslateAnimation(Animation.ABSOLUTE, 0, Animation.ABSOLUTE, distance,
                Animation.ABSOLUTE, 0, Animation.ABSOLUTE, 0);
        slideOut.setDuration(duration);
        slideOut.setFillAfter(false);
        animSet.addAnimation(slideOut);
        AlphaAnimation fadeOut = new AlphaAnimation(1f, 0f);
        fadeOut.setDuration(duration);
        fadeOut.setFillAfter(true);
        animSet.addAnimation(fadeOut);
        animSet.setAnimationListener(new SlideDelLinearAnimListener(this));
    }

    public void setCallback(OnValueChangedListener callback) {
        this.callback = callback;
    }

    public void setIsEdit(boolean edit) {
        this.edit = edit;
    }
}

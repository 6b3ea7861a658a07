/*
 * RelativeLayout row that builds, once per instance, a 200 ms exit animation that slides it 1000
 * pixels to the right while fading it out. It keeps its construction context, an edit flag and an
 * item-selected listener, both of the latter set from outside. The animation's listener is given
 * the layout itself, so it can reach those package-access fields.
 */
package com.caldario.xixinbase.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.RelativeLayout;

public class SlideDelRelativelayout extends RelativeLayout {

    private boolean edit;

    private final int distance = 1000;

    private Context context;

    OnItemSelectedListener callback;

    private final int duration = 200;

    private AnimationSet animSet;

    public SlideDelRelativelayout(Context context) {
        super(context);
        initAnimation(context);
    }

    public SlideDelRelativelayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAnimation(context);
    }

    private void initAnimation(Context context) {
        this.context = context;
        animSet = new AnimationSet(true);
        animSet.setFillAfter(false);
        // ABSOLUTE offsets are in pixels: x goes from 0 to 1000 and y stays at 0, with both parts
        // lasting 200 ms.
        TranslateAnimation slideOut = new TranslateAnimation(
                TranslateAnimation.ABSOLUTE, 0,
                TranslateAnimation.ABSOLUTE, distance,
                TranslateAnimation.ABSOLUTE, 0,
                TranslateAnimation.ABSOLUTE, 0);
        slideOut.setDuration(duration);
        slideOut.setFillAfter(false);
        animSet.addAnimation(slideOut);
        AlphaAnimation fadeOut = new AlphaAnimation(1f, 0f);
        fadeOut.setDuration(duration);
        fadeOut.setFillAfter(true);
        animSet.addAnimation(fadeOut);
        animSet.setAnimationListener(new SlideDelRelAnimListener(this));
    }

    public void setCallback(OnItemSelectedListener callback) {
        this.callback = callback;
    }

    public void setIsEdit(boolean edit) {
        this.edit = edit;
    }
}

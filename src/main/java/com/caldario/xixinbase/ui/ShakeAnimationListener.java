/*
 * Drives one shake cycle on ShakeActivity: the start of the animation starts the tree animation,
 * vibration and the shake sound, and its end stops the tree animation, resets the tree image and
 * sends the shake.
 */
package com.caldario.xixinbase.ui;

import android.os.Handler;
import android.view.animation.Animation;

import com.caldario.xixinbase.DrawableIds;
import com.caldario.xixinbase.SoundIds;
import com.caldario.xixinbase.application.XiXinApplication;
import com.caldario.xixinbase.util.ChatMediaUtil;

/**
 * ShakeActivity的摇一摇动画的监听器
 */
class ShakeAnimationListener implements Animation.AnimationListener {

    final ShakeActivity activity;

    ShakeAnimationListener(ShakeActivity shakeActivity) {
        activity = shakeActivity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        activity.treeAnimation.start();
        activity.vibrateDevice();
        ChatMediaUtil.playSound(SoundIds.shake_sound_male,
                activity);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        activity.isShaking = false;
        activity.treeAnimation.stop();
        // A shakeCount of 0 is replaced with the current user's id from the application's
        // UserInfo; any nonzero count is kept.
        if (activity.shakeCount == 0) {
            activity.shakeCount = ((XiXinApplication) activity
                    .getApplication()).getUserInfo().getUserId();
        }
        activity.treeImage
                .setImageResource(DrawableIds.a9);
        // 500 ms later ShakeDelayRunnable cancels vibration, stops the sensor and reattaches the
        // shake listener; shakeToSend runs at once and does not wait for it.
        new Handler().postDelayed(
                new ShakeDelayRunnable(this), 500);
        activity.shakeToSend();
    }

}

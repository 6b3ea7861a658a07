/*
 * On a swipe, stops the shake detector, restarts the tree animation and starts the sensor if it
 * exists; shakeDetector is not null-checked, so it must be set.
 */
package com.caldario.xixinbase.ui;

import com.caldario.xixinbase.listener.OnSwipeListener;

/**
 * ShakeActivity的回调：停止摇一摇检测并重新开始动画
 */
class ShakeStopListener implements OnSwipeListener {

    final ShakeActivity activity;

    ShakeStopListener(ShakeActivity shakeActivity) {
        activity = shakeActivity;
    }

    @Override
    public void onSwipe() {
        activity.shakeDetector.stop();
        activity.startTreeAnimation();
        if (activity.sensor != null) {
            activity.sensor.start();
        }
    }

}

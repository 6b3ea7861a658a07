/*
 * On a shake, closes the drawer if there is one, restarts the tree animation and the sensor, and
 * stops the shake detector if present; sensor is not null-checked, so it must be set.
 */
package com.caldario.xixinbase.ui;

import com.caldario.xixinbase.listener.OnShakeListener;

/**
 * ShakeActivity的回调：关闭抽屉并重新开始动画
 */
class ShakeCloseListener implements OnShakeListener {

    final ShakeActivity activity;

    ShakeCloseListener(ShakeActivity shakeActivity) {
        activity = shakeActivity;
    }

    @Override
    public void onShake() {
        if (activity.drawer != null) {
            activity.drawer.close();
        }
        activity.startTreeAnimation();
        activity.sensor.start();
        if (activity.shakeDetector != null) {
            activity.shakeDetector.stop();
        }
    }

}

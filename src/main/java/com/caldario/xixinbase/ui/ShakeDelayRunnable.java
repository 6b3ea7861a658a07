/*
 * Cleanup after a shake animation, reaching the activity through the listener: cancels vibration,
 * stops the sensor and gives the shake detector the activity's shakeListener.
 */
package com.caldario.xixinbase.ui;

/**
 * ShakeAnimationListener的动画结束后的延时任务
 */
class ShakeDelayRunnable implements Runnable {

    final ShakeAnimationListener listener;

    ShakeDelayRunnable(ShakeAnimationListener animationListener) {
        listener = animationListener;
    }

    @Override
    public void run() {
        // vibrator is used without a null check, while sensor and shakeDetector are skipped when
        // null.
        listener.activity.vibrator.cancel();
        if (listener.activity.sensor != null) {
            listener.activity.sensor.stop();
        }
        if (listener.activity.shakeDetector != null) {
            listener.activity.shakeDetector
                    .setListener(listener.activity.shakeListener);
        }
    }

}

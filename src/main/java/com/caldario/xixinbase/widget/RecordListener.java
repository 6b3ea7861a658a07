/*
 * Recording callbacks: a start, then a finish with cancel flag, duration and result hash.
 */
package com.caldario.xixinbase.widget;

/**
 * 录音回调
 */
public interface RecordListener {
    void onFinish(boolean cancelled, int duration, int resultHash);

    void onStart();
}

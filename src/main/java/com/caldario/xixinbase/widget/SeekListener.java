/*
 * Callback given a seek position.
 */
package com.caldario.xixinbase.widget;

/**
 * Seek回调
 */
public interface SeekListener {
    void onSeek(int pos);
}

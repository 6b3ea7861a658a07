/*
 * Four playback states, with no fields or methods of their own.
 */
package com.caldario.xixinbase.modules.friendcircle.widget;

/**
 * 播放状态
 */
public enum PlayState {
    PLAY, STOP, DOWNLOADING, FAIL
}

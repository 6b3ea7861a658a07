/*
 * States a voice message view can show, as mapped in PlayVoiceView.setState.
 */
package com.caldario.tp.modules.find.widget;

public enum VoicePlayState {
    PLAY,STOP,DOWNLOADING,FAIL;
}

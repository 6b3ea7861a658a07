/*
 * Playback listener for the chat fragment that reacts only to errors: any playback error sets the
 * fragment's recordInvalid flag, and every other callback has an empty body.
 */
package com.caldario.tp.modules.chat.ui;

import com.caldario.libs.audio.PlayListener;

class ChatStatusCallback implements PlayListener {
    final NewChatFragment fragment;

    ChatStatusCallback(NewChatFragment fragment) {
        this.fragment = fragment;
    }

    public void onPlayEnd(Object data) {
    }

    public void onReadyPlay(long value, Object data) {
    }

    public void onPlayProgress(long current, long total) {
    }

    public void onPlayStart(Object data) {
    }

    public void onError(int errorCode, Object data) {
        this.fragment.recordInvalid = true;
    }

    public void onDownloadProgress(Object data, long current, long total) {
    }
}

package com.caldario.tp.modules.chat.ui;

import com.caldario.xixinbase.modules.relation.sync.ProgressListener;

/**
 * Progress listener with only one effect, on error. Start, progress, update, item and success
 * events are all ignored.
 */
class ChatStatusCallback implements ProgressListener {
    final NewChatFragment fragment;

    ChatStatusCallback(NewChatFragment nfg) {
        this.fragment = nfg;
    }

    public void onSuccess(Object data) {
    }

    public void onUpdate(long value, Object data) {
    }

    public void onProgress(long current, long total) {
    }

    public void onStart(Object data) {
    }

    /**
     * Marks the recording as invalid. This class never clears the flag again.
     */
    public void onError(int errorCode, Object data) {
        this.fragment.recordInvalid = true;
    }

    public void onItemProgress(Object data, long current, long total) {
    }
}

/*
 * Touch handler for the hold-to-talk view that acts only while recording: lifting the finger stops
 * recording, and moving sets or clears the cancel flag based on position.
 */
package com.caldario.tp.modules.chat.ui;

import android.view.MotionEvent;
import android.view.View;

class VoiceTouchListener implements View.OnTouchListener {
    final NewChatFragment fragment;

    VoiceTouchListener(NewChatFragment fragment) {
        this.fragment = fragment;
    }

    public boolean onTouch(View v, MotionEvent event) {
        if (this.fragment.recording) {
            switch (event.getAction()) {
                // Action 1 is ACTION_UP and action 2 is ACTION_MOVE; all other actions are
                // ignored.
                case 1:
                    this.fragment.stopRecording();
                    break;
                case 2:
                    // Dragging above the send view cancels the recording
                    if (event.getY() < -this.fragment.dictationSendView.getMeasuredHeight()) {
                        this.fragment.showCancelDictation();
                        this.fragment.recordCancelled = true;
                        break;
                    }
                    this.fragment.showMoveCancel();
                    this.fragment.recordCancelled = false;
                    break;
                default:
                    break;
            }
        }
        return false;
    }
}

/*
 * Long-press handler that starts recording on the fragment and returns false, so the long click is
 * not reported as consumed.
 */
package com.caldario.tp.modules.chat.ui;

import android.view.View;

class LongClickListener implements View.OnLongClickListener {
    final NewChatFragment fragment;

    LongClickListener(NewChatFragment fragment) {
        this.fragment = fragment;
    }

    public boolean onLongClick(View v) {
        this.fragment.startRecording();
        return false;
    }
}

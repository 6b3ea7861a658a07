/*
 * Resumes a message action once its attachment download ends. On success it clears the message's
 * download callback, then either reopens the message content or continues a forward, using the
 * action, holder and state captured at construction. A failed download shows a short
 * download-failed toast instead.
 */
package com.caldario.tp.modules.chat.ui;

import android.widget.Toast;

import com.caldario.libs.widget.CustomToast;
import com.caldario.msgcloud.callback.ValueHolder;
import com.caldario.tp.hd.R;
import com.caldario.tp.modules.chat.adapter.ChatViewHolder;
import com.caldario.xixinbase.modules.chat.bean.MessageData;

class DownloadCallback extends ValueHolder {

    final NewChatFragment fragment;
    final MessageData data;
    final int action;
    final ChatViewHolder holder;
    final int state;

    DownloadCallback(NewChatFragment fragment, MessageData data,
            int action, ChatViewHolder holder, int state) {
        this.fragment = fragment;
        this.data = data;
        this.action = action;
        this.holder = holder;
        this.state = state;
    }

    @Override
    public void onComplete(Object value) {
        // The callback is cleared first, so the message no longer points at this finished callback
        // when the follow-up action runs.
        data.setDownloadCallback(null);
        // Action 0 reruns the message click; any other action passes the stored state on to
        // handleForward.
        switch (action) {
            case 0:
                fragment.handleContentClick(data, holder, -1);
                break;
            default:
                fragment.handleForward(data, holder, state);
                break;
        }
    }

    @Override
    public void onError(int what, Object result) {
        super.onError(what, result);
        CustomToast.makeText(fragment.getActivity(), R.string.download_failed, Toast.LENGTH_SHORT, true).show();
    }

}

package com.caldario.tp.modules.chat.ui;

import android.widget.Toast;

import com.caldario.libs.widget.CustomToast;
import com.caldario.msgcloud.callback.ValueHolder;
import com.caldario.tp.hd.R;
import com.caldario.tp.modules.chat.adapter.ChatViewHolder;
import com.caldario.xixinbase.modules.chat.bean.MessageData;

/**
 * Runs a deferred message action once the message's download completes.
 */
class DownloadCallback extends ValueHolder {

    final NewChatFragment fragment;
    final MessageData data;
    final int action;
    final ChatViewHolder adapter;
    final int position;

    DownloadCallback(NewChatFragment fragment, MessageData data,
            int action, ChatViewHolder adapter, int position) {
        this.fragment = fragment;
        this.data = data;
        this.action = action;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onComplete(Object value) {
        // Detached first, so the message no longer holds this callback.
        data.setDownloadCallback(null);
        // Action 0 reruns the message click; any other action passes the stored position to
        // handleForward as its action code.
        switch (action) {
            case 0:
                fragment.handleContentClick(data, adapter, -1);
                break;
            default:
                fragment.handleForward(data, adapter, position);
                break;
        }
    }

    @Override
    public void onError(int what, Object arg1) {
        // On failure only a toast is shown and the action is not run.
        super.onError(what, arg1);
        CustomToast.makeText(fragment.getActivity(), R.string.download_failed, Toast.LENGTH_SHORT, true).show();
    }

}

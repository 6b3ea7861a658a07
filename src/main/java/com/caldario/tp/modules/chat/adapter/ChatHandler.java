/*
 * Bound to the looper of the thread that constructs it, this handler turns two message codes from
 * download callbacks into UI work. Code 8 refreshes the chat list and code 10 shows a
 * download-error toast; other codes are ignored.
 */
package com.caldario.tp.modules.chat.adapter;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.caldario.libs.widget.CustomToast;
import com.caldario.tp.hd.R;

class ChatHandler extends Handler {

    final MessageListAdapter chatPanel;

    ChatHandler(final MessageListAdapter chatPanelAdapter) {
        super();
        chatPanel = chatPanelAdapter;
    }

    public void handleMessage(final Message msg) {
        if (msg.what == 8) {
            chatPanel.notifyDataSetChanged();
            return;
        }
        // The toast is shown only while the fragment is attached to an activity that is not
        // finishing.
        if (msg.what == 10 && chatPanel.chatFragment != null && chatPanel.chatFragment.getActivity() != null && !chatPanel.chatFragment.getActivity().isFinishing()) {
            CustomToast.makeText(chatPanel.chatFragment.getActivity(), R.string.download_error, Toast.LENGTH_SHORT, true).setType(0).show();
            return;
        }
    }
}

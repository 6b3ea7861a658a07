/*
 * Applies an incoming message to the open chat. It updates the session's preview fields, prepares
 * text spans, updates the unread badge, and appends the message before refreshing the list. It
 * runs on the fragment's handler, where NewChatMessageListener posts it.
 */
package com.caldario.tp.modules.chat.ui;

import android.view.View;

import com.caldario.libs.utils.Logger;
import com.caldario.xixinbase.modules.chat.bean.MessageData;
import com.caldario.xixinbase.modules.chat.bean.TextInfo;

class ReceiveMessageRunnable implements Runnable {

    final NewChatMessageListener listener;
    final MessageData data;

    ReceiveMessageRunnable(NewChatMessageListener listener, MessageData messageData) {
        this.listener = listener;
        this.data = messageData;
    }

    @Override
    public void run() {
        Logger.d("NewChatFragment", "receiveMsgListener ");
        listener.fragment.session.setContentType(data.getContentType());
        listener.fragment.session.setMsgContent(data.getDescription());
        // content type 0 is plain text
        if (data.getContentType() == 0) {
            ((TextInfo) data.getMsgContent()).setTextSpan(listener.fragment.getActivity());
        }
        // While the list is away from the bottom, each new message raises lastPosition and the
        // badge shows the count, so three arrivals show "3". At the bottom the count resets to 0
        // and the badge is hidden.
        if (!listener.fragment.paused) {
            listener.fragment.lastPosition++;
            if (listener.fragment.lastPosition > 0) {
                listener.fragment.unreadCountText.setText("" + listener.fragment.lastPosition);
                listener.fragment.unreadCountText.setVisibility(View.VISIBLE);
            } else {
                listener.fragment.unreadCountText.setVisibility(View.GONE);
            }
        } else {
            listener.fragment.lastPosition = 0;
            listener.fragment.unreadCountText.setVisibility(View.GONE);
        }
        listener.fragment.messageList.add(listener.fragment.messageList.size(), data);
        listener.fragment.refreshMessageList();
    }

}

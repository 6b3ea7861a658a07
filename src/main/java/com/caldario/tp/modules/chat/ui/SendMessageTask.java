/*
 * Takes the next pending content from the fragment and, while holding the session lock, turns it
 * into an outgoing message. The message goes to AddMessageRunnable on the UI thread, which then
 * calls flushPendingContents. An empty queue does nothing.
 */
package com.caldario.tp.modules.chat.ui;

import com.caldario.xixinbase.modules.chat.bean.MessageData;
import com.caldario.xixinbase.modules.chat.bean.TextInfo;
import com.caldario.xixinbase.modules.chat.bean.base.MsgContent;
import com.caldario.xixinbase.modules.chat.dao.ChatMessageFactory;

class SendMessageTask implements Runnable {
    final NewChatFragment fragment;

    SendMessageTask(NewChatFragment fragment) {
        this.fragment = fragment;
    }

    public void run() {
        synchronized (this.fragment.session) {
            MsgContent content = this.fragment.pendingContents.poll();
            if (content != null) {
                // Type and modify time are set before createSendMessage, which receives the
                // session.
                this.fragment.session.setContentType(content.getContentType());
                this.fragment.session.setModifyTime(System.currentTimeMillis());
                // Content of type 0 is cast to TextInfo and gets its text span from the activity
                // before the message is created.
                if (content.getContentType() == 0) {
                    ((TextInfo) content).setTextSpan(this.fragment.getActivity());
                }
                // SaveMessageTask checks isSent to choose between saving the session's last
                // message and clearing its unread count.
                this.fragment.isSent = true;
                MessageData message = ChatMessageFactory.createSendMessage(this.fragment.session, content, this.fragment.currentUser, false);
                if (content.getContentType() != 9) {
                    this.fragment.session.setMsgContent("/正在发送" + message.getDescription());
                }
                if (this.fragment.getActivity() != null) {
                    this.fragment.getActivity().runOnUiThread(new AddMessageRunnable(this, message));
                }
            }
        }
    }
}

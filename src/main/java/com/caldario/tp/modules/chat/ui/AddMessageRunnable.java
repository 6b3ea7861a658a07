/*
 * Appends a message built by SendMessageTask to the fragment's message list on the UI thread, then
 * refreshes the list, marks it sent, scrolls to the newest row and calls flushPendingContents.
 */
package com.caldario.tp.modules.chat.ui;

import com.caldario.xixinbase.modules.chat.bean.MessageData;

class AddMessageRunnable implements Runnable {
    final SendMessageTask parent;
    final MessageData message;

    AddMessageRunnable(SendMessageTask sendMessageTask, MessageData messageData) {
        this.parent = sendMessageTask;
        this.message = messageData;
    }

    public void run() {
        synchronized (this.parent.fragment.messageList) {
            this.parent.fragment.messageList.add(this.parent.fragment.messageList.size(), this.message);
        }
        this.parent.fragment.refreshMessageList();
        this.parent.fragment.markSentMsg();
        // Selects index size minus one, the message just appended, so it scrolls into view.
        this.parent.fragment.dictationList.setSelection(this.parent.fragment.messageList.size() - 1);
        this.parent.fragment.flushPendingContents();
    }
}

/*
 * Loads a chat's stored messages, fills in their user info, and then posts the list and a scroll
 * position to ShowMessagesRunnable on the activity's UI thread. For entry type 12 it joins the
 * messages before and after the session's modify time. Other entry types use a single
 * queryMessages call.
 */
package com.caldario.tp.modules.chat.ui;

import com.caldario.xixinbase.modules.chat.bean.MessageData;
import com.caldario.xixinbase.modules.chat.messagestore.MessageDao;

import java.util.ArrayList;
import java.util.List;

class LoadMessagesRunnable implements Runnable {

    final NewChatFragment fragment;

    LoadMessagesRunnable(NewChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        List<MessageData> messages = new ArrayList<>();
        int position = 0;
        // A session id of 0 skips every query, so an empty list is shown and the position stays 0.
        if (fragment.session.get_id() != 0) {
            if (12 == fragment.intoType) {
                List<MessageData> msgLeft = MessageDao.queryMessagesBefore(fragment.session.get_id(), fragment.session.getModifyTime(), 11);
                // The position is the number of earlier messages, which marks where the later ones
                // begin. For example, 7 messages found before the modify time give position 7.
                position = msgLeft.size();
                messages.addAll(msgLeft);
                List<MessageData> msgRight = MessageDao.queryMessagesAfter(fragment.session.get_id(), fragment.session.getModifyTime(), 11);
                messages.addAll(msgRight);
            } else {
                List<MessageData> messageLs = MessageDao.queryMessages(fragment.session.get_id(), -1L, 23, true);
                messages.addAll(messageLs);
            }
        }
        fragment.fillUserInfo(messages);
        showMessages(messages, position);
    }

    private void showMessages(final List<MessageData> messages, final int position) {
        // With no activity attached, the loaded list is dropped.
        if (fragment.getActivity() != null) {
            fragment.getActivity().runOnUiThread(new ShowMessagesRunnable(this, messages, position));
        }
    }
}

/*
 * Loads a batch of messages next to one end of the fragment's message list from MessageDao,
 * passing a count of 23, and fills in user info. A non-empty result is posted to
 * ApplyHistoryRunnable through the fragment's handler; a null or empty result only clears
 * loadingHistory.
 */
package com.caldario.tp.modules.chat.ui;

import android.widget.AbsListView;

import com.caldario.xixinbase.modules.chat.bean.MessageData;
import com.caldario.xixinbase.modules.chat.messagestore.MessageDao;

import java.util.List;

class LoadHistoryTask implements Runnable {
    final NewChatFragment fragment;
    final boolean loadNewer;
    final AbsListView listView;

    LoadHistoryTask(NewChatFragment fragment, boolean loadNewer, AbsListView absListView) {
        this.fragment = fragment;
        this.loadNewer = loadNewer;
        this.listView = absListView;
    }

    public void run() {
        List<MessageData> messages;
        if (this.loadNewer) {
            // loadNewer anchors on the first message's creation time and otherwise on the last
            // message's. Both need a non-empty messageList, because get throws on an empty one.
            messages = MessageDao.queryMessages(this.fragment.session.get_id(), this.fragment.messageList.get(0).getCreatTime(), 23, true);
        } else {
            messages = MessageDao.queryMessages(this.fragment.session.get_id(), this.fragment.messageList.get(this.fragment.messageList.size() - 1).getCreatTime(), 23, false);
        }
        this.fragment.fillUserInfo(messages);
        if (messages == null || messages.size() <= 0) {
            this.fragment.loadingHistory = false;
        } else {
            this.fragment.handler.post(new ApplyHistoryRunnable(this, messages));
        }
    }
}

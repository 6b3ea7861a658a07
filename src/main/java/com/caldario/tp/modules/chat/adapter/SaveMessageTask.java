/*
 * Runnable that saves a message's current fields through MessageDao.updateMessage when it runs.
 * Callers can use it to defer the database write to whichever thread executes it.
 */
package com.caldario.tp.modules.chat.adapter;

import com.caldario.xixinbase.modules.chat.bean.MessageData;
import com.caldario.xixinbase.modules.chat.messagestore.MessageDao;

class SaveMessageTask implements Runnable {

    final MessageListAdapter chatPanel;

    final MessageData message;

    SaveMessageTask(final MessageListAdapter chatPanelAdapter, final MessageData data) {
        super();
        chatPanel = chatPanelAdapter;
        message = data;
    }

    public void run() {
        MessageDao.updateMessage(message);
    }
}

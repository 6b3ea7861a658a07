/*
 * Applies a changed user name and avatar in three steps. It updates the stored messages through
 * MessageDao, then updates the matching messages in the adapter's list, then queues a list refresh
 * with handler code 8.
 */
package com.caldario.tp.modules.chat.adapter;

import com.caldario.xixinbase.bean.BaseUserInfo;
import com.caldario.xixinbase.modules.chat.bean.MessageData;
import com.caldario.xixinbase.modules.chat.messagestore.MessageDao;

class UpdateUserInfoTask implements Runnable {

    final MessageListAdapter chatPanel;

    final BaseUserInfo userInfo;

    UpdateUserInfoTask(final MessageListAdapter chatPanelAdapter, final BaseUserInfo userInfo) {
        super();
        chatPanel = chatPanelAdapter;
        this.userInfo = userInfo;
    }

    public void run() {
        MessageDao.updateUserInfo(userInfo.getUserId(), userInfo.getUserName(), userInfo.getAvatar());
        // The list is locked while it is edited, so other code that synchronizes on it never sees
        // a half-updated list. The refresh is sent after the lock is released.
        synchronized (chatPanel.messages) {
            for (MessageData msg : chatPanel.messages) {
                if (msg.getUserId() == userInfo.getUserId()) {
                    msg.setUserName(userInfo.getUserName());
                    msg.setAvatar(userInfo.getAvatar());
                }
            }
        }
        chatPanel.uiHandler.sendEmptyMessage(8);
    }
}

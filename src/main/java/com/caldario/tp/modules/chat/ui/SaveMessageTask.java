package com.caldario.tp.modules.chat.ui;

import com.caldario.xixinbase.modules.chat.dao.SessionHelper;

class SaveMessageTask implements Runnable {
    final NewChatFragment fragment;

    SaveMessageTask(NewChatFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Saves the session's last message if something was sent. Otherwise it clears the stored
     * session's unread count.
     */
    public void run() {
        if (this.fragment.isSent) {
            // The last argument joins name and text, e.g. "name:hello".
            SessionHelper.updateSessionContent(0, this.fragment.session.getModifyTime(), this.fragment.session.get_id(), this.fragment.session.getMsgContent(), this.fragment.session.getSessionType(), this.fragment.session.getUserName() + ":" + this.fragment.session.getMsgContent());
            return;
        }
        SessionHelper.clearSessionUnread(this.fragment.session.get_id());
    }
}

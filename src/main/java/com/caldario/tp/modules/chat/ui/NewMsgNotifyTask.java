/*
 * Applies the new-message notification toggle posted from ChatDetailClickListener for one chat.
 */
package com.caldario.tp.modules.chat.ui;

import android.os.Message;

import com.caldario.xixinbase.modules.chat.dao.SessionHelper;

class NewMsgNotifyTask implements Runnable {
    final ChatDetailClickListener parent;
    final Message message;
    final boolean checked;
    final long chatId;

    NewMsgNotifyTask(ChatDetailClickListener parent, Message message,
            boolean checked, long chatId) {
        super();
        this.parent = parent;
        this.message = message;
        this.checked = checked;
        this.chatId = chatId;
    }

    @Override
    public void run() {
        // The checked state goes into obj first, since the what 2 case of ChatDetailHandler reads
        // it as a Boolean; the message is sent before the flag is stored through SessionHelper,
        // and the unread count is refreshed last.
        message.obj = checked;
        parent.fragment.titleHelper.sendMessage(message);
        SessionHelper.setSessionFlag(chatId, checked);
        parent.fragment.getMainActivity().refreshUnreadCount();
    }
}

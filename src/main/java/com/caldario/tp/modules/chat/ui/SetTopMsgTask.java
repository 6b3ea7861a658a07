package com.caldario.tp.modules.chat.ui;

import android.os.Message;

import com.caldario.xixinbase.modules.chat.dao.SessionHelper;

class SetTopMsgTask implements Runnable {
    final ChatDetailClickListener parent;
    final boolean checked;
    final long chatId;
    final Message message;

    SetTopMsgTask(ChatDetailClickListener parent, boolean checked,
            long chatId, Message message) {
        super();
        this.parent = parent;
        this.checked = checked;
        this.chatId = chatId;
        this.message = message;
    }

    @Override
    public void run() {
        // When checked, the session is set on top; when unchecked, its top flag is cancelled. obj
        // records which branch ran, and the handler sets the top-message checkbox from it.
        if (checked) {
            SessionHelper.setSessionTop(chatId);
            message.obj = true;
        } else {
            SessionHelper.cancelSessionTop(chatId);
            message.obj = false;
        }
        parent.fragment.getMainActivity().refreshUnreadCount();
        parent.fragment.titleHelper.sendMessage(message);
    }
}

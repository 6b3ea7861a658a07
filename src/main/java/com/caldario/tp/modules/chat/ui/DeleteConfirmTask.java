/*
 * Deletes the session completely by the listener's groupId and only then sends the prepared
 * message, so its receiver acts after the delete call returns.
 */
package com.caldario.tp.modules.chat.ui;

import android.os.Message;

import com.caldario.xixinbase.modules.chat.dao.SessionHelper;

class DeleteConfirmTask implements Runnable {
    final DeleteConfirmListener parent;
    final Message message;

    DeleteConfirmTask(DeleteConfirmListener parent, Message message) {
        super();
        this.parent = parent;
        this.message = message;
    }

    @Override
    public void run() {
        SessionHelper.deleteSessionCompletely(parent.groupId);
        parent.fragment.titleHelper.sendMessage(message);
    }

}

/*
 * When the delete dialog is confirmed, posts a DeleteConfirmTask after a 10 delay that deletes the
 * session for groupId and then sends a message with what 3.
 */
package com.caldario.tp.modules.chat.ui;

import android.content.DialogInterface;
import android.os.Message;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final ChatDetailFragment fragment;
    final long groupId;

    DeleteConfirmListener(ChatDetailFragment fragment, long groupId) {
        super();
        this.fragment = fragment;
        this.groupId = groupId;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        final Message message = new Message();
        message.what = 3;
        fragment.postRunnable(new DeleteConfirmTask(this, message), 10);
    }

}

/*
 * Runs on the UI thread after a send fails. It restores the send button so the user can retry,
 * hides the progress indicator, shows a failure toast and deletes the message record by its id.
 */
package com.caldario.tp.modules.desk.ui;

import com.caldario.tp.hd.R;
import com.caldario.xixinbase.modules.chat.messagestore.MessageDao;

class SendFailRunnable implements Runnable {

    final MessageSendCallback callback;

    SendFailRunnable(MessageSendCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.showRightBtn();
        callback.activity.hideMiddleProgressBar();
        callback.activity.showToastSuccess(R.string.toast_send_fail);
        // Uses the MessageData kept by MessageSendCallback, so the deletion targets exactly the
        // message whose send failed.
        MessageDao.deleteById(callback.data.get_id());
    }
}

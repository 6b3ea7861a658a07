/*
 * Runs on the UI thread after a successful send. It hides the progress indicator, shows a success
 * toast and closes MobileRadioActivity.
 */
package com.caldario.tp.modules.desk.ui;

import com.caldario.tp.hd.R;

class SendSuccessRunnable implements Runnable {

    final MessageSendCallback callback;

    SendSuccessRunnable(MessageSendCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.hideMiddleProgressBar();
        callback.activity.showToastSuccess(R.string.send_success);
        callback.activity.finish();
    }
}

/*
 * Listens for the outcome of sending one message from MobileRadioActivity. It moves both outcomes
 * onto the UI thread and keeps the sent MessageData so the failure path can delete it.
 */
package com.caldario.tp.modules.desk.ui;

import com.caldario.xixinbase.modules.chat.bean.MessageData;
import com.caldario.xixinbase.modules.chat.dao.MessageListener;

class MessageSendCallback extends MessageListener {

    final MobileRadioActivity activity;

    final MessageData data;

    MessageSendCallback(MobileRadioActivity activity, MessageData data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void onMessage(MessageData message) {
        // Any successful delivery callback ends in SendSuccessRunnable, which closes the activity.
        activity.runOnUiThread(new SendSuccessRunnable(this));
    }

    @Override
    public void onMessageCode(int code, MessageData message) {
        // Every error code is treated alike, with no check on the value of code.
        activity.runOnUiThread(new SendFailRunnable(this));
    }
}

package com.caldario.tp.modules.chat.adapter;

import android.content.DialogInterface;
import android.view.View;

/**
 * On confirm, shows progress, hides the resend button, marks the message as a retry, and then
 * resends it.
 */
class ResendConfirmListener implements DialogInterface.OnClickListener {

    final ResendClickListener listener;

    ResendConfirmListener(final ResendClickListener clickListener) {
        super();
        listener = clickListener;
    }

    public void onClick(final DialogInterface dialog, final int which) {
        listener.container.setVisibility(View.VISIBLE);
        listener.progressBar.setVisibility(View.VISIBLE);
        listener.resendButton.setVisibility(View.GONE);
        // The retry flag is set before the resend, so sendSucceeded moves the message to the end
        // once it has gone through.
        listener.message.setRetrail(true);
        listener.chatPanel.markAsSending(listener.message);
    }
}

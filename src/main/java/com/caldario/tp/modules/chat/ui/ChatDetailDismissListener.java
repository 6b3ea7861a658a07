/*
 * Re-enables the detail fragment's delete button when the dialog this listener is attached to is
 * dismissed, so the button can be pressed again.
 */
package com.caldario.tp.modules.chat.ui;

import android.content.DialogInterface;

class ChatDetailDismissListener implements DialogInterface.OnDismissListener {

    final ChatDetailFragment fragment;

    ChatDetailDismissListener(ChatDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        fragment.deleteButton.setClickable(true);
    }

}

/*
 * Dialog button handler that starts leaving the session's group, showing the title progress bar
 * while the quit request runs.
 */
package com.caldario.tp.modules.chat.ui;

import android.content.DialogInterface;

class ChatDetailClearListener implements DialogInterface.OnClickListener {
    final ChatDetailFragment fragment;

    ChatDetailClearListener(ChatDetailFragment detailFragment) {
        this.fragment = detailFragment;
    }

    public void onClick(DialogInterface dialog, int which) {
        this.fragment.showTitleProgressBar();
        // Blocks further taps on the delete button before the quit call starts.
        this.fragment.deleteButton.setClickable(false);
        ChatDetailFragment.quitGroup(this.fragment, this.fragment.session.getUserId(), this.fragment.session.getSessionType());
    }
}

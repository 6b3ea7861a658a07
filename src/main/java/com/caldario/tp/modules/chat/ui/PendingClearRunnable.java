/*
 * When run, reloads the fragment's messages through loadMessagesWithCallback, but only if a
 * messageLoader is set.
 */
package com.caldario.tp.modules.chat.ui;

class PendingClearRunnable implements Runnable {

    final NewChatFragment fragment;

    PendingClearRunnable(NewChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.messageLoader != null) {
            fragment.loadMessagesWithCallback(null);
        }
    }

}

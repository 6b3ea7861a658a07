/*
 * Closes the chat when the action fires. The fragment handles its back step first, and then the
 * main activity is told that the chat closed.
 */
package com.caldario.tp.modules.chat.ui;

import com.caldario.tp.ui.ActionListener;

class NewChatCallback implements ActionListener {

    final NewChatFragment fragment;

    NewChatCallback(NewChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAction() {
        fragment.handleBack();
        fragment.getMainActivity().onChatClosed();
    }

}

package com.caldario.tp.modules.chat.adapter;

import com.caldario.xixinbase.b.ResultCallback;

/**
 * Asks the fragment to update the photo positions of the shown messages, with no result callback.
 */
class ReloadTask implements Runnable {

    final MessageListAdapter chatPanel;

    ReloadTask(final MessageListAdapter chatPanelAdapter) {
        super();
        chatPanel = chatPanelAdapter;
    }

    public void run() {
        chatPanel.chatFragment.loadMessagesWithCallback((ResultCallback) null);
    }
}

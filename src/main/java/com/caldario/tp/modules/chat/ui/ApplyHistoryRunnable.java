/*
 * Runs after LoadHistoryTask has queried a batch of messages. It clears the loading flag, merges
 * the batch into the fragment's message list at the front or the back, and then restores a scroll
 * position.
 */
package com.caldario.tp.modules.chat.ui;

import java.util.List;

class ApplyHistoryRunnable implements Runnable {
    final LoadHistoryTask parent;
    final List messages;

    ApplyHistoryRunnable(LoadHistoryTask loadHistoryTask, List list) {
        this.parent = loadHistoryTask;
        this.messages = list;
    }

    public void run() {
        this.parent.fragment.loadingHistory = false;
        this.parent.fragment.dictationList.setTranscriptMode(1);
        if (this.parent.loadNewer) {
            this.parent.fragment.messageList.addAll(0, this.messages);
            this.parent.fragment.chatAdapter.notifyDataSetChanged();
            // Selecting messages.size() keeps the row that was first before the insert in view;
            // for example, 23 inserted rows move the old first row to index 23.
            this.parent.fragment.dictationList.setSelection(this.messages.size());
            return;
        }
        // Transcript mode 0 stops the list from jumping to the bottom while older rows are
        // appended; the saved first visible position is restored instead.
        this.parent.fragment.dictationList.setTranscriptMode(0);
        int pos = -1;
        if (this.parent.listView != null) {
            pos = this.parent.listView.getFirstVisiblePosition();
        }
        this.parent.fragment.messageList.addAll(this.messages);
        this.parent.fragment.chatAdapter.notifyDataSetChanged();
        if (pos != -1) {
            this.parent.fragment.dictationList.setSelection(pos);
        }
    }
}

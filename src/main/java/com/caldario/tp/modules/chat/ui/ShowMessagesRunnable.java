/*
 * Runs on the UI thread after LoadMessagesRunnable. It replaces the fragment's message list with
 * the loaded one, builds a fresh MessageListAdapter over it, and sets the scroll position.
 */
package com.caldario.tp.modules.chat.ui;

import android.widget.AbsListView;

import com.caldario.tp.modules.chat.adapter.MessageListAdapter;

import java.util.List;

class ShowMessagesRunnable implements Runnable {

    final LoadMessagesRunnable loader;
    final List list;
    final int position;

    ShowMessagesRunnable(LoadMessagesRunnable loader, List list, int position) {
        this.loader = loader;
        this.list = list;
        this.position = position;
    }

    @Override
    public void run() {
        loader.fragment.messageList.clear();
        loader.fragment.messageList.addAll(list);
        // ALWAYS_SCROLL keeps the list following new rows until the scroll listener relaxes it to
        // NORMAL.
        loader.fragment.dictationList.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        loader.fragment.chatAdapter = new MessageListAdapter(loader.fragment, loader.fragment.dictationList, loader.fragment.messageList, loader.fragment.currentUser, loader.fragment.session, loader.fragment.messageLoader);
        loader.fragment.dictationList.setAdapter(loader.fragment.chatAdapter);
        loader.fragment.refreshMessageList();
        if (12 == loader.fragment.intoType) {
            // For entry type 12 this selects the row just before the boundary, so 7 earlier
            // messages select index 6. Other entry types pass the row count, one past the last
            // index.
            loader.fragment.dictationList.setSelection(position - 1);
        } else {
            loader.fragment.dictationList.setSelection(loader.fragment.chatAdapter.getCount());
        }
    }
}

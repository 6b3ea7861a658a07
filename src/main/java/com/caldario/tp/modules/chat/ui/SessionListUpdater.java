/*
 * Shows search results on the UI thread: it copies the sessions into the fragment's search result
 * list, switches between the no-data text and the result list, and then stops the fill thread.
 */
package com.caldario.tp.modules.chat.ui;

import android.view.View;

import com.caldario.xixinbase.modules.chat.bean.SessionHistory;

import java.util.ArrayList;
import java.util.Iterator;

class SessionListUpdater implements Runnable {
    final LaterFragment fragment;
    final ArrayList sessions;

    SessionListUpdater(LaterFragment fragment, ArrayList sessions) {
        this.fragment = fragment;
        this.sessions = sessions;
    }

    @Override
    public void run() {
        this.fragment.searchResultList.clear();

        // The result list is cleared first, so each run shows only this batch and never appends to
        // the previous search.
        Iterator iterator = this.sessions.iterator();
        while (iterator.hasNext()) {
            SessionHistory history = (SessionHistory) iterator.next();
            this.fragment.searchResultList.add(history);
        }
        // An empty batch shows only the no-data text, and a non-empty one shows only the list, so
        // the two are never visible together.
        if (this.fragment.searchResultList.isEmpty()) {
            this.fragment.searchNoDataText.setVisibility(View.VISIBLE);
            this.fragment.searchListView.setVisibility(View.GONE);
        } else {
            this.fragment.searchNoDataText.setVisibility(View.GONE);
            this.fragment.searchListView.setVisibility(View.VISIBLE);
        }
        this.fragment.searchAdapter.notifyDataSetChanged();
        this.fragment.sessionListView.clearFocus();
        this.fragment.sessionListView.requestFocus();
        // Once results are shown, search mode ends and the fill thread is interrupted and its
        // reference dropped; a null fillThread is left alone.
        if (this.fragment.fillThread != null) {
            this.fragment.searchMode = false;
            this.fragment.fillThread.interrupt();
            this.fragment.fillThread = null;
        }
    }
}

/*
 * Runs on the UI thread after SessionRefreshTask loads a page of sessions, and puts them into the
 * fragment's list, empty view, adapter and selection.
 */
package com.caldario.tp.modules.chat.ui;

import java.util.List;

class SessionListUiUpdater implements Runnable {
    final SessionRefreshTask task;
    final List sessions;

    SessionListUiUpdater(SessionRefreshTask task, List sessions) {
        this.task = task;
        this.sessions = sessions;
    }

    @Override
    public void run() {
        // The shared list is refilled in place rather than reassigned, and the empty view updates
        // before the adapter is notified.
        this.task.fragment.sessionList.clear();
        this.task.fragment.sessionList.addAll(sessions);
        this.task.fragment.refreshEmptyView();
        this.task.fragment.sessionAdapter.notifyDataSetChanged();
        if (!this.task.fragment.fromSessionList) {
            this.task.fragment.scrollToSelectedSession();
            this.task.fragment.fromSessionList = false;
        }

        this.task.fragment.handleIntoType();
        // indexOf gives -1 when the selected session is null or no longer in the reloaded list.
        this.task.fragment.setSelectedPosition(this.task.fragment.sessionList.indexOf(this.task.fragment.selectedSession));
    }
}

/*
 * Replaces the fragment's session list with the freshly loaded one while holding the list's lock,
 * then notifies the adapter and scrolls to the selected session.
 */
package com.caldario.tp.modules.chat.ui;

import java.util.List;

class UpdateSessionsRunnable implements Runnable {
    final LoadSessionsTask parent;
    final List sessions;

    UpdateSessionsRunnable(LoadSessionsTask loadSessionsTask, List list) {
        this.parent = loadSessionsTask;
        this.sessions = list;
    }

    public void run() {
        synchronized (this.parent.fragment.sessions) {
            this.parent.fragment.sessions.clear();
            this.parent.fragment.sessions.addAll(this.sessions);
            this.parent.fragment.adapter.notifyDataSetChanged();
            this.parent.fragment.scrollToSelectedSession();
        }
    }
}

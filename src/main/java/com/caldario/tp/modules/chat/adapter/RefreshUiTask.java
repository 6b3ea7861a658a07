package com.caldario.tp.modules.chat.adapter;

import com.caldario.tp.ui.MainActivity;

/**
 * Reloads the list and, when hosted in MainActivity, refreshes its unread counters.
 */
class RefreshUiTask implements Runnable {
    final DeleteSessionTask task;

    RefreshUiTask(DeleteSessionTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        this.task.adapter.fragment.fillData();
        // The parent is null when the activity is not embedded, so badge refresh is skipped.
        MainActivity mainActivity = (MainActivity) this.task.adapter.fragment.getActivity().getParent();
        if (mainActivity != null) {
            mainActivity.refreshUnreadCount();
            mainActivity.refreshTabBadge();
        }

    }
}

/*
 * UI-thread step posted by SubscribeRefreshCallback that reloads the sessions of the callback's
 * fragment.
 */
package com.caldario.tp.modules.chat.ui;

class RefreshRunnable implements Runnable {
    final SubscribeRefreshCallback callback;

    RefreshRunnable(SubscribeRefreshCallback subscribeRefreshCallback) {
        this.callback = subscribeRefreshCallback;
    }

    public void run() {
        this.callback.fragment.loadSessions();
    }
}

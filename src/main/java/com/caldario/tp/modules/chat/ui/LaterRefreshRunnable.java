/*
 * Posted by LaterRefreshCallback onto the UI thread, where it refills the fragment's session list.
 */
package com.caldario.tp.modules.chat.ui;

class LaterRefreshRunnable implements Runnable {
    final LaterRefreshCallback callback;

    LaterRefreshRunnable(LaterRefreshCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        this.callback.fragment.fillData();
    }
}

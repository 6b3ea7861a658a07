/*
 * Runnable that calls NewMsgFragment.loadMsgs(false), so a refresh can be posted and run later.
 */
package com.caldario.tp.modules.find.ui;

class NewMsgRefreshRunnable implements Runnable {
    final NewMsgFragment fragment;

    NewMsgRefreshRunnable(NewMsgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.loadMsgs(false);
    }
}

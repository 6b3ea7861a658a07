/*
 * Runnable, posted to the UI thread by FriendGroupMsgListener, that shows the friend-circle count
 * through that listener's activity.
 */
package com.caldario.tp.ui;

    class FriendGroupCountTask implements Runnable {

        final FriendGroupMsgListener parent;
        final int count;

        FriendGroupCountTask(FriendGroupMsgListener parent, int count) {
            this.parent = parent;
            this.count = count;
        }

        @Override
        public void run() {
            parent.activity.showFriendCircleCount(count);
        }
    }

package com.caldario.tp.ui;

    /**
     * UI-thread runnable that shows the given friend circle count.
     */
    class FriendGroupCountTask implements Runnable {

        final FriendGroupMsgListener parent;
        final int count;

        FriendGroupCountTask(FriendGroupMsgListener p, int c) {
            parent = p;
            count = c;
        }

        @Override
        public void run() {
            parent.activity.showFriendCircleCount(count);
        }
    }

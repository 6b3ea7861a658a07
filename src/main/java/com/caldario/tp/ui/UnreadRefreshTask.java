package com.caldario.tp.ui;

    /**
     * Refreshes both session lists when they exist, then the unread badges.
     */
    class UnreadRefreshTask implements Runnable {

        final MainActivity activity;

        UnreadRefreshTask(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            // Either fragment may not be created yet; a null one is skipped, but the badges are
            // always counted again.
            if (activity.laterFragment != null) {
                activity.laterFragment.fillData();
            }
            if (activity.secondaryFragment != null) {
                activity.secondaryFragment.loadSessions();
            }
            activity.refreshUnreadCount();
        }
    }

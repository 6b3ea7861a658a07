package com.caldario.tp.ui;

    /**
     * Refreshes both fragments when they exist, then the session list.
     */
    class UnreadRefreshTask implements Runnable {

        final MainActivity activity;

        UnreadRefreshTask(MainActivity a) {
            activity = a;
        }

        @Override
        public void run() {
            // Either fragment may not be created yet; a null one is skipped, but refreshSessions
            // always runs.
            if (activity.laterFragment != null) {
                activity.laterFragment.fillData();
            }
            if (activity.secondaryFragment != null) {
                activity.secondaryFragment.refreshContent();
            }
            activity.refreshSessions();
        }
    }

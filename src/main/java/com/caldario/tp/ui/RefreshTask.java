package com.caldario.tp.ui;

    /**
     * Runnable that calls activity.refresh, for posting to the UI thread.
     */
    class RefreshTask implements Runnable {
        final MainActivity activity;

        RefreshTask(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            activity.refresh();
        }
    }

package com.caldario.tp.ui;

    /**
     * Runnable that calls activity.refresh, for posting to the UI thread.
     */
    class RefreshTask implements Runnable {
        final MainActivity activity;

        RefreshTask(MainActivity a) {
            activity = a;
        }

        @Override
        public void run() {
            activity.refresh();
        }
    }

/*
 * Runs on the UI thread with the stored personal app list. It replaces the fragment's appList,
 * refreshes the grid and then requests the server list.
 */
package com.caldario.tp.modules.desk.ui;

import java.util.List;

class UpdatePersonalAppsRunnable implements Runnable {

    final LoadPersonalAppsRunnable parent;

    final List apps;

    UpdatePersonalAppsRunnable(LoadPersonalAppsRunnable parent, List apps) {
        this.parent = parent;
        this.apps = apps;
    }

    @Override
    public void run() {
        parent.fragment.appList.clear();
        // A null list leaves the grid empty until the server answers.
        if (apps != null) {
            parent.fragment.appList.addAll(apps);
        }
        parent.fragment.adapter.notifyDataSetChanged();
        // The server request starts only after the stored list is on screen, so its result arrives
        // later and overwrites the stored list.
        parent.fragment.loadAppsFromServer();
    }
}

/*
 * Runs on the UI thread with the stored school app list. It replaces the fragment's appList under
 * its lock, refreshes the grid and then asks the server for recommended apps.
 */
package com.caldario.tp.modules.desk.ui;

import java.util.List;

class UpdateSchoolAppsRunnable implements Runnable {

    final LoadSchoolAppsRunnable parent;

    final List apps;

    UpdateSchoolAppsRunnable(LoadSchoolAppsRunnable parent, List apps) {
        this.parent = parent;
        this.apps = apps;
    }

    @Override
    public void run() {
        // Locks the same list that SaveSchoolAppsRunnable and SchoolAppLoadCallback lock, so a
        // save cannot run while the list is half filled.
        synchronized (parent.fragment.appList) {
            parent.fragment.appList.clear();
            if (apps != null && apps.size() > 0) {
                parent.fragment.appList.addAll(apps);
            }
            parent.fragment.adapter.notifyDataSetChanged();
        }
        // Requests the first page of 20 entries using the school and class ids prepared by
        // buildQueryParams, the user's role, "0" for the grade and type 2.
        parent.fragment.requestSchoolApps(parent.fragment.schoolIds.toString(), "0",
                parent.fragment.classIds.toString(), 1, 20, parent.fragment.activity
                        .getUserInfo().getUserRole(), 2);
    }
}

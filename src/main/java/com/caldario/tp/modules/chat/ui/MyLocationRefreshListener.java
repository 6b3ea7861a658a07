/*
 * Click handler that leaves search mode, asks the location client for a new fix and shows the
 * title progress bar while it comes.
 */
package com.caldario.tp.modules.chat.ui;

import android.view.View;

class MyLocationRefreshListener implements View.OnClickListener {
    final MyLocationActivity activity;

    MyLocationRefreshListener(MyLocationActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        this.activity.exitSearchMode();
        this.activity.locationClient.requestLocation();
        this.activity.showProgressBarInTitle();
    }
}

/*
 * Starts a map snapshot whose result goes to the activity's snapshotCallback. In search mode it
 * shows the location_not_null toast instead.
 */
package com.caldario.tp.modules.chat.ui;

import android.view.View;

import com.caldario.tp.callback.ViewClickListener;
import com.caldario.tp.hd.R;

class SnapshotClickListener implements ViewClickListener {

    final MyLocationActivity activity;

    SnapshotClickListener(MyLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.isSearching) {
            activity.showToastAlert(R.string.location_not_null);
        } else {
            activity.baiduMap.snapshot(activity.snapshotCallback);
        }
    }

}

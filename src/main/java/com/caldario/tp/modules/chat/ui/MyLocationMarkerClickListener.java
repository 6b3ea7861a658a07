/*
 * Click handler that moves the map back to the point captured when this listener was created,
 * whatever view was clicked.
 */
package com.caldario.tp.modules.chat.ui;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

class MyLocationMarkerClickListener implements View.OnClickListener {
    final MyLocationActivity activity;
    final LatLng point;

    MyLocationMarkerClickListener(MyLocationActivity activity, LatLng point) {
        this.activity = activity;
        this.point = point;
    }

    public void onClick(View v) {
        this.activity.cwMapView.moveToLatLng(this.point, false);
    }
}

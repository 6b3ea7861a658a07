/*
 * Starts a reverse-geocode lookup for the point, then clears the map's overlays if the map exists;
 * the result arrives later through the geocoder's listener.
 */
package com.caldario.tp.modules.chat.ui;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;

class MyLocationReverseGeoRunnable implements Runnable {
    final MyLocationActivity activity;
    final LatLng point;

    MyLocationReverseGeoRunnable(MyLocationActivity activity, LatLng point) {
        this.activity = activity;
        this.point = point;
    }

    public void run() {
        this.activity.geoCoder.reverseGeoCode((new ReverseGeoCodeOption()).location(this.point));
        if(this.activity.baiduMap != null) {
            this.activity.baiduMap.clear();
        }

    }
}

/*
 * Shows a given point as the user's location on the map and animates the camera to it at the zoom
 * stored in the location info.
 */
package com.caldario.tp.modules.chat.ui;

import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationConfigeration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.caldario.xixinbase.modules.chat.bean.LocationInfo;

class MyLocationUpdateRunnable implements Runnable {
    final MyLocationActivity activity;
    final LatLng point;
    final LocationInfo info;

    MyLocationUpdateRunnable(MyLocationActivity activity, LatLng point, LocationInfo info) {
        this.activity = activity;
        this.point = point;
        this.info = info;
    }

    public void run() {
        this.activity.baiduMap.setMyLocationEnabled(true);
        // Accuracy and direction are fixed at zero; only the coordinates come from the point.
        MyLocationData locData = (new MyLocationData.Builder()).accuracy(0.0F).direction(0.0F).latitude(this.point.latitude).longitude(this.point.longitude).build();
        this.activity.baiduMap.setMyLocationData(locData);
        MyLocationConfigeration config = new MyLocationConfigeration(MyLocationConfigeration.LocationMode.NORMAL, true, null);
        this.activity.baiduMap.setMyLocationConfigeration(config);
        // A positive scale is the zoom level and zero or less falls back to 15: scale 18 zooms to
        // 18.0, scale 0 to 15.0.
        MapStatusUpdate u = MapStatusUpdateFactory.newLatLngZoom(this.point, this.info.getScale() > 0?(float)this.info.getScale():15.0F);
        this.activity.baiduMap.animateMapStatus(u);
    }
}

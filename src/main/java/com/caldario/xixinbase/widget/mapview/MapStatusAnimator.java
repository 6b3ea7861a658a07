/*
 * A Runnable posted by CWMapView.moveToLatLng that animates the map to a prepared status. Because
 * it fires after a delay, it acts only if the view is still alive when it runs.
 */
package com.caldario.xixinbase.widget.mapview;

import com.baidu.mapapi.map.MapStatusUpdate;

class MapStatusAnimator implements Runnable
{
    final CWMapView mapView;
    final MapStatusUpdate statusUpdate;

    MapStatusAnimator(CWMapView mapView, MapStatusUpdate statusUpdate)
    {
        this.mapView = mapView;
        this.statusUpdate = statusUpdate;
    }

    @Override
    public void run()
    {
        if (mapView.alive) mapView.baiduMap.animateMapStatus(statusUpdate);
    }
}

/*
 * Handles the locate button: it marks that the map should center on the next fix, then asks
 * CWMapView to start or refresh locating.
 */
package com.caldario.xixinbase.widget.mapview;

import android.view.View;

class LocateClickListener implements android.view.View.OnClickListener
{
    final CWMapView mapView;

    LocateClickListener(CWMapView mapView)
    {
        this.mapView = mapView;
    }

    @Override
    public void onClick(View v)
    {
        mapView.isLocationToCenter = true;
        mapView.startLocating();
    }
}

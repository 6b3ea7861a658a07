/*
 * Forwards zoom-in button clicks to CWMapView.zoomIn, which ignores them while the view is not
 * alive.
 */
package com.caldario.xixinbase.widget.mapview;

import android.view.View;

class ZoomInClickListener implements android.view.View.OnClickListener
{
    final CWMapView mapView;

    ZoomInClickListener(CWMapView mapView)
    {
        this.mapView = mapView;
    }

    @Override
    public void onClick(View v)
    {
        mapView.zoomIn();
    }
}

/*
 * Forwards zoom-out button clicks to CWMapView.zoomOut, which ignores them while the view is not
 * alive.
 */
package com.caldario.xixinbase.widget.mapview;

import android.view.View;

class ZoomOutClickListener implements android.view.View.OnClickListener
{
    final CWMapView mapView;

    ZoomOutClickListener(CWMapView mapView)
    {
        this.mapView = mapView;
    }

    @Override
    public void onClick(View v)
    {
        mapView.zoomOut();
    }
}

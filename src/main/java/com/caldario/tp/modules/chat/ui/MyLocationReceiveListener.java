/*
 * Handles a location fix: it shows the fix on the map, then requests the address and nearby places
 * for its coordinates.
 */
package com.caldario.tp.modules.chat.ui;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.mapapi.model.LatLng;
import com.caldario.libs.utils.Logger;

class MyLocationReceiveListener implements BDLocationListener {
    final MyLocationActivity activity;

    MyLocationReceiveListener(MyLocationActivity activity) {
        this.activity = activity;
    }

    public void onReceiveLocation(BDLocation location) {
        // A null fix is ignored.
        if(location != null) {
            Logger.info("location", location.toString());
            this.activity.canShowMarker = false;
            this.activity.showMyLocation(location);
            // A null address is replaced with an empty one so requestAddress never gets null.
            if(location.getAddrStr() == null) {
                location.setAddrStr("");
            }

            this.activity.canShowMarker = false;
            this.activity.requestAddress(new LatLng(location.getLatitude(), location.getLongitude()), "", location.getAddrStr());
        }

    }
}

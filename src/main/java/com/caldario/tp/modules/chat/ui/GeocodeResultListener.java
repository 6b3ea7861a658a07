/*
 * Receives map SDK geocoding results for MyLocationActivity and forwards reverse-geocoding
 * outcomes to the ReverseGeocodeCallback given at construction. Forward geocoding results are
 * received but not passed on.
 */
package com.caldario.tp.modules.chat.ui;

import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

class GeocodeResultListener implements OnGetGeoCoderResultListener {

    final MyLocationActivity activity;
    ReverseGeocodeCallback callback;

    public GeocodeResultListener(MyLocationActivity activity, ReverseGeocodeCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
        if (result != null && result.error != SearchResult.ERRORNO.NO_ERROR) {
        }
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // A null result, or any error code other than NO_ERROR, counts as a failure and is
        // reported through onGeocodeFailed.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            callback.onGeocodeFailed();
        }
        callback.onGeocodeResult(result);
    }

}

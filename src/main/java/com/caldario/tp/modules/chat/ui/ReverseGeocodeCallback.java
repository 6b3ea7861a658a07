/*
 * Receives the outcome of a reverse-geocoding request from GeocodeResultListener.
 */
package com.caldario.tp.modules.chat.ui;

import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

interface ReverseGeocodeCallback {
    void onGeocodeResult(ReverseGeoCodeResult location);
    void onGeocodeFailed();
}

/*
 * Receives a reverse-geocode result and rebuilds the place list from it: a first entry for the
 * point itself, then the nearby places the result carries, shown through a new adapter. The map
 * then moves to the point.
 */
package com.caldario.tp.modules.chat.ui;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;

import java.util.ArrayList;

class MyLocationGeocodeListener implements ReverseGeocodeCallback {
    final MyLocationActivity activity;
    final String address;
    final LatLng point;

    MyLocationGeocodeListener(MyLocationActivity activity, String address, LatLng point) {
        this.activity = activity;
        this.address = address;
        this.point = point;
    }

    public void onGeocodeResult(ReverseGeoCodeResult result) {
        this.activity.hideProgressBarInTitle();
        // A result arriving while a keyword search runs is dropped, so the search list is not
        // overwritten; the progress bar is hidden either way.
        if(result != null && !this.activity.isSearching) {
            if(this.activity.poiList != null) {
                this.activity.poiList.clear();
            }

            this.activity.searchState = 0;
            ArrayList tmpList = (ArrayList) result.getPoiList();
            ArrayList poiArrayList;
            // A missing or empty place list still yields the single point entry.
            if(tmpList == null || tmpList.size() == 0) {
                poiArrayList = new ArrayList();
            } else {
                poiArrayList = tmpList;
            }

            // The point entry joins the given address, under a fixed prefix, with the result's
            // formatted address.
            PoiInfo firstPoiInfo = new PoiInfo();
            firstPoiInfo.name = "[位置]" + this.address;
            firstPoiInfo.address = result.getAddress();
            firstPoiInfo.location = this.point;
            this.activity.poiList.add(firstPoiInfo);
            this.activity.poiList.addAll(poiArrayList);
            this.activity.poiAdapter = new PoiAdapter(this.activity);
            this.activity.poiListView.setAdapter(this.activity.poiAdapter);
            if(this.point != null) {
                this.activity.canShowMarker = false;
                this.activity.cwMapView.moveToLatLng(this.point, false);
            }
        }

    }

    public void onGeocodeFailed() {
        this.activity.hideProgressBarInTitle();
    }
}

/*
 * Handles taps on POI rows and ignores any tap within 1000 ms of the previous accepted one. In
 * search mode, tapping a POI that has a location ends search and requests its address, with the
 * name and address normalised. Outside search mode, the tap selects the row, refreshes the check
 * icons and moves the marker.
 */
package com.caldario.tp.modules.chat.ui;

import android.view.View;
import android.widget.AdapterView;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;

class PoiItemClickListener implements AdapterView.OnItemClickListener {

    final MyLocationActivity activity;

    PoiItemClickListener(MyLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        long tapTime = System.currentTimeMillis();
        if (tapTime - activity.lastTapTime < 1000) {
            return;
        }
        activity.lastTapTime = tapTime;
        // The flag is cleared so the map move caused by this tap does not start another address
        // lookup in MapStatusListener.
        activity.canShowMarker = false;
        PoiInfo poiInfo = activity.poiList.get(position);
        if (activity.isSearching) {
            if (poiInfo != null && poiInfo.location != null) {
                activity.exitSearchMode();
                // Null names and addresses become empty strings before requestAddress is called.
                if (poiInfo.name == null || "".equals(poiInfo.name)) {
                    poiInfo.name = "";
                }
                if (poiInfo.address == null || "".equals(poiInfo.address)) {
                    poiInfo.address = "";
                }
                activity.requestAddress(poiInfo.location, poiInfo.name, poiInfo.address);
                activity.showProgressBarInTitle();
            }
        } else {
            activity.searchState = position;
            activity.poiAdapter.notifyDataSetChanged();
            LatLng selectLatLng = new LatLng(poiInfo.location.latitude, poiInfo.location.longitude);
            activity.addMarker(selectLatLng);
        }
    }

}

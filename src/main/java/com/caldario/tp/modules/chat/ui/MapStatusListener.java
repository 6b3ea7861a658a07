/*
 * Requests an address for the map centre each time a map movement finishes. The exception is the
 * movement right after a POI list tap: that tap clears canShowMarker, so the move it causes does
 * not trigger a lookup.
 */
package com.caldario.tp.modules.chat.ui;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;

class MapStatusListener implements BaiduMap.OnMapStatusChangeListener {

    final MyLocationActivity activity;

    MapStatusListener(MyLocationActivity activity) {
        this.activity = activity;
    }

    /**
     * 手势操作地图，设置地图状态等操作导致地图状态开始改变。
     *
     * @param mapStatus 地图状态改变开始时的地图状态
     */
    @Override
    public void onMapStatusChangeStart(MapStatus mapStatus) {
    }

    /**
     * 地图状态变化结束
     *
     * @param mapStatus 地图状态改变结束后的地图状态
     */
    @Override
    public void onMapStatusChangeFinish(MapStatus mapStatus) {
        if (activity.canShowMarker) {
            activity.requestAddress(activity.baiduMap.getMapStatus().target, "", "");
        }
        // The flag is reset after every finished change, so only the one movement after it was
        // cleared is skipped.
        activity.canShowMarker = true;
    }

    /**
     * 地图状态变化中
     *
     * @param mapStatus 当前地图状态
     */
    @Override
    public void onMapStatusChange(MapStatus mapStatus) {
    }

}

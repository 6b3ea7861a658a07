/*
 * Turns a finished map snapshot into the activity's result. It saves the bitmap under the image
 * directory, builds a LocationInfo from the selected POI, and finishes MyLocationActivity with
 * RESULT_OK and the info under "INTENT_FLAG_OBJ". The selected POI is the one at
 * activity.searchState. An out-of-range index shows the locating toast and leaves the activity
 * open.
 */
package com.caldario.tp.modules.chat.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.search.core.PoiInfo;
import com.caldario.libs.utils.ImageUtils;
import com.caldario.libs.utils.Logger;
import com.caldario.tp.hd.R;
import com.caldario.xixinbase.modules.chat.bean.LocationInfo;
import com.caldario.xixinbase.util.PreferenceUtil;

import java.io.File;

class LocationSnapshotCallback implements BaiduMap.SnapshotReadyCallback {

    final MyLocationActivity activity;

    LocationSnapshotCallback(MyLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSnapshotReady(Bitmap mapBitmap) {
        if (mapBitmap != null) {
            String cameraFolder = PreferenceUtil.getImageDir();
            File cameraFile = new File(cameraFolder);
            // Missing directories are created before the bitmap is saved into the folder.
            if (!cameraFile.exists()) {
                cameraFile.mkdirs();
            }
            String fileName = ImageUtils.saveCameraBitmap(mapBitmap, cameraFolder);
            // The bitmap is recycled after saving, so afterwards only fileName refers to the
            // snapshot.
            if (mapBitmap != null && !mapBitmap.isRecycled()) {
                mapBitmap.recycle();
            }
            Logger.log("location", fileName);
            LocationInfo li = new LocationInfo();
            if (activity.searchState < 0 || activity.searchState >= activity.poiList.size()) {
                activity.showToastAlert(R.string.locationing);
            } else {
                PoiInfo poiInfo = activity.poiList.get(activity.searchState);
                String label;
                if (poiInfo.name == null && poiInfo.address == null) {
                    label = "未知";
                } else {
                    label = poiInfo.name + "(" + poiInfo.address + ")";
                }
                // A POI whose name trims to "[位置]" uses its address as the label, or the fixed
                // fallback when the address is null or empty. Otherwise the name(address) label
                // built above is used, so name A and address B give "A(B)".
                li.setLabel(poiInfo.name != null && "[位置]".equals(poiInfo.name.toString().trim()) ? poiInfo.address != null && !"".equals(poiInfo.address) ? poiInfo.address : "未知" : label);
                li.setLatitude(poiInfo.location.latitude);
                li.setLongitude(poiInfo.location.longitude);
                li.setScale(15);
                li.setElevation(0);
                li.setSnapshotPath(fileName);
                Intent intent = new Intent();
                intent.putExtra("INTENT_FLAG_OBJ", li);

                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        }
    }

}

/*
 * Caches the name, address and check-icon views of one POI row, so PoiAdapter can skip repeated
 * view lookups when a row is recycled.
 */
package com.caldario.tp.modules.chat.ui;

import android.widget.ImageView;
import android.widget.TextView;

class PoiViewHolder {

    final MyLocationActivity activity;

    public TextView nameView;
    public TextView addressView;
    public ImageView okIcon;

    PoiViewHolder(MyLocationActivity activity) {
        this.activity = activity;
    }

}

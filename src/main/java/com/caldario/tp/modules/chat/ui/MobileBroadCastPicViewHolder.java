/*
 * Caches a row's picture view so recycled rows skip the findViewById lookup.
 */
package com.caldario.tp.modules.chat.ui;

import android.widget.ImageView;

class MobileBroadCastPicViewHolder {
    ImageView imageView;
    final MobileBroadCastPicAdapter adapter;

    MobileBroadCastPicViewHolder(MobileBroadCastPicAdapter adapter) {
        this.adapter = adapter;
    }
}

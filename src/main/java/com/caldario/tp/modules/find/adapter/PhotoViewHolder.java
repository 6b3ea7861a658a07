/*
 * Holds a grid cell's ImageView, stored as the row tag by PhotoGridAdapter.
 */
package com.caldario.tp.modules.find.adapter;

import android.widget.ImageView;

/**
 * 使用的ViewHolder
 */
class PhotoViewHolder {
    ImageView photoView;
}

/*
 * Caches the image and SinkingView of one photo item, so a recycled view skips findViewById.
 */
package com.caldario.tp.modules.person.album;

import android.widget.ImageView;

import com.caldario.tp.widget.SinkingView;

class AlbumImageViewHolder {
	ImageView imageView;
	SinkingView sinkingView;
	final AlbumImageAdapter adapter;

	AlbumImageViewHolder(AlbumImageAdapter adapter) {
		this.adapter = adapter;
	}
}

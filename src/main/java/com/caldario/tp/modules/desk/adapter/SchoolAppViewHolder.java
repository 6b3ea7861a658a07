/*
 * Caches a school app tile's views so SchoolAppAdapter can rebind recycled tiles. It also keeps
 * the adapter that created it.
 */
package com.caldario.tp.modules.desk.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

class SchoolAppViewHolder {
	ImageView icon;
	TextView nameView;
	final SchoolAppAdapter adapter;
	FrameLayout interactLayout;
	TextView deleteView;

	SchoolAppViewHolder(SchoolAppAdapter adapter) {
		this.adapter = adapter;
	}
}

/*
 * Caches a grid cell's icon and name views so AppGridAdapter can bind recycled rows without
 * looking them up again.
 */
package com.caldario.tp.modules.desk.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class AppGridViewHolder {
	ImageView icon;
	TextView nameView;
	final AppGridAdapter adapter;

	AppGridViewHolder(AppGridAdapter adapter) {
		this.adapter = adapter;
	}
}

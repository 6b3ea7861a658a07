/*
 * Caches an app tile's container, icon, name and delete badge so InteractAdapter can rebind
 * recycled tiles. It also keeps the adapter that created it.
 */
package com.caldario.tp.modules.desk.adapter;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

class InteractViewHolder {
	ImageView icon;
	TextView nameView;
	final InteractAdapter adapter;
	FrameLayout interactLayout;
	TextView deleteView;

	InteractViewHolder(InteractAdapter adapter) {
		this.adapter = adapter;
	}
}

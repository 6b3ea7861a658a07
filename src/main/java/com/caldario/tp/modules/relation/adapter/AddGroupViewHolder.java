/*
 * Caches a group row's name, count and avatar views, along with a reference to the owning adapter.
 */
package com.caldario.tp.modules.relation.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class AddGroupViewHolder {

	final AddGroupListAdapter adapter;
	
	AddGroupViewHolder(AddGroupListAdapter adapter) {
		this.adapter = adapter;
	}
	TextView nameView;
	TextView countView;
	ImageView faceView;
}

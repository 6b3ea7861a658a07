package com.caldario.tp.modules.relation.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches one group row's views so findViewById runs only on inflation.
 */
class GroupViewHolder2 {

	final GroupListAdapter2 adapter;
	
	GroupViewHolder2(GroupListAdapter2 adapter) {
		this.adapter = adapter;
	}
	TextView nameView;
	TextView countView;
	ImageView faceView;
}

/*
 * Caches a group-type cell's name view along with a reference to its adapter.
 */
package com.caldario.tp.modules.relation.adapter;

import android.widget.TextView;

class GroupTypeViewHolder {

	final GroupTypeAdapter adapter;
	TextView nameView;
	
	GroupTypeViewHolder(GroupTypeAdapter adapter) {
		this.adapter = adapter;
	}
}

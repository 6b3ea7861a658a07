/*
 * Caches a school row's name and letter header views, along with the owning SchoolAdapter.
 */
package com.caldario.tp.modules.relation.adapter;

import android.widget.TextView;

class SchoolViewHolder {
	final SchoolAdapter adapter;

	SchoolViewHolder(SchoolAdapter adapter) {
		this.adapter = adapter;
	}

	TextView nameView;
	TextView letterView;
}

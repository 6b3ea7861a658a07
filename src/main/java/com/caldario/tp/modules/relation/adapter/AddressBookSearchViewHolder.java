/*
 * Caches one search-result row's avatar, name, description and section views, plus a reference to
 * its adapter.
 */
package com.caldario.tp.modules.relation.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class AddressBookSearchViewHolder {
	final AddressBookSearchAdapter adapter;
	
	AddressBookSearchViewHolder(AddressBookSearchAdapter adapter) {
		this.adapter = adapter;
	}
	
	ImageView avatarView;
	TextView nameView;
	TextView describeView;
	TextView sectionView;
}

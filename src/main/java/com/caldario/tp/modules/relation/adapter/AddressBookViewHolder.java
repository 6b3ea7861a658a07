/*
 * Caches an address-book row's avatar, name, section header, online-state label and background
 * layout, plus a reference to its adapter.
 */
package com.caldario.tp.modules.relation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class AddressBookViewHolder {
	final AddressBookAdapter adapter;
	ImageView avatarView;
	TextView nameView;
	TextView sectionView;
	TextView stateView;
	View itemLayout;
	
	AddressBookViewHolder(AddressBookAdapter adapter) {
		this.adapter = adapter;
	}
}

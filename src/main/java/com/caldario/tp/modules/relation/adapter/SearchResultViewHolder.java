package com.caldario.tp.modules.relation.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches a search result row's avatar, name and id views for reuse.
 */
class SearchResultViewHolder{
	
	ImageView avatarView;
	TextView nameView;
	TextView idView;
}

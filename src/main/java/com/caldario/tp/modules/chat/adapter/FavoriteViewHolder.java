package com.caldario.tp.modules.chat.adapter;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldario.xixinbase.widget.SlideDelLinearlayout;

/**
 * Caches the views of one favorite row so that getView and the row listeners can reach them
 * without lookups.
 */
class FavoriteViewHolder {
	ImageView avatarView;
	TextView nameView;
	TextView sizeView;
	SlideDelLinearlayout container;
	Button editButton;
	ImageView selectIcon;
}

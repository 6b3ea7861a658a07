package com.caldario.tp.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches a row's avatar image and name text so UserAvatarAdapter can reuse them through the row
 * tag.
 */
class AvatarViewHolder {
	ImageView avatar;
	TextView name;
}

/*
 * Caches a row's icon and name views so recycled rows skip lookups.
 */
package com.caldario.xixinbase.modules.desk.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class ShakeViewHolder {
	ImageView icon;

	TextView name;
}

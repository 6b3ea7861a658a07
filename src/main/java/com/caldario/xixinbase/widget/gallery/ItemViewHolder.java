/*
 * Holds a grid cell's icon and label views for reuse by ImageTextAdapter.
 */
package com.caldario.xixinbase.widget.gallery;

import android.widget.ImageView;
import android.widget.TextView;

class ItemViewHolder {
	final ImageTextAdapter owner;
	ImageView imageView;
	TextView textView;
	ItemViewHolder(ImageTextAdapter ownerArg){
		owner = ownerArg;
	}
}

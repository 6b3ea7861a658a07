/*
 * Holds a public-account row's logo, name and description views for reuse.
 */
package com.caldario.tp.modules.relation.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class AddPublicAccountViewHolder {
	public ImageView headView;
	public TextView nameView;
	public TextView descView;
}

/*
 * Caches one class row's avatar and name views for ClassListAdapter.
 */
package com.caldario.tp.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class ClassViewHolder
{
	ImageView avatar;
	TextView nameText;
}

/*
 * Caches a group row's avatar and name views, which GroupListAdapter fills once when it inflates
 * the row.
 */
package com.caldario.tp.modules.relation.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class GroupViewHolder {
    ImageView avatarView;
    TextView nameView;
}

/*
 * Caches the avatar and name views of one public account row for reuse.
 */
package com.caldario.tp.modules.relation.adapter;

import android.widget.ImageView;
import android.widget.TextView;

public class PublicAccountViewHolder {
    public ImageView avatarView;
    public TextView nameView;
}

/*
 * Caches the five views of a new-friend row; NewFriendAdapter fills the fields once per inflated
 * row and reads them back on reuse.
 */
package com.caldario.tp.modules.relation.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

public class NewFriendViewHolder {
    public ImageView avatarView;
    public TextView nameView;
    public TextView infoView;
    public TextView statusView;
    public ViewGroup clickArea;
}

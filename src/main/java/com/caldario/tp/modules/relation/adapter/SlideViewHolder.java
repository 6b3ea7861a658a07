package com.caldario.tp.modules.relation.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldario.xixinbase.widget.listview.SlideView;
import com.caldario.xixinbase.widget.listview.SlideViewProvider;

/**
 * Holds the views of one member row and exposes its SlideView through SlideViewProvider, so
 * slide-aware list code can reach the row's sliding container; it also keeps the owning
 * MemberListAdapter.
 */
public class SlideViewHolder implements SlideViewProvider {
    SlideView slideView;
    ImageView avatarView;
    TextView nameView;
    TextView descView;
    TextView roleView;
    TextView catalogView;
    LinearLayout catalogLayout;
	final MemberListAdapter owner;
	public SlideViewHolder(MemberListAdapter adapter){
		owner = adapter;
	}
	@Override
	public SlideView getSlideView() {
		return slideView;
	}

}

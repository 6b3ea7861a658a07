/*
 * Click handler for a favorite's select icon. It flips the view's selected state, copies it into
 * the favorite's editing flag and reports it to the selection callback.
 */
package com.caldario.tp.modules.chat.adapter;

import android.view.View;
import android.view.View.OnClickListener;

import com.caldario.xixinbase.bean.Favorite;

class FavoriteSelectListener implements OnClickListener {
	final FavoriteVideoAdapter adapter;
	final Favorite favorite;
	final int position;

	FavoriteSelectListener(FavoriteVideoAdapter adapter, Favorite favorite,
			int pos) {
		this.adapter = adapter;
		this.favorite = favorite;
		this.position = pos;
	}

	@Override
	public void onClick(View v) {
		boolean z;
		// Both values are computed from the state before the flip, so they end equal: an
		// unselected icon gives editing true and selected true.
		if (adapter.selectionListener != null) {
			if (v.isSelected()) {
				z = false;
			} else {
				z = true;
			}
			favorite.setEditing(z);
			if (v.isSelected()) {
				z = false;
			} else {
				z = true;
			}
			v.setSelected(z);
			adapter.selectionListener.onSelectionChanged(position, v.isSelected(),
					3);
		}
	}
}

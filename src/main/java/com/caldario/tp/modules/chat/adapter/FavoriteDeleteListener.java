/*
 * Slide-delete callback for a favorite row. It removes the row's favorite from the adapter list
 * and from the database, then refreshes the list.
 */
package com.caldario.tp.modules.chat.adapter;

import com.caldario.xixinbase.bean.Favorite;
import com.caldario.xixinbase.dao.FavoriteDao;
import com.caldario.xixinbase.widget.OnValueChangedListener;

class FavoriteDeleteListener implements OnValueChangedListener {

	final FavoriteVideoAdapter adapter;

	FavoriteDeleteListener(FavoriteVideoAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onValueChanged(Object id) {

		// The value passed in is the row's holder, and its name view carries the Favorite that
		// getView set as its tag.
		FavoriteViewHolder holder = (FavoriteViewHolder) id;

		Favorite favorite = (Favorite) holder.nameView.getTag();
		this.adapter.favorites.remove(favorite);
		FavoriteDao.deleteById(favorite.get_id());
		this.adapter.notifyDataSetChanged();
	}

}

/*
 * Toggles rename mode for a favorite row from its edit button. The first click enables the name
 * view, focuses it, shows the keyboard and marks the favorite as editing. The next click saves the
 * typed name to the database, resets the row and hides the keyboard.
 */
package com.caldario.tp.modules.chat.adapter;

import android.app.Activity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;

import com.caldario.xixinbase.bean.Favorite;
import com.caldario.xixinbase.dao.FavoriteDao;

class FavoriteEditClickListener implements OnClickListener {

	final FavoriteVideoAdapter adapter;

	FavoriteEditClickListener(FavoriteVideoAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
		// getView tags the edit button with its row holder and tags the name view with the
		// Favorite.
		FavoriteViewHolder holder = (FavoriteViewHolder) v.getTag();
		Favorite favorite = (Favorite) holder.nameView.getTag();
		if (!favorite.isEditing()) {
			adapter.editingHolder = holder;
			InputMethodManager imm = (InputMethodManager) this.adapter.activity
					.getSystemService(Activity.INPUT_METHOD_SERVICE);
			holder.nameView.setEnabled(true);
			holder.nameView.requestFocus();
			imm.showSoftInput(holder.nameView, 0);
			favorite.setEditing(true);
		} else {
			favorite.setFileName(holder.nameView.getText().toString());
			FavoriteDao.updateById(favorite);
			favorite.setEditing(false);
			this.adapter.resetItemState(favorite, holder);
			InputMethodManager imm = (InputMethodManager) this.adapter.activity
					.getSystemService(Activity.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(holder.nameView.getWindowToken(), 0);
		}
	}

}

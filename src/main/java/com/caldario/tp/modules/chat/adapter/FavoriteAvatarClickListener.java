/*
 * Click handler for a favorite's avatar that opens that favorite video through BaseJumpManager. It
 * passes the adapter's activity, the favorite and 1 as the last argument.
 */
package com.caldario.tp.modules.chat.adapter;

import android.view.View;

import com.caldario.tp.utils.BaseJumpManager;
import com.caldario.xixinbase.bean.Favorite;
import com.caldario.xixinbase.listener.SafeClickListener;

class FavoriteAvatarClickListener extends SafeClickListener {
	final FavoriteVideoAdapter adapter;
	final Favorite favorite;

	FavoriteAvatarClickListener(FavoriteVideoAdapter adapter, Favorite favorite) {
		this.adapter = adapter;
		this.favorite = favorite;
	}

	@Override
	public void avertRepeatOnClick(View v) {
		BaseJumpManager.jumpToFavoriteVideo(this.adapter.activity, this.favorite,
				1);
	}
}

package com.caldario.tp.modules.chat.adapter;

import android.view.View;

import com.caldario.xixinbase.bean.Favorite;

/**
 * Despite its name, a click removes the bound favorite from the adapter.
 */
class FavoriteOpenListener implements View.OnClickListener {
    final FavoriteAdapter adapter;
    final Favorite favorite;

    FavoriteOpenListener(FavoriteAdapter adapter, Favorite favorite) {
        this.adapter = adapter;
        this.favorite = favorite;
    }

    @Override
    public void onClick(View view) {
        this.adapter.removeFavorite(this.favorite);
    }
}

package com.caldario.tp.modules.chat.adapter;

import android.view.View;

import com.caldario.xixinbase.bean.Favorite;

/**
 * Toggles one favorite's selection and reports it with type 1, only while a change listener is
 * set.
 */
class FavoriteCheckListener implements View.OnClickListener {
    final FavoriteAdapter adapter;
    final Favorite favorite;
    final int position;

    FavoriteCheckListener(FavoriteAdapter adapter, Favorite favorite, int position) {
        this.adapter = adapter;
        this.favorite = favorite;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (this.adapter.changeListener != null) {
            // The editing flag is set to the state the view is about to take, before the view
            // flips.
            this.favorite.setEditing(!view.isSelected());
            view.setSelected(!view.isSelected());
            this.adapter.changeListener.onSelectionChanged(this.position, view.isSelected(), 1);
        }
    }
}

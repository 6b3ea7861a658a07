/*
 * Item click handler: in chat mode it opens the send dialog for the tapped position, otherwise it
 * plays the tapped video favorite.
 */
package com.caldario.tp.modules.chat.ui;

import android.view.View;
import android.widget.AdapterView;

import com.caldario.tp.utils.BaseJumpManager;
import com.caldario.xixinbase.bean.Favorite;

class MyFavoriteItemClickListener implements AdapterView.OnItemClickListener {
    final MyFavoriteActivity activity;

    MyFavoriteItemClickListener(MyFavoriteActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if(this.activity.fromChat) {
            this.activity.showSendDialog(3, position);
        } else {
            // The list position indexes videoFavorites directly, so the list must hold no header
            // rows.
            Favorite videoFavorite = this.activity.videoFavorites.get(position);
            BaseJumpManager.jumpToFavoriteVideo(this.activity, videoFavorite, 1);
        }

    }
}

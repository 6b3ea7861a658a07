/*
 * Dialog button handler that picks one favorite by mode and position, adds it to the activity's
 * chosen set, returns that whole set as the activity result and finishes the activity.
 */
package com.caldario.tp.modules.chat.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.caldario.xixinbase.bean.Favorite;

class MyFavoriteChooseListener implements DialogInterface.OnClickListener {
    final int mode;
    final int position;
    final MyFavoriteActivity activity;

    MyFavoriteChooseListener(MyFavoriteActivity activity, int mode, int position) {
        this.activity = activity;
        this.mode = mode;
        this.position = position;
    }

    public void onClick(DialogInterface dialog, int which) {
        Favorite favorite = null;
        // Mode 1 reads the image favorites and mode 3 the video favorites; a position past the end
        // of that list returns with no result set.
        if(this.mode == 1) {
            if(this.position >= this.activity.imageFavorites.size()) {
                return;
            }

            favorite = this.activity.imageFavorites.get(this.position);
        }

        if(this.mode == 3) {
            if(this.position >= this.activity.videoFavorites.size()) {
                return;
            }

            favorite = this.activity.videoFavorites.get(this.position);
        }

        this.activity.choosenFavorites.addChoosenInfo(favorite);
        Intent intent = new Intent();
        Bundle bundle = new Bundle();
        // The whole chosen set goes under the key _favorite, not just this item.
        bundle.putSerializable("_favorite", this.activity.choosenFavorites);
        intent.putExtras(bundle);
        this.activity.setResult(Activity.RESULT_OK, intent);
        this.activity.finish();
    }
}

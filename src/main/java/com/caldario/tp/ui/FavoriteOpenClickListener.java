/*
 * Click listener that opens the favorites page through ChatPageJumper for this activity, passing
 * -1 and false whichever view was clicked.
 */
package com.caldario.tp.ui;

import android.view.View;

import com.caldario.tp.modules.chat.util.ChatPageJumper;

    class FavoriteOpenClickListener implements View.OnClickListener {

        final MainActivity activity;

        FavoriteOpenClickListener(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            ChatPageJumper.openFavorite(activity, -1, false);
        }
    }

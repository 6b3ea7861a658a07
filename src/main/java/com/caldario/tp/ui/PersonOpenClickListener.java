/*
 * Click listener that opens the current user's album through PersonJumper, reading the user id
 * from the activity at click time, with R.string.close and 0 as the other arguments.
 */
package com.caldario.tp.ui;

import android.view.View;

import com.caldario.tp.hd.R;
import com.caldario.tp.modules.person.jump.PersonJumper;

    class PersonOpenClickListener implements View.OnClickListener {

        final MainActivity activity;

        PersonOpenClickListener(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            PersonJumper.openAlbum(R.string.close, activity, 0, activity.getUserInfo().getUserId());
        }
    }

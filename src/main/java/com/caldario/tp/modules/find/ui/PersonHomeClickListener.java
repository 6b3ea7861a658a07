/*
 * Click adapter that opens FindActivity's new-message person home screen, whichever view was
 * clicked.
 */
package com.caldario.tp.modules.find.ui;

import android.view.View;

import com.caldario.tp.callback.ViewClickListener;

class PersonHomeClickListener implements ViewClickListener {
    final PersonHomeFragment fragment;
    final FindActivity activity;

    PersonHomeClickListener(PersonHomeFragment fragment,
            FindActivity activity) {
        this.fragment = fragment;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.openNewMsgPersonHome();
    }
}

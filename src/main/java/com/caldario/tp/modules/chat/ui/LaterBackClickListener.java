/*
 * Click handler that takes the user from the fragment's activity to the login screen; the clicked
 * view is not read.
 */
package com.caldario.tp.modules.chat.ui;

import android.view.View;

import com.caldario.tp.utils.BaseJumpManager;

class LaterBackClickListener implements View.OnClickListener {
    final LaterFragment laterFragment;

    LaterBackClickListener(LaterFragment laterFragment) {
        this.laterFragment = laterFragment;
    }

    public void onClick(View v) {
        BaseJumpManager.jumpToLogin(this.laterFragment.getActivity());
    }
}

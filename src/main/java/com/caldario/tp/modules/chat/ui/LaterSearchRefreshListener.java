/*
 * Action callback that pushes the search fragment through the main activity and then pops the back
 * stack, in that order.
 */
package com.caldario.tp.modules.chat.ui;

import android.app.Fragment;

import com.caldario.tp.ui.ActionListener;

class LaterSearchRefreshListener implements ActionListener {
    final LaterSearchFragment searchFragment;

    LaterSearchRefreshListener(LaterSearchFragment searchFragment) {
        this.searchFragment = searchFragment;
    }

    public void onAction() {
        this.searchFragment.getMainActivity().pushFragment((Fragment) this.searchFragment);
        this.searchFragment.getMainActivity().popBackStack();
    }
}

/*
 * Action callback that adds the subscribe-later fragment to the main activity and then commits the
 * change.
 */
package com.caldario.tp.modules.chat.ui;

import android.app.Fragment;

import com.caldario.tp.ui.ActionListener;

class ShowFragmentCallback implements ActionListener {
    final SubscribeLaterFragment fragment;

    ShowFragmentCallback(SubscribeLaterFragment subscribeLaterFragment) {
        this.fragment = subscribeLaterFragment;
    }

    public void onAction() {
        this.fragment.getMainActivity().addFragment((Fragment) this.fragment);
        this.fragment.getMainActivity().commitChanges();
    }
}

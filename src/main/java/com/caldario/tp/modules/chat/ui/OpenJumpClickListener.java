package com.caldario.tp.modules.chat.ui;

import android.view.View;

import com.caldario.tp.utils.BaseJumpManager;

class OpenJumpClickListener implements View.OnClickListener {
    final SubscribeLaterFragment fragment;

    OpenJumpClickListener(SubscribeLaterFragment subscribeLaterFragment) {
        this.fragment = subscribeLaterFragment;
    }

    /**
     * The tip shows only while there is no network; a click opens the wireless settings.
     */
    public void onClick(View v) {
        BaseJumpManager.openWirelessSettings(this.fragment.getActivity());
    }
}

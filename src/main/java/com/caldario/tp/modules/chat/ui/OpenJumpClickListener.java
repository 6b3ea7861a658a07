package com.caldario.tp.modules.chat.ui;

import android.view.View;

import com.caldario.tp.utils.BaseJumpManager;

class OpenJumpClickListener implements View.OnClickListener {
    final SubscribeLaterFragment fragment;

    OpenJumpClickListener(SubscribeLaterFragment subscribeLaterFragment) {
        this.fragment = subscribeLaterFragment;
    }

    /**
     * Opens the subscribe screen from the hosting activity on every click.
     */
    public void onClick(View v) {
        BaseJumpManager.jumpToSubscribe(this.fragment.getActivity());
    }
}

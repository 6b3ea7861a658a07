package com.caldario.tp.modules.chat.ui;

import android.view.View;

class SecondToggleClickListener implements View.OnClickListener {
    final NewChatFragment fragment;

    SecondToggleClickListener(NewChatFragment nfg) {
        this.fragment = nfg;
    }

    /**
     * Resets the menus with false whichever view was clicked.
     */
    public void onClick(View v) {
        this.fragment.resetMenus(false);
    }
}

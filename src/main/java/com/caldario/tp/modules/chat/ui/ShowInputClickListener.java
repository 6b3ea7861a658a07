/*
 * Click handler that resets the fragment's menus, passing false, whichever view was clicked.
 */
package com.caldario.tp.modules.chat.ui;

import android.view.View;

class ShowInputClickListener implements View.OnClickListener {
    final NewChatFragment fragment;

    ShowInputClickListener(NewChatFragment fragment) {
        this.fragment = fragment;
    }

    public void onClick(View v) {
        this.fragment.resetMenus(false);
    }
}

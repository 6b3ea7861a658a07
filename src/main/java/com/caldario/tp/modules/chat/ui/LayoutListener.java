/*
 * One-shot global layout listener: after the first layout it shows the chat menus for session
 * types 16 and 17, then unregisters itself, so later layouts do nothing.
 */
package com.caldario.tp.modules.chat.ui;

import android.view.ViewTreeObserver;

class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final NewChatFragment fragment;

    LayoutListener(NewChatFragment fragment) {
        this.fragment = fragment;
    }

    public void onGlobalLayout() {
        if (this.fragment.session != null && (this.fragment.session.getSessionType() == 17 || this.fragment.session.getSessionType() == 16)) {
            this.fragment.chatMenus.showMenu();
        }
        this.fragment.removeLayoutListener(this);
    }
}

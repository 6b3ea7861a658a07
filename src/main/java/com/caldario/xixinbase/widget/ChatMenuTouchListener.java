/*
 * Touch listener that asks the container to collapse its open menus on every touch. It returns
 * false, so the touched view still handles the event.
 */
package com.caldario.xixinbase.widget;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch监听事件.
 */
class ChatMenuTouchListener implements View.OnTouchListener {
    final ChatMenuContainer container;

    ChatMenuTouchListener(ChatMenuContainer container) {
        this.container = container;
    }

    public boolean onTouch(View v, MotionEvent event) {
        container.collapseOpenMenus();
        return false;
    }
}

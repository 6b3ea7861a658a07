/*
 * Click handler for the button of one vertical chat menu. A click on the menu that is already open
 * collapses it. A click while another menu is open hides that menu and its container, then shows
 * this one.
 */
package com.caldario.xixinbase.widget;

import android.view.View;

import com.caldario.xixinbase.listener.SafeClickListener;

class ChatMenuItemClickListener extends SafeClickListener {
    final ChatMenuContainer container;
    final ChatMenuContainerVertical verticalMenu;

    ChatMenuItemClickListener(ChatMenuContainer container, int durationMs,
            ChatMenuContainerVertical verticalMenu) {
        // durationMs is passed unchanged to the SafeClickListener constructor.
        super(durationMs);
        this.container = container;
        this.verticalMenu = verticalMenu;
    }

    public void avertRepeatOnClick(View v) {
        boolean isShow = true;
        // With no active menu, or one that is not shown, isShow stays true and the code goes
        // straight to showing this menu.
        if (null != container.activeMenu && container.activeMenu.isMenuShown()){
            if (container.activeMenu == verticalMenu) {
                container.collapseOpenMenus();
                isShow = false;
            } else {
                // The container hidden here is made visible again by the check below before the
                // new menu shows.
                container.chatContainer.setVisibility(View.GONE);
                container.activeMenu.hide();
            }
        }

        if (isShow) {
            // 当容器处于不显示的时候就显示出来
            if (container.chatContainer.getVisibility() != View.VISIBLE) {
                container.chatContainer.setVisibility(View.VISIBLE);
            }
            verticalMenu.show();
            // Recorded as active so the next click can tell whether this menu is the open one.
            container.activeMenu = verticalMenu;
        }

    }
}

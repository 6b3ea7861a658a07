/*
 * Click handler for one public account menu entry in the chat menu bar. It hands its menu to the
 * container's clickCallback when one is set, and otherwise does nothing.
 */
package com.caldario.xixinbase.widget;

import android.view.View;

import com.caldario.xixinbase.listener.SafeClickListener;
import com.caldario.xixinbase.modules.relation.bean.PublicAccountMenu;

/**
 * 公众号菜单条目点击事件
 */
class PublicAccountMenuClickListener extends SafeClickListener {

    final ChatMenuContainer container;
    /**
     * Fixed at construction, so each entry view needs its own listener instance.
     */
    final PublicAccountMenu menu;

    PublicAccountMenuClickListener(ChatMenuContainer container,
                                   PublicAccountMenu menu) {
        this.container = container;
        this.menu = menu;
    }

    @Override
    public void avertRepeatOnClick(View v) {
        if (null != container.clickCallback) {
            container.clickCallback.onSelected(menu);
        }
    }
}

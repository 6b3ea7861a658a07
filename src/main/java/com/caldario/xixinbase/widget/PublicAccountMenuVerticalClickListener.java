/*
 * Click handler for an entry in the vertical public account pop-up. It passes the entry's menu to
 * the vertical container's clickCallback.
 */
package com.caldario.xixinbase.widget;

import android.view.View;

import com.caldario.xixinbase.listener.SafeClickListener;
import com.caldario.xixinbase.modules.relation.bean.PublicAccountMenu;

/**
 * 聊天界面 Public弹窗条目点击.
 */
class PublicAccountMenuVerticalClickListener extends SafeClickListener {
    final ChatMenuContainerVertical verticalContainer;
    final PublicAccountMenu menu;

    PublicAccountMenuVerticalClickListener(
            ChatMenuContainerVertical verticalContainer, PublicAccountMenu menu) {
        this.verticalContainer = verticalContainer;
        this.menu = menu;
    }

    @Override
    public void avertRepeatOnClick(View v) {
        // The callback is read at click time, so one set after this listener was built still
        // receives clicks.
        if (null != verticalContainer.clickCallback) {
            // 执行子类项点击事件
            verticalContainer.clickCallback.onSelected(menu);
        }
    }
}

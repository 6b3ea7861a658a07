package com.caldario.xixinbase.widget;

import com.caldario.xixinbase.modules.relation.bean.PublicAccountMenu;

/**
 * 点击Public子菜单条目事件.
 */
public interface OnPublicAccountMenuSelectedListener {

    /**
     * {@link OnPublicAccountMenuSelectedListener} 选中 Public Account menu item 事件监听.
     */
    void onSelected(PublicAccountMenu menu);
}

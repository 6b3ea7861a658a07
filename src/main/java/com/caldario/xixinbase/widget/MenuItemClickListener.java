/*
 * Single-selection click handler for the multi-line menu's text items, keeping the selected item
 * in menu.textView.
 */
package com.caldario.xixinbase.widget;

import android.view.View;
import android.widget.TextView;

/**
 * 菜单项点击监听
 */

class MenuItemClickListener implements View.OnClickListener {

    public void onClick(View view) {
        // Clicking the item that is already selected does nothing, not even the callback.
        if (view != menu.textView) {
            if (menu.callBack != null) {
                // Each item's tag must be a numeric string, which is parsed into the index passed
                // to callBack.
                menu.callBack.onItemSelected(Integer.parseInt(view.getTag().toString()), view);
            }
            view.setBackgroundDrawable(menu.menuSelectedBgDrawable);

            // The previous selection is reset to the plain menu colours before the clicked view,
            // which must be a TextView, becomes the new selection.
            if (menu.textView != null) {
                menu.textView.setBackgroundColor(menu.menuBgColor);
                menu.textView.setTextColor(menu.menuTextColor);
            }

            menu.textView = (TextView) view;
            menu.textView.setTextColor(menu.menuTextSelectedColor);
        }
    }

    MenuItemClickListener(RLMultiLineMenu menu) {
        super();
        this.menu = menu;
    }

    final RLMultiLineMenu menu;
}

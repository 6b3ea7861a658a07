/*
 * Animates an UnderLineMenu's scroller over 200 ms from its current x to the clicked view's left
 * edge; from x 50 to a view at 180, dx is 130.
 */
package com.caldario.xixinbase.widget;

import android.view.View;

class UnderLineMenuClickListener implements View.OnClickListener {
    final UnderLineMenu menu;

    UnderLineMenuClickListener(UnderLineMenu menu) {
        super();
        this.menu = menu;
    }

    public void onClick(View view) {
        int dx = view.getLeft() - menu.scroller.getCurrX();
        menu.scroller.startScroll(menu.scroller.getCurrX(), 0, dx, 0, 200);
        menu.invalidate();
    }
}

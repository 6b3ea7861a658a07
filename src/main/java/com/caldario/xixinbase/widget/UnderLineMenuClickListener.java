package com.caldario.xixinbase.widget;

import android.view.View;

class UnderLineMenuClickListener implements View.OnClickListener {
    final UnderLineMenu menu;

    UnderLineMenuClickListener(UnderLineMenu underlinemenu) {
        super();
        this.menu = underlinemenu;
    }

    public void onClick(View view) {
        // Distance to the clicked view's left edge: left 300 and currX 100 scroll 200 px over 200
        // ms.
        int i = view.getLeft() - menu.scroller.getCurrX();
        menu.scroller.startScroll(menu.scroller.getCurrX(), 0, i, 0, 200);
        menu.invalidate();
    }
}

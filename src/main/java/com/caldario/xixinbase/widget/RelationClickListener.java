package com.caldario.xixinbase.widget;

import android.view.View;

class RelationClickListener implements View.OnClickListener {
    /**
     * Passes this view's fixed index to selectItem on every click.
     */
    public void onClick(View view) {
        menu.selectItem(index);
    }

    RelationClickListener(RelationMenu2 relationmenu2, int i) {
        super();
        menu = relationmenu2;
        index = i;
    }

    final RelationMenu2 menu;
    final int index;
}

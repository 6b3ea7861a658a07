/*
 * Click listener bound to one item index; a click selects that item through menu.selectItem.
 */
package com.caldario.xixinbase.widget;

import android.view.View;

class RelationClickListener implements View.OnClickListener {
    public void onClick(View view) {
        menu.selectItem(index);
    }

    RelationClickListener(RelationMenu2 menu, int index) {
        super();
        this.menu = menu;
        this.index = index;
    }

    final RelationMenu2 menu;
    final int index;
}

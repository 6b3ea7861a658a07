/*
 * Adds a delete-family entry to DetailInfoFragment's pop-up menu when the response is true.
 */
package com.caldario.tp.modules.relation.ui;

import com.caldario.tp.hd.R;
import com.caldario.xixinbase.widget.PopupMenuItem;
import com.caldario.xixinbase.b.ResultCallback;

class DetailInfoFamilyMenuCallback extends ResultCallback {
    final DetailInfoFragment owner;

    DetailInfoFamilyMenuCallback(final DetailInfoFragment detailInfoFragment) {
        this.owner = detailInfoFragment;
    }

    @Override
    public void onSuccess(Object object) {
        // The payload is cast to Boolean, and false adds nothing.
        if (((Boolean) object).booleanValue()) {
            this.owner.setRightIcon(R.drawable.more_right_bg_selector);
            PopupMenuItem item = new PopupMenuItem();
            item.setTitle(this.owner.resolveString(R.string.del_family));
            // Inserts at menuIndex and then advances it. Entries added this way keep their order
            // of arrival and sit before any items already past that index.
            this.owner.menuItems.add(this.owner.menuIndex, item);
            this.owner.menuIndex++;
        }
    }
}

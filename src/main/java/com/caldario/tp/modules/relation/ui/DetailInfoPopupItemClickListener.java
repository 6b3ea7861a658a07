/*
 * Acts on the row picked in DetailInfoFragment's pop-up menu.
 */
package com.caldario.tp.modules.relation.ui;

import android.view.View;
import android.widget.AdapterView;

import com.caldario.tp.hd.R;
import com.caldario.xixinbase.widget.PopupMenuItem;

class DetailInfoPopupItemClickListener implements AdapterView.OnItemClickListener {
    final DetailInfoFragment owner;

    DetailInfoPopupItemClickListener(final DetailInfoFragment detailInfoFragment) {
        this.owner = detailInfoFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        PopupMenuItem item = (PopupMenuItem) adapterView.getItemAtPosition(position);
        // Entries are matched by title text against the resolved strings. This works because the
        // menu callbacks set the titles from these same resources.
        if (item.getTitle().equals(this.owner.resolveString(R.string.del_friend))) {
            this.owner.showDeleteFriendDialog();
        } else if (item.getTitle().equals(this.owner.resolveString(R.string.del_family))) {
            this.owner.showDeleteFamilyDialog();
        }
        // The menu is dismissed for every row, including rows that match neither title.
        this.owner.popupMenu.dismiss();
    }
}

/*
 * Handles a tap in the group detail pop-up menu. ClassMembersCallback sets the first row's title
 * to dismiss_group or exit_group, and that title picks the confirm dialog.
 */
package com.caldario.tp.modules.relation.ui;

import android.view.View;
import android.widget.AdapterView;

import com.caldario.tp.hd.R;

class GroupDetailMenuItemClickListener implements AdapterView.OnItemClickListener {
    final MoreDetailGroupFragment fragment;

    GroupDetailMenuItemClickListener(MoreDetailGroupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Rows other than 0, and titles matching neither string, open no dialog.
        switch (position) {
            case 0:
                if (this.fragment.resolveString(R.string.dismiss_group).equals(this.fragment.menuItems.get(0).getTitle())) {
                    this.fragment.showDismissDialog();
                    break;
                } else if (this.fragment.resolveString(R.string.exit_group).equals(this.fragment.menuItems.get(0).getTitle())) {
                    this.fragment.showExitDialog();
                    break;
                }
        }
        // The menu closes on every tap.
        this.fragment.popMenu.dismiss();
    }
}

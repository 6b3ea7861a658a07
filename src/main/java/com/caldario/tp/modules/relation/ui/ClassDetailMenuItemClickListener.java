/*
 * Handles a tap in the class detail page's pop-up menu. Only the first row acts, and the dialog it
 * opens depends on that row's current title.
 */
package com.caldario.tp.modules.relation.ui;

import android.view.View;
import android.widget.AdapterView;

import com.caldario.tp.hd.R;

class ClassDetailMenuItemClickListener implements AdapterView.OnItemClickListener {
    final MoreDetailClassFragment fragment;

    ClassDetailMenuItemClickListener(MoreDetailClassFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Row 0 is matched by its title text: the quit_class_group string opens the dissolve
        // dialog and exit_class_group opens the exit dialog. Any other title, or any other row,
        // opens nothing.
        switch (position) {
            case 0:
                if (this.fragment.resolveString(R.string.quit_class_group).equals(this.fragment.menuItems.get(0)
                        .getTitle())) {
                    this.fragment.showDissolveDialog();
                    break;
                } else if (this.fragment.resolveString(R.string.exit_class_group).equals(
                        this.fragment.menuItems.get(0).getTitle())) {
                    this.fragment.showExitDialog();
                    break;
                }
        }
        // Reached for every position, so the menu always closes after a tap.
        this.fragment.popMenu.dismiss();
    }
}

/*
 * Shows the class detail page's pop-up menu under the title bar's right button when that button is
 * tapped.
 */
package com.caldario.tp.modules.relation.ui;

import android.view.View;
import android.view.ViewGroup.LayoutParams;

import com.caldario.tp.hd.R;
import com.caldario.tp.ui.RightClickListener;

class ClassDetailTitleActionListener implements RightClickListener {
    final MoreDetailClassFragment fragment;

    ClassDetailTitleActionListener(MoreDetailClassFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRightClick(View view) {
        // A tap before the fragment builds popMenu does nothing. The menu's y offset and width
        // come from dimension resources, and its height wraps its rows.
        if (this.fragment.popMenu != null) {
            this.fragment.popMenu.showAt(view, 0, view.getResources().getDimensionPixelSize(R.dimen.right_popmenu_y_offset), view
                    .getResources().getDimensionPixelSize(R.dimen.right_popmenu_width), LayoutParams.WRAP_CONTENT);
        }
    }
}

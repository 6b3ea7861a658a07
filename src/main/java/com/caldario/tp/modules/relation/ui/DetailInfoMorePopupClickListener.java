/*
 * Opens DetailInfoFragment's pop-up menu from the title bar's right button.
 */
package com.caldario.tp.modules.relation.ui;

import android.view.View;
import android.view.ViewGroup.LayoutParams;

import com.caldario.tp.hd.R;
import com.caldario.tp.ui.RightClickListener;

class DetailInfoMorePopupClickListener implements RightClickListener {
    final DetailInfoFragment owner;

    DetailInfoMorePopupClickListener(final DetailInfoFragment detailInfoFragment) {
        this.owner = detailInfoFragment;
    }

    @Override
    public void onRightClick(View v) {
        // A null popupMenu makes the tap do nothing.
        if (this.owner.popupMenu != null) {
            // Anchored to the tapped view, with x offset 0 and the y offset and width taken from
            // dimension resources.
            this.owner.popupMenu.showAt(v, 0, v.getResources().getDimensionPixelSize(R.dimen.right_popmenu_y_offset), v.getResources().getDimensionPixelSize(R.dimen.right_popmenu_width), LayoutParams.WRAP_CONTENT);
        }
    }
}

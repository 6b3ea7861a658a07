/*
 * Shows the fragment's filter popup anchored to the clicked right title button. Its size and
 * offset come from dimension resources.
 */
package com.caldario.tp.modules.relation.ui;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup.LayoutParams;

import com.caldario.tp.hd.R;
import com.caldario.tp.ui.RightClickListener;

class ShowPopupMenuCallback implements RightClickListener {
    final ClassMemberListFragment fragment;
    ShowPopupMenuCallback(ClassMemberListFragment classfragment){
        this.fragment = classfragment;
    }
        @Override
        public void onRightClick(View v) {
            Resources res = v.getResources();
            // There is no horizontal shift. The vertical offset and the width are right_popmenu
            // dimensions converted to pixels for the screen density, and the height wraps the
            // popup's content.
            int dx = 0;
            int dy = res.getDimensionPixelSize(R.dimen.right_popmenu_y_offset);
            int wd = res.getDimensionPixelSize(R.dimen.right_popmenu_width);
            int hg = LayoutParams.WRAP_CONTENT;
            fragment.filterPopup.showAt(v, dx, dy, wd, hg);
        }
}

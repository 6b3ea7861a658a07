/*
 * Right-button handler for GroupFragment's title bar that shows the fragment's dialog, passing the
 * clicked view to dialog.show.
 */
package com.caldario.tp.modules.relation.ui;

import android.view.View;

import com.caldario.tp.ui.RightClickListener;

class GroupHeaderClickListener implements RightClickListener {
    final GroupFragment groupFragment;

    GroupHeaderClickListener(final GroupFragment fragment) {
        groupFragment = fragment;
    }

    @Override
    public void onRightClick(final View v) {
        groupFragment.dialog.show(v);
    }
}

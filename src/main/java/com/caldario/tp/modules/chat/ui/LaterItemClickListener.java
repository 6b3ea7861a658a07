/*
 * Maps taps on the fragment's popup menu rows to actions by row position, then closes the popup.
 */
package com.caldario.tp.modules.chat.ui;

import android.view.View;
import android.widget.AdapterView;

import com.caldario.tp.hd.R;
import com.caldario.tp.ui.BaseStartDiscussionGroupFragment;
import com.caldario.tp.utils.BaseJumpManager;

class LaterItemClickListener implements AdapterView.OnItemClickListener {
    final LaterFragment laterFragment;

    LaterItemClickListener(LaterFragment laterFragment) {
        this.laterFragment = laterFragment;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Positions 0 to 4 each open a screen; any other position opens nothing but still reaches
        // the dismiss below.
        switch(position) {
            case 0:
                // Clears the shared static selection before opening the discussion-group screen.
                BaseStartDiscussionGroupFragment.clearSelection();
                this.laterFragment.openStartDiscussionGroupWithType(R.string.close, 1, 1);
                break;
            case 1:
                this.laterFragment.openAddFriend(R.string.close);
                break;
            case 2:
                this.laterFragment.getMainActivity().openScanner();
                break;
            case 3:
                BaseJumpManager.jumpToP1PDefault(this.laterFragment.getActivity(), R.string.app_name);
                break;
            case 4:
                BaseJumpManager.jumpToScanImageFragment(this.laterFragment, R.string.app_name, 1, 1);
        }

        // Runs after every tap, whichever row was hit.
        this.laterFragment.popupMenu.dismiss();
    }
}

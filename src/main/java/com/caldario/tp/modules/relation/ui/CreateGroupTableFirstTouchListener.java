/*
 * Touch handler that moves focus to the group name field and hides the soft keyboard when its view
 * is touched.
 */
package com.caldario.tp.modules.relation.ui;

import android.view.MotionEvent;
import android.view.View;

import com.caldario.tp.utils.TPUtils;

class CreateGroupTableFirstTouchListener implements View.OnTouchListener {
    final CreateGroupTableFragment owner;

    CreateGroupTableFirstTouchListener(final CreateGroupTableFragment createGroupTableFragment) {
        this.owner = createGroupTableFragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        this.owner.groupNameEdit.requestFocus();
        TPUtils.hideSoftInput(v);
        // Returning false leaves the event unconsumed, so the touched view still handles it as
        // usual.
        return false;
    }
}

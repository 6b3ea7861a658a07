/*
 * Touch handler that takes focus away from the group search box and returns false, so the touched
 * view still handles the touch normally.
 */
package com.caldario.tp.modules.relation.ui;

import android.view.MotionEvent;
import android.view.View;

class AddGroupFocusTouchListener implements View.OnTouchListener {

    final AddGroupFragment fragment;

    AddGroupFocusTouchListener(AddGroupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        fragment.searchInput.clearFocus();
        return false;
    }

}

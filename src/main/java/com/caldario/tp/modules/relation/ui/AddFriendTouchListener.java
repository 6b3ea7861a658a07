package com.caldario.tp.modules.relation.ui;

import android.view.MotionEvent;
import android.view.View;

import com.caldario.tp.utils.TPUtils;

class AddFriendTouchListener implements View.OnTouchListener {
    final AddFriendFragment fragment;

    AddFriendTouchListener(AddFriendFragment addFriendFragment) {
        super();
        this.fragment = addFriendFragment;
    }

    /**
     * Focus moves to the search box and the keyboard is hidden. Returning false lets the touch
     * continue to the view's normal handling.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        fragment.searchInput.requestFocus();
        TPUtils.hideSoftInput(v);
        return false;
    }
}

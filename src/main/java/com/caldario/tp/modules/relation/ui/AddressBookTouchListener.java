package com.caldario.tp.modules.relation.ui;

import android.view.MotionEvent;
import android.view.View;

import com.caldario.tp.utils.TPUtils;

class AddressBookTouchListener implements View.OnTouchListener {
    final AddressBookFragment fragment;

    AddressBookTouchListener(AddressBookFragment addressBookFragment) {
        super();
        this.fragment = addressBookFragment;
    }

    /**
     * Hides the keyboard, then moves focus to the search box. Returning false lets the touch pass
     * on.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        TPUtils.hideSoftInput(v);

        fragment.searchInput.requestFocus();
        return false;
    }
}

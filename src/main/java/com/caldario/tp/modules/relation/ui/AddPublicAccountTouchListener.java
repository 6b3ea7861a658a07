/*
 * Touch handler that hides the soft keyboard, gives focus back to the search box and returns
 * false, so the touched view still gets the touch.
 */
package com.caldario.tp.modules.relation.ui;

import android.view.MotionEvent;
import android.view.View;

import com.caldario.tp.utils.TPUtils;

class AddPublicAccountTouchListener implements View.OnTouchListener {

    final AddPublicAccountFragment fragment;

    AddPublicAccountTouchListener(AddPublicAccountFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        TPUtils.hideSoftInput(v);
        fragment.searchInput.requestFocus();
        return false;
    }
}

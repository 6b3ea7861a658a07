/*
 * Touch handler that hides the soft keyboard for the touched view and returns false, so the touch
 * still reaches that view.
 */
package com.caldario.tp.modules.relation.ui;

import android.view.MotionEvent;
import android.view.View;

import com.caldario.tp.utils.TPUtils;

class AddGroupTouchListener implements View.OnTouchListener {

    final AddGroupFragment fragment;

    AddGroupTouchListener(AddGroupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        TPUtils.hideSoftInput(v);
        return false;
    }

}

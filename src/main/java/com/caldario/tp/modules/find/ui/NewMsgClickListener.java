/*
 * Click adapter that hands every click, whatever view it came from, to
 * NewMsgFragment.onActionClick.
 */
package com.caldario.tp.modules.find.ui;

import android.view.View;

import com.caldario.tp.callback.ViewClickListener;

class NewMsgClickListener implements ViewClickListener {
    final NewMsgFragment fragment;

    NewMsgClickListener(NewMsgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.onActionClick();
    }
}

/*
 * View click handler that closes SelectmemberActivity without setting a result.
 */
package com.caldario.tp.modules.desk.ui;

import android.view.View;

import com.caldario.tp.callback.ViewClickListener;

class CloseClickListener implements ViewClickListener {

    final SelectmemberActivity activity;

    CloseClickListener(SelectmemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}

/*
 * Routes a click to the activity's jumpToTakePhoto through SafeClickListener's avertRepeatOnClick
 * hook, doing no other work.
 */
package com.caldario.tp.ui;

import android.view.View;

import com.caldario.xixinbase.listener.SafeClickListener;

class P1PRepeatClickListener extends SafeClickListener {
    private final P1PActivity activity;

    P1PRepeatClickListener(P1PActivity activity) {
        this.activity = activity;
    }

    @Override
    public void avertRepeatOnClick(View v) {
        activity.jumpToTakePhoto();
    }
}

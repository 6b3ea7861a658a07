/*
 * Forwards menu clicks to the activity's onMenuClick through SafeClickListener's
 * avertRepeatOnClick hook rather than onClick itself.
 */
package com.caldario.tp.ui;

import android.view.View;

import com.caldario.xixinbase.listener.SafeClickListener;

class P1PClickListener extends SafeClickListener {
    private final P1PActivity activity;

    P1PClickListener(P1PActivity activity) {
        this.activity = activity;
    }

    @Override
    public void avertRepeatOnClick(View v) {
        activity.onMenuClick(v);
    }
}

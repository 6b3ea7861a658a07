/*
 * Handles the relocate click through SafeClickListener's avertRepeatOnClick hook. It asks the
 * activity's location client for a new location and shows the title progress bar.
 */
package com.caldario.tp.modules.chat.ui;

import android.view.View;

import com.caldario.xixinbase.listener.SafeClickListener;

class RelocateClickListener extends SafeClickListener {

    final MyLocationActivity activity;

    RelocateClickListener(MyLocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void avertRepeatOnClick(View v) {
        activity.locationClient.requestLocation();
        activity.showProgressBarInTitle();
    }

}

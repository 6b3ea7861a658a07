/*
 * Saves every check change of the watched button as the isSameShare boolean preference through
 * AppStorage, so the choice persists.
 */
package com.caldario.tp.modules.find.ui;

import android.widget.CompoundButton;

import com.caldario.libs.utils.AppStorage;

class PublishCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final PublishActivity activity;

    PublishCheckedListener(PublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView,
            boolean isChecked) {
        AppStorage.putBooleanPref("isSameShare", isChecked);
    }
}

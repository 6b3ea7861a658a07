/*
 * Ignores the click. Unlike SettingDismissClickListener it makes no dismiss call, and the activity
 * it holds is unused.
 */
package com.caldario.tp.modules.settings.ui;

import android.content.DialogInterface;

class SettingNoOpClickListener implements DialogInterface.OnClickListener {
    final SettingActivity settingActivity;

    SettingNoOpClickListener(SettingActivity activity) {
        settingActivity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // NO OP!
    }
}

/*
 * Closes the SettingActivity dialog it is attached to and takes no other action; the activity
 * reference it holds is not used.
 */
package com.caldario.tp.modules.settings.ui;

import android.content.DialogInterface;

class SettingDismissClickListener implements DialogInterface.OnClickListener {
    final SettingActivity settingActivity;

    SettingDismissClickListener(SettingActivity activity) {
        settingActivity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

/*
 * Confirms the clear-chat-data dialog in SettingActivity by queuing a ClearDataTask on the
 * database thread, only when user info exists. The dialog is dismissed either way.
 */
package com.caldario.tp.modules.settings.ui;

import android.content.DialogInterface;

class SettingClearDataClickListener implements DialogInterface.OnClickListener {
    final SettingActivity settingActivity;

    SettingClearDataClickListener(SettingActivity activity) {
        settingActivity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (settingActivity.getUserInfo() != null) {
            settingActivity.executeDBThread(new ClearDataTask(this), 10);
        }
        dialog.dismiss();
    }
}

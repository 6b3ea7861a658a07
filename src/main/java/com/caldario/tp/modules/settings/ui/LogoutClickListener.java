/*
 * Confirms logout from the settings dialog. The dialog is dismissed and SettingActivity finished
 * before LogoutManager.logout runs with that activity as its argument.
 */
package com.caldario.tp.modules.settings.ui;

import android.content.DialogInterface;

import com.caldario.tp.utils.LogoutManager;

/**
 * 注销确定按钮监听
 */
class LogoutClickListener implements DialogInterface.OnClickListener {
    final SettingActivity settingActivity;

    LogoutClickListener(SettingActivity activity) {
        settingActivity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        settingActivity.finish();
        LogoutManager.logout(settingActivity);
    }
}

/*
 * Reacts to the step that follows a password change in ChangepwdActivity. onStart hides the title
 * progress bar and opens the success screen through SettingJumpManager, while onError hides it and
 * shows a long toast with the code.
 */
package com.caldario.tp.modules.settings.ui;

import android.widget.Toast;

import com.caldario.libs.widget.CustomToast;
import com.caldario.tp.modules.settings.manager.SettingJumpManager;
import com.caldario.xixinbase.b.ResultCallback;

class ChangepwdLogoutCallback extends ResultCallback {
    final ChangepwdActivity changepwdActivity;

    ChangepwdLogoutCallback(ChangepwdActivity activity) {
        changepwdActivity = activity;
    }

    @Override
    public void onStart() {
        changepwdActivity.hideProgressBarInTitle();
        SettingJumpManager.openChangePwdSuccess(changepwdActivity);
    }

    @Override
    public void onError(int errorCode) {
        changepwdActivity.hideProgressBarInTitle();
        CustomToast.makeText(changepwdActivity, "请求失败,errCode:" + errorCode, Toast.LENGTH_LONG).show();
    }
}

/*
 * Handles the reply to the first password-change request in ChangepwdActivity and, when it starts,
 * chains the next call.
 */
package com.caldario.tp.modules.settings.ui;

import com.caldario.tp.hd.R;
import com.caldario.libs.widget.CustomToast;
import com.caldario.xixinbase.b.ResultCallback;

class ChangepwdSubmitCallback extends ResultCallback {
    final ChangepwdActivity changepwdActivity;
    final String newPassword;

    ChangepwdSubmitCallback(ChangepwdActivity activity, String newPassword) {
        changepwdActivity = activity;
        this.newPassword = newPassword;
    }

    @Override
    public void onStart() {
        changepwdActivity.hideProgressBarInTitle();
        // newPassword is stored in pendingAccount first. That field is then passed to
        // changePassword as its first argument, with the current text of newPwdInput as the
        // second.
        changepwdActivity.pendingAccount = newPassword;
        changepwdActivity.changePassword(changepwdActivity.pendingAccount,
                changepwdActivity.newPwdInput.getText().toString());
    }

    @Override
    public void onError(int errorCode) {
        changepwdActivity.hideProgressBarInTitle();
        CustomToast.makeText(changepwdActivity,
                changepwdActivity.getString(R.string.password_err)).show();
        changepwdActivity.showInputError(changepwdActivity.oldPwdInput,
                R.string.password_err);
    }
}

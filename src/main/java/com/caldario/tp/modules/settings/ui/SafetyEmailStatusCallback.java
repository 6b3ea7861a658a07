/*
 * Turns the reply to an email-binding status query into SafetycountActivity's mail row. The row's
 * progress spinner is hidden and the row re-enabled, and its text plus the mailBound and
 * mailVerified flags are set from the result code and the returned IsBindEmailBean. Branches that
 * touch the flags set both at once, so the activity can tell the states apart.
 */
package com.caldario.tp.modules.settings.ui;

import android.view.View;
import android.widget.Toast;

import com.caldario.tp.hd.R;
import com.caldario.libs.widget.CustomToast;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.setting.bean.IsBindEmailBean;

class SafetyEmailStatusCallback extends ResultCallback {
    final SafetycountActivity safetyActivity;

    SafetyEmailStatusCallback(SafetycountActivity activity) {
        safetyActivity = activity;
    }

    @Override
    public void onProgress(Object object, int errorCode) {
        safetyActivity.mailProgress.setVisibility(View.GONE);
        safetyActivity.mailLayout.setEnabled(true);
        // With code 0, a non-empty address is shown and sets mailBound, and a null or empty
        // address shows mail_no_binding and clears both flags. A null bean shows that same text
        // but leaves the flags and boundMail unchanged.
        if (errorCode == 0) {
            if (object == null) {
                safetyActivity.mailCountText.setText(safetyActivity.getString(R.string.mail_no_binding));
            } else {
                IsBindEmailBean bindEmailBean = (IsBindEmailBean) object;
                safetyActivity.boundMail = bindEmailBean.getEmail();
                if (safetyActivity.boundMail != null && !"".equals(safetyActivity.boundMail)) {
                    if (errorCode == 0) {
                        safetyActivity.mailBound = true;
                        safetyActivity.mailVerified = false;
                        safetyActivity.mailCountText.setText(safetyActivity.boundMail);
                    } else {
                        safetyActivity.mailCountText.setText(safetyActivity.boundMail);
                        safetyActivity.mailBound = false;
                        safetyActivity.mailVerified = true;
                    }
                } else {
                    safetyActivity.mailCountText.setText(safetyActivity.getString(R.string.mail_no_binding));
                    safetyActivity.mailVerified = false;
                    safetyActivity.mailBound = false;
                }
            }
        } else if (errorCode == 4109) {
            safetyActivity.mailCountText.setText(safetyActivity.getString(R.string.mail_no_binding));
            safetyActivity.mailVerified = false;
            safetyActivity.mailBound = false;
        } else if (errorCode == 4108) {
            // For code 4108 the address goes into boundMail, the row shows mail_verify, and only
            // mailVerified is set.
            IsBindEmailBean bindEmailBean = (IsBindEmailBean) object;
            safetyActivity.boundMail = bindEmailBean.getEmail();
            safetyActivity.mailCountText.setText(safetyActivity.getString(R.string.mail_verify));
            safetyActivity.mailBound = false;
            safetyActivity.mailVerified = true;
        } else {
            // Any other code, like 4109 above, shows mail_no_binding and clears both flags.
            safetyActivity.mailCountText.setText(safetyActivity.getString(R.string.mail_no_binding));
            safetyActivity.mailVerified = false;
            safetyActivity.mailBound = false;
        }
    }

    @Override
    public void onError(int errorCode) {
        safetyActivity.mailLayout.setEnabled(true);
        CustomToast.makeText(safetyActivity, "请求失败,errCode:" + errorCode, Toast.LENGTH_SHORT).show();
        // On error the flags and boundMail keep their previous values; only the text and spinner
        // change.
        safetyActivity.mailCountText.setText(safetyActivity.getString(R.string.mail_no_binding));
        safetyActivity.mailProgress.setVisibility(View.GONE);
    }
}

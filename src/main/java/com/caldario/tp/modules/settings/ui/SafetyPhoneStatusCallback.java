/*
 * Turns the reply to a phone-binding status query into SafetycountActivity's phone row, setting
 * its text, boundPhone and the phoneBound flag. Both callbacks hide the phone spinner and the
 * title progress bar and re-enable the row, so it can be tapped again whatever the outcome.
 */
package com.caldario.tp.modules.settings.ui;

import android.view.View;

import com.caldario.tp.hd.R;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.setting.bean.IsBindPhoneBean;

class SafetyPhoneStatusCallback extends ResultCallback {
    final SafetycountActivity safetyActivity;

    SafetyPhoneStatusCallback(SafetycountActivity activity) {
        safetyActivity = activity;
    }

    @Override
    public void onSuccess(Object object) {
        safetyActivity.phoneProgress.setVisibility(View.GONE);
        safetyActivity.hideProgressBarInTitle();
        // A null result shows no_binding but leaves phoneBound and boundPhone as they were, unlike
        // the empty-number case below.
        if (object == null) {
            safetyActivity.phoneNumberText.setText(safetyActivity.getString(R.string.no_binding));
        } else {
            IsBindPhoneBean bindPhoneBean = (IsBindPhoneBean) object;
            safetyActivity.boundPhone = bindPhoneBean.getMobile();
            // An empty or missing number shows unbound and clears phoneBound, as onError
            // does.
            if (safetyActivity.boundPhone != null && !"".equals(safetyActivity.boundPhone)) {
                safetyActivity.phoneNumberText.setText(safetyActivity.boundPhone);
                safetyActivity.phoneBound = true;
            } else {
                safetyActivity.phoneNumberText.setText(safetyActivity.getString(R.string.no_binding));
                safetyActivity.phoneBound = false;
            }
        }
        // The row is re-enabled last, after the text and flag are final.
        safetyActivity.phoneLayout.setEnabled(true);
    }

    @Override
    public void onError(int errorCode) {
        safetyActivity.hideProgressBarInTitle();
        safetyActivity.phoneLayout.setEnabled(true);
        safetyActivity.phoneProgress.setVisibility(View.GONE);
        safetyActivity.phoneNumberText.setText(safetyActivity.getString(R.string.no_binding));
        // onError clears phoneBound but leaves boundPhone unchanged.
        safetyActivity.phoneBound = false;
    }
}

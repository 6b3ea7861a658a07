/*
 * Reports an update check from SettingActivity. The update spinner is hidden, then the first
 * result value picks a toast or brings the spinner back.
 */
package com.caldario.tp.modules.settings.ui;

import android.view.View;
import android.widget.Toast;

import com.caldario.tp.hd.R;
import com.caldario.libs.widget.CustomToast;
import com.caldario.xixinbase.util.UpdateCallback;

class UpdateCheckCallback extends UpdateCallback {
    final SettingActivity settingActivity;

    UpdateCheckCallback(SettingActivity activity) {
        settingActivity = activity;
    }

    @Override
    public void onResult(Object... params) {
        settingActivity.updateProgress.setVisibility(View.GONE);
        if (params != null && params.length > 0) {
            // The literals autobox to Integer, so only Integer values match. -1 shows updateerror,
            // 1 shows alreadylatest, and 2 shows the spinner again. Any other value, or no params,
            // leaves the spinner hidden.
            if (params[0].equals(-1)) {
                CustomToast
                        .makeText(settingActivity, settingActivity.getString(R.string.updateerror),
                                Toast.LENGTH_SHORT, true).show();
            } else if (params[0].equals(1)) {
                CustomToast
                        .makeText(settingActivity, settingActivity.getString(R.string.alreadylatest),
                                Toast.LENGTH_SHORT, true).show();
            } else if (params[0].equals(2)) {
                settingActivity.updateProgress.setVisibility(View.VISIBLE);
            }
        }
    }
}

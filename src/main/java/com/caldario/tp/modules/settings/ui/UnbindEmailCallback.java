/*
 * Handles the reply to an email unbind request from WriteMailActivity. Both callbacks hide the
 * title progress bar and re-enable the unbind button, and only the start path closes the activity.
 */
package com.caldario.tp.modules.settings.ui;

import android.widget.Toast;

import com.caldario.tp.hd.R;
import com.caldario.libs.widget.CustomToast;
import com.caldario.xixinbase.b.ResultCallback;

class UnbindEmailCallback extends ResultCallback {
    final WriteMailActivity writeMailActivity;

    UnbindEmailCallback(WriteMailActivity activity) {
        writeMailActivity = activity;
    }

    /**
     * Start is treated as success: a toast, then unbindResultCode is returned as the result code before
     * finishing.
     */
    @Override
    public void onStart() {
        writeMailActivity.hideProgressBarInTitle();
        CustomToast.makeText(writeMailActivity, R.string.unbind_phone_success, Toast.LENGTH_SHORT).show();
        writeMailActivity.unbindButton.setEnabled(true);
        // setResult must come before finish so the caller receives unbindResultCode.
        writeMailActivity.setResult(writeMailActivity.unbindResultCode);
        writeMailActivity.finish();
    }

    @Override
    public void onError(int errorCode) {
        writeMailActivity.hideProgressBarInTitle();
        CustomToast.makeText(writeMailActivity, "请求失败,errCode:" + errorCode, Toast.LENGTH_SHORT).show();
        // On error the activity stays open with the button re-enabled, so the request can be sent
        // again.
        writeMailActivity.unbindButton.setEnabled(true);
    }
}

/*
 * Runs when the upload progress dialog is cancelled. It sets the shared DeskRequests.uploading
 * flag, shows a cancel toast and logs the event.
 */
package com.caldario.tp.modules.desk.ui;

import android.content.DialogInterface;
import android.widget.Toast;

import com.caldario.libs.utils.Logger;
import com.caldario.libs.widget.CustomToast;
import com.caldario.tp.hd.R;
import com.caldario.xixinbase.modules.desk.net.DeskRequests;

class UploadCancelListener implements DialogInterface.OnCancelListener {

    final AddVideoActivity activity;

    UploadCancelListener(AddVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        DeskRequests.uploading = true;
        // The toast is created once and stored on the activity, so repeated cancels reuse the same
        // instance.
        if (activity.toast == null) {
            activity.toast = CustomToast.makeText(activity, R.string.cancel_upload, Toast.LENGTH_SHORT, true)
                    .setType(1);
        }
        activity.toast.show();
        Logger.log("TPBaseActivity", "取消上传");
    }
}

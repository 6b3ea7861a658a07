/*
 * Posted by FragmentShareCallback after a successful batch send. On the UI thread, it shows the
 * long success toast with type 2 and then finishes the captured activity, closing the sharing
 * screen.
 */
package com.caldario.tp.utils;

import android.app.Activity;
import android.widget.Toast;

import com.caldario.libs.widget.CustomToast;
import com.caldario.tp.hd.R;

class ShareSuccessRunnable implements Runnable {
    final FragmentShareCallback callback;
    final Activity activity;

    ShareSuccessRunnable(FragmentShareCallback callback, Activity activity) {
        this.callback = callback;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity != null) {
            CustomToast.makeText(activity, R.string.toast_share_success, Toast.LENGTH_LONG, true).setType(2).show();
            activity.finish();
        }
    }
}

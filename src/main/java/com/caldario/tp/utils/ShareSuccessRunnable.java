package com.caldario.tp.utils;

import android.app.Activity;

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
            CustomToast.makeText(activity, R.string.toast_share_success, 1, true).setType(2).show();
            activity.finish();
        }
    }
}

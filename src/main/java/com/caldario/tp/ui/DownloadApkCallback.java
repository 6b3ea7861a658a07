/*
 * Update callback that reports a failed APK download to the user with a long custom toast of type
 * 0.
 */
package com.caldario.tp.ui;

import android.widget.Toast;

import com.caldario.libs.widget.CustomToast;
import com.caldario.tp.hd.R;
import com.caldario.xixinbase.util.UpdateCallback;

    class DownloadApkCallback extends UpdateCallback {

        final MainActivity activity;

        DownloadApkCallback(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onResult(Object... params) {
            // Acts only when at least two params arrive and the second, turned into a string,
            // equals "-2"; null params, a single param or any other value show nothing.
            if (params != null
                    && params.length > 1
                    && (params[1] + "").equals("-2")) {
                CustomToast.makeText(activity,
                        R.string.download_apk_failed,
                        Toast.LENGTH_LONG,
                        true)
                        .setType(0)
                        .show();
            }
        }
    }

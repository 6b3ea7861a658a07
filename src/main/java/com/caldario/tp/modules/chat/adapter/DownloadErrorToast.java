/*
 * Runnable posted by FavoriteDownloadCallback on failure. It shows the download-error toast with
 * type 0, reaching the activity through the callback's adapter and fragment.
 */
package com.caldario.tp.modules.chat.adapter;

import android.widget.Toast;

import com.caldario.libs.widget.CustomToast;
import com.caldario.tp.hd.R;

class DownloadErrorToast implements Runnable {

    final FavoriteDownloadCallback callback;

    DownloadErrorToast(final FavoriteDownloadCallback downloadCallback) {
        super();
        callback = downloadCallback;
    }

    public void run() {
        CustomToast.makeText(callback.chatPanel.chatFragment.getActivity(), R.string.download_error, Toast.LENGTH_SHORT, true).setType(0).show();
    }
}

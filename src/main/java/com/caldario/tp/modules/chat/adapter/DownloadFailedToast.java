/*
 * Runnable posted by VideoDownloadCallback on failure. It shows the download-failed toast,
 * reaching the adapter's context through the callback's owning VideoClickListener.
 */
package com.caldario.tp.modules.chat.adapter;

import android.widget.Toast;

import com.caldario.libs.widget.CustomToast;
import com.caldario.tp.hd.R;

class DownloadFailedToast implements Runnable {

    final VideoDownloadCallback owner;

    DownloadFailedToast(final VideoDownloadCallback callback) {
        super();
        owner = callback;
    }

    public void run() {
        CustomToast.makeText(owner.owner.chatPanel.context, R.string.download_failed, Toast.LENGTH_SHORT, true).show();
    }
}

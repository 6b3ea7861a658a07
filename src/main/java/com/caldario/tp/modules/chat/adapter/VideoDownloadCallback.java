/*
 * Chained download callback for VideoClickListener. On success it opens the player with the stored
 * sender flag. On error it logs the code, clears the adapter's editable flag so later video clicks
 * work again, and posts DownloadFailedToast to the UI thread.
 */
package com.caldario.tp.modules.chat.adapter;

import com.caldario.libs.utils.Logger;
import com.caldario.msgcloud.callback.ValueHolder;

class VideoDownloadCallback extends ValueHolder {

    final VideoClickListener owner;

    final boolean isSelf;

    VideoDownloadCallback(final VideoClickListener listener, final boolean senderFlag) {
        super();
        owner = listener;
        isSelf = senderFlag;
    }

    @Override
    public void onComplete(final Object result) {
        owner.chatPanel.openVideoPlayer(owner.message, isSelf);
    }

    @Override
    public void onError(final int errCode, final Object cb) {
        super.onError(errCode, cb);
        Logger.d("debug", "errCode=" + errCode);
        owner.chatPanel.editable = false;
        owner.chatPanel.chatFragment.getActivity().runOnUiThread(new DownloadFailedToast(this));
    }
}

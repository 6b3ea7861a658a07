/*
 * Tracks the download of one chat message's media. Each progress update writes a percentage into
 * the message and into the seek bar of the ChatViewHolder held as this ValueHolder's value. On
 * success the message gets status 3 and its local path, and the optional chained callback is told.
 * The list is then refreshed through the adapter's handler and the message is saved. On error the
 * message also gets status 3, and the handler both refreshes the list and shows the download-error
 * toast.
 */
package com.caldario.tp.modules.chat.adapter;

import android.widget.ProgressBar;

import com.caldario.msgcloud.callback.ValueHolder;
import com.caldario.xixinbase.modules.chat.bean.MediaInfo;
import com.caldario.xixinbase.modules.chat.bean.MessageData;
import com.caldario.xixinbase.modules.chat.messagestore.MessageDao;

class MediaDownloadCallback extends ValueHolder {

    final MessageListAdapter chatPanel;

    final MessageData message;

    final MediaInfo mediaInfo;

    final String localPath;

    final ValueHolder callback;

    MediaDownloadCallback(final MessageListAdapter chatPanelAdapter, final MessageData messageData, final MediaInfo mediaData, final String filePath, final ValueHolder cb) {
        super();
        chatPanel = chatPanelAdapter;
        message = messageData;
        mediaInfo = mediaData;
        localPath = filePath;
        callback = cb;
    }

    @Override
    public void onComplete(final Object result) {
        message.setDuStatus(3);
        mediaInfo.setLocalPath(localPath);
        if (callback != null) {
            // The chained callback, when given, runs before the refresh is queued and before the
            // message is saved.
            callback.onComplete(result);
        }
        // Code 8 makes ChatHandler call notifyDataSetChanged on its own thread.
        chatPanel.uiHandler.sendEmptyMessage(8);
        MessageDao.updateMessage(message);
    }

    @Override
    public void onError(final int errorCode, final Object object) {
        message.setDuStatus(3);
        chatPanel.uiHandler.sendEmptyMessage(8);
        // Code 10 shows the download-error toast if the fragment's activity is still live.
        chatPanel.uiHandler.sendEmptyMessage(10);
    }

    @Override
    public void onProgress(final long current, final long total, final Object obj) {
        final ProgressBar loadingBar = ((ChatViewHolder) getValue()).seekBar;
        // Updates are skipped when the total is zero, since the division would fail, and when the
        // row has no seek bar.
        if (total != 0L && loadingBar != null) {
            // Example: 300 of 1200 bytes gives 100*300/1200 = 25. Multiplying before dividing
            // keeps the integer math from truncating, while 10 of 1200 still gives 0, which the
            // next step raises to 17.
            message.setMediadownUpPercent((int) (100L * current / total));
            // keep a small visible minimum while downloading
            if (message.getMediadownUpPercent() < 17) {
                message.setMediadownUpPercent(17);
            }
            loadingBar.setProgress(message.getMediadownUpPercent());
        }
    }
}

/*
 * Click handler for a video message. The adapter's editable flag serves as a busy mark: a click is
 * ignored while it is true, the first click sets it, and VideoDownloadCallback clears it when a
 * download fails. The click marks an unread message read and works out whether the current user
 * sent it. Unless the download status is 1, it then plays a file already on disk, or first
 * downloads the file through the adapter with a VideoDownloadCallback.
 */
package com.caldario.tp.modules.chat.adapter;

import android.view.View;

import com.caldario.libs.utils.Logger;
import com.caldario.xixinbase.modules.chat.bean.MediaInfo;
import com.caldario.xixinbase.modules.chat.bean.MessageData;
import com.caldario.xixinbase.modules.chat.dao.ChatMessageFactory;

class VideoClickListener implements View.OnClickListener {

    final MessageListAdapter chatPanel;

    final MessageData message;

    final MediaTextViewHolder viewHolder;

    VideoClickListener(final MessageListAdapter chatPanelAdapter, final MessageData messageData, final MediaTextViewHolder viewHolder) {
        super();
        chatPanel = chatPanelAdapter;
        message = messageData;
        this.viewHolder = viewHolder;
    }

    public void onClick(final View view) {
        Logger.d("debug", "chatContentContainer isClickVideo=" + chatPanel.editable);
        if (!chatPanel.editable) {
            chatPanel.editable = true;
            if (message.getIsRead() == 2) {
                chatPanel.markAsRead(message);
            }
            boolean isSelf = false;
            if (message.getUserId() == chatPanel.currentUser.getUserId()) {
                isSelf = true;
            }
            if (message.getDuStatus() != 1) {
                final MediaInfo info = (MediaInfo) message.getMsgContent();
                String cacheFile = info.getLocalPath();
                // A missing local path, including the text "null", falls back to the remote media
                // URL.
                if (cacheFile == null || cacheFile.equals("null") || cacheFile.equals("")) {
                    cacheFile = info.getMediaUrl();
                }
                // resolveAvatarPath maps the chosen path and the content type to a file path. A
                // null result or a missing file leads to a download.
                final String inputFile = ChatMessageFactory.resolveAvatarPath(cacheFile, message.getContentType());
                if (inputFile != null && ChatMessageFactory.fileExists(inputFile)) {
                    chatPanel.openVideoPlayer(message, isSelf);
                } else {
                    chatPanel.downloadMedia(message, viewHolder, new VideoDownloadCallback(this, isSelf));
                }
            }
        }
    }
}

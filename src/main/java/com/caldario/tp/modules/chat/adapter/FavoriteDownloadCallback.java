/*
 * Download callback for saving a message's media as a favorite. On success it hands the message
 * and the favorite to the adapter's saveFavoriteFile. On error it sets the message's download
 * status to 3, refreshes the list directly and posts DownloadErrorToast to the UI thread.
 */
package com.caldario.tp.modules.chat.adapter;

import android.app.Activity;

import com.caldario.msgcloud.callback.ValueHolder;
import com.caldario.xixinbase.bean.Favorite;
import com.caldario.xixinbase.modules.chat.bean.MessageData;

class FavoriteDownloadCallback extends ValueHolder {

    final MessageListAdapter chatPanel;

    final MessageData message;

    final Favorite favorite;

    FavoriteDownloadCallback(final MessageListAdapter chatPanelAdapter, final MessageData messageData, final Favorite favoriteData) {
        super();
        chatPanel = chatPanelAdapter;
        message = messageData;
        favorite = favoriteData;
    }

    @Override
    public void onComplete(final Object value) {
        chatPanel.saveFavoriteFile(message, favorite);
    }

    @Override
    public void onError(final int errCode, final Object obj) {
        message.setDuStatus(3);
        chatPanel.notifyDataSetChanged();
        final Activity activity = chatPanel.chatFragment.getActivity();
        // With no attached activity the toast is skipped.
        if (activity != null) {
            activity.runOnUiThread(new DownloadErrorToast(this));
        }
    }
}

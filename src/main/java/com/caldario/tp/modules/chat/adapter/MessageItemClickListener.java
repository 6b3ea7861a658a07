/*
 * Click handler for a voice message row. An unread message (read state 2) is marked read first. A
 * tap on the row whose data is playing stops it when the play state is 2, and does nothing in
 * other non-zero states. A tap on any other row, or on any row while the state is 0, stops the
 * current playback and starts this message.
 */
package com.caldario.tp.modules.chat.adapter;

import android.view.View;

import com.caldario.xixinbase.modules.chat.bean.MessageData;

class MessageItemClickListener implements View.OnClickListener {

    final MessageListAdapter chatPanel;

    final MessageData message;

    final ProgressViewHolder viewHolder;

    final int position;

    MessageItemClickListener(final MessageListAdapter chatPanelAdapter, final MessageData messageData, final ProgressViewHolder progressViewHolder, final int position) {
        super();
        chatPanel = chatPanelAdapter;
        message = messageData;
        viewHolder = progressViewHolder;
        this.position = position;
    }

    public void onClick(final View view) {
        if (message.getIsRead() == 2) {
            chatPanel.markAsRead(message);
        }
        // This is an identity comparison: the tag on the clicked view must be the very object the
        // adapter recorded as playing.
        if (chatPanel.playingData == view.getTag() && chatPanel.audioPlayState != 0) {
            if (chatPanel.audioPlayState == 2) {
                if (chatPanel.playingData == view.getTag()) {
                    chatPanel.stopVoicePlayback();
                }
            }
        } else {
            // A clip already playing from another row is stopped before this one starts.
            chatPanel.stopVoicePlayback();
            chatPanel.playVoice(viewHolder, message, position);
        }
    }
}

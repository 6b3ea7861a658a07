/*
 * Long-press handler for a media row. It opens the adapter's item menu anchored at the pressed
 * view, except while the message's download status is 1.
 */
package com.caldario.tp.modules.chat.adapter;

import android.view.View;

import com.caldario.xixinbase.modules.chat.bean.MessageData;

class MessageLongClickListener implements View.OnLongClickListener {

    final MessageListAdapter chatPanel;

    final MessageData message;

    final int position;

    final MediaTextViewHolder viewHolder;

    MessageLongClickListener(final MessageListAdapter chatPanelAdapter, final MessageData messageData, final int position, final MediaTextViewHolder viewHolder) {
        super();
        chatPanel = chatPanelAdapter;
        message = messageData;
        this.position = position;
        this.viewHolder = viewHolder;
    }

    public boolean onLongClick(final View view) {
        if (message.getDuStatus() != 1) {
            chatPanel.showItemMenu(view, position, viewHolder);
        }
        // Returning true consumes the long press in every case, even when no menu is shown, so no
        // click follows it.
        return true;
    }
}

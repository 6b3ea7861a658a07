/*
 * Popup entry handler that closes the message popup, then asks the chat fragment to show its
 * choose menu. The message and holder are fixed when the listener is built, so the menu acts on
 * the row that opened the popup.
 */
package com.caldario.tp.modules.chat.adapter;

import android.view.View;

import com.caldario.xixinbase.modules.chat.bean.MessageData;

class ShareMenuClickListener implements View.OnClickListener {

    final MessageListAdapter chatPanel;

    final MessageData message;

    final ChatViewHolder viewHolder;

    ShareMenuClickListener(final MessageListAdapter chatPanelAdapter, final MessageData messageData, final ChatViewHolder viewHolder) {
        super();
        chatPanel = chatPanelAdapter;
        message = messageData;
        this.viewHolder = viewHolder;
    }

    public void onClick(final View view) {
        chatPanel.msgPopup.dismiss();
        chatPanel.chatFragment.showChooseMenu(message, viewHolder);
    }
}

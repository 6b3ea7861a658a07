/*
 * Maps a tap in a message's popup menu to an action on NewChatFragment, using the message's
 * content type to decide which positions exist. Position 0 opens the content and position 1
 * forwards with state 88. Position 2, which exists only for the widest group of types, forwards
 * with state 99.
 */
package com.caldario.tp.modules.chat.ui;

import android.view.View;
import android.widget.AdapterView;

import com.caldario.tp.modules.chat.adapter.ChatViewHolder;
import com.caldario.xixinbase.modules.chat.bean.MessageData;

class MenuItemClickListener implements AdapterView.OnItemClickListener {

    final NewChatFragment fragment;
    final MessageData data;
    final ChatViewHolder holder;

    MenuItemClickListener(NewChatFragment fragment, MessageData data, ChatViewHolder holder) {
        this.fragment = fragment;
        this.data = data;
        this.holder = holder;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view,
                            int position, long id) {
        // Content types 3, 10 and 6 offer only position 0. Any other position does nothing except
        // close the dialog.
        if (data.getContentType() != 3
                && data.getContentType() != 10
                && data.getContentType() != 6) {
            // Types 8 and 5 offer positions 0 and 1. Every remaining type also accepts position 2.
            if (data.getContentType() == 8
                    || data.getContentType() == 5) {
                switch (position) {
                    case 0:
                        fragment.handleContentClick(data, holder, -1);
                        break;
                    case 1:
                        fragment.handleForward(data, holder, 88);
                        break;
                    default:
                        break;
                }
            } else {
                switch (position) {
                    case 0:
                        fragment.handleContentClick(data, holder, -1);
                        break;
                    case 1:
                        fragment.handleForward(data, holder, 88);
                        break;
                    case 2:
                        fragment.handleForward(data, holder, 99);
                        break;
                    default:
                        break;
                }
            }
        } else {
            switch (position) {
                case 0:
                    fragment.handleContentClick(data, holder, -1);
                    break;
                default:
                    break;
            }
        }
        // This runs after every branch, including unhandled positions, so the menu closes on any
        // tap.
        fragment.shareDialog.dismissDialog();
    }

}

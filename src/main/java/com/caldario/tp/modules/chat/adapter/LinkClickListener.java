/*
 * Click handler for a chat text that holds anchor markup. It opens the link target, which runs
 * from just after href=" up to the next double quote.
 */
package com.caldario.tp.modules.chat.adapter;

import android.view.View;

import com.caldario.tp.hd.R;
import com.caldario.tp.utils.BaseJumpManager;
import com.caldario.xixinbase.listener.SafeClickListener;

class LinkClickListener extends SafeClickListener {

    final MessageListAdapter chatPanel;

    final String text;

    LinkClickListener(final MessageListAdapter chatPanelAdapter, final String messageText) {
        super();
        chatPanel = chatPanelAdapter;
        text = messageText;
    }

    public void avertRepeatOnClick(final View view) {
        // The text needs at least two double quotes at different positions; with none or only one,
        // a click does nothing.
        if (text.indexOf("\"") != -1 && text.indexOf("\"") != text.lastIndexOf("\"")) {
            // take the quoted href value out of the anchor markup
            final String mUrl = text.substring(text.indexOf("href=\"") + 6, text.length());
            // For session user 20925, the current user id is appended and the page opens through
            // openFileWithTitle.
            if (chatPanel.session.getUserId() == 20925L) {
                final String param = "&userId=" + chatPanel.chatFragment.getUserInfo().getUserId();
                final String url = mUrl.substring(0, mUrl.indexOf("\"")) + param;
                chatPanel.chatFragment.openFileWithTitle(url, "", 1, R.string.p1p_anwser);
            } else {
                final String url = mUrl.substring(0, mUrl.indexOf("\""));
                // Other sessions open the bare link in the browser with the chat title resource,
                // passing the link twice.
                BaseJumpManager.openBrowser(chatPanel.chatFragment.getActivity(), R.string.chat, url, "", url);
            }
        }
    }
}

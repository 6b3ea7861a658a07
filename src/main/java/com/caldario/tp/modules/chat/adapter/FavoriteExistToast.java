/*
 * Runnable that shows the favorite-exists toast with style type 2 in the chat fragment's activity,
 * which is looked up when it runs.
 */
package com.caldario.tp.modules.chat.adapter;

import android.widget.Toast;

import com.caldario.libs.widget.CustomToast;
import com.caldario.tp.hd.R;

class FavoriteExistToast implements Runnable {

    final MessageListAdapter chatPanel;

    FavoriteExistToast(final MessageListAdapter chatPanelAdapter) {
        super();
        chatPanel = chatPanelAdapter;
    }

    public void run() {
        CustomToast.makeText(chatPanel.chatFragment.getActivity(), R.string.favorite_exist, Toast.LENGTH_SHORT, true).setType(2).show();
    }
}

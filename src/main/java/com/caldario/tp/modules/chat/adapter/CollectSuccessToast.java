/*
 * Runnable that shows the collect-success toast with style type 2 in the chat fragment's activity.
 * The activity is looked up when the runnable runs, not when it is built.
 */
package com.caldario.tp.modules.chat.adapter;

import android.widget.Toast;

import com.caldario.libs.widget.CustomToast;
import com.caldario.tp.hd.R;

class CollectSuccessToast implements Runnable {

    final MessageListAdapter chatPanel;

    CollectSuccessToast(final MessageListAdapter chatPanelAdapter) {
        super();
        chatPanel = chatPanelAdapter;
    }

    public void run() {
        CustomToast.makeText(chatPanel.chatFragment.getActivity(), R.string.collect_success, Toast.LENGTH_SHORT, true).setType(2).show();
    }
}

/*
 * Click handler for a message popup entry. It opens the adapter's media preview only when
 * AppHelper.isActivityAllowed approves the fragment's activity, and it dismisses the popup either
 * way.
 */
package com.caldario.tp.modules.chat.adapter;

import android.view.View;

import com.caldario.xixinbase.util.AppHelper;

class PermissionClickListener implements View.OnClickListener {

    final MessageListAdapter chatPanel;

    PermissionClickListener(final MessageListAdapter chatPanelAdapter) {
        super();
        chatPanel = chatPanelAdapter;
    }

    public void onClick(final View view) {
        if (AppHelper.isActivityAllowed(chatPanel.chatFragment.getActivity(), new PermissionCallback(this))) {
            chatPanel.openMediaPreview();
        }
        chatPanel.msgPopup.dismiss();
    }
}

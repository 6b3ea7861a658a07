/*
 * Dialog button handler that wipes the cached child and main messages in FriendMsgDao and the
 * fragment's in-memory lists, then starts a server refresh with the empty view shown.
 */
package com.caldario.tp.modules.find.ui;

import android.content.DialogInterface;
import android.view.View;

import com.caldario.xixinbase.modules.friendcircle.cache.FriendMsgDao;

class NewMsgDialogClickListener implements DialogInterface.OnClickListener {
    final NewMsgFragment fragment;

    NewMsgDialogClickListener(NewMsgFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog,
            int which) {
        FriendMsgDao.getInstance().clearChildMsgs();
        FriendMsgDao.getInstance().clearMainMsgs();
        fragment.childMsgs.clear();
        fragment.mainMsgs.clear();
        // The adapter is notified after both lists are cleared, so the list redraws empty before
        // the refresh begins.
        fragment.adapter.notifyDataSetChanged();

        // 请求服务端数据
        fragment.listView.startRefresh();
        fragment.emptyView.setVisibility(View.VISIBLE);
    }
}

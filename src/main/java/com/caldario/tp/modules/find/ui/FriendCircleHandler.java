/*
 * Applies loaded friend circle data, sent as what 1 by FriendCircleDataCallback, to the fragment
 * on the handler's thread; other messages are ignored.
 */
package com.caldario.tp.modules.find.ui;

import android.os.Handler;
import android.os.Message;

class FriendCircleHandler extends Handler
{
    final FriendCircleFragment fragment;

    FriendCircleHandler(FriendCircleFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message message)
    {
        super.handleMessage(message);
        if (message.what != 1)
            return;
        // Pull refresh is switched off while the result is merged and the list redrawn, then
        // switched back on.
        fragment.pullListView.setPullRefreshEnable(false);
        fragment.handleLoadResult(message.obj);
        fragment.adapter.notifyDataSetChanged();
        fragment.pullListView.setPullRefreshEnable(true);
        fragment.pullListView.updateRefreshTime();
        fragment.pullListView.stopRefresh();
        fragment.canLoadMore = false;
    }
}

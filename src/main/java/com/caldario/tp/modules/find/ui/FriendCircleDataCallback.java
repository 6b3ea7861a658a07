/*
 * Receives friend circle data from a load. On success the CachedFriendData goes to the fragment's
 * handler as message 1, which FriendCircleHandler applies on the handler's thread. On error, if
 * the activity still exists, only the refresh indicator is stopped, on the UI thread.
 */
package com.caldario.tp.modules.find.ui;

import android.os.Message;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.friendcircle.cache.CachedFriendData;

class FriendCircleDataCallback extends ResultCallback
{
    final FriendCircleFragment fragment;

    FriendCircleDataCallback(FriendCircleFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onError(int errorCode)
    {
        if (fragment.activity == null)
            return;
        fragment.activity.runOnUiThread(new FriendCircleRefreshDoneRunnable(this));
    }

    @Override
    public void onSuccess(Object data)
    {
        CachedFriendData cachedData = (CachedFriendData)data;
        Message message = new Message();
        message.what = 1;
        message.obj = cachedData;
        fragment.handler.sendMessage(message);
    }
}

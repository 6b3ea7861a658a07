/*
 * Handles a friend circle message load. Failure only stops the refresh indicator. A null or empty
 * list also calls onShow before stopping it, so the fragment is shown without new data. A
 * non-empty list goes to showMsgs with true as its second argument.
 */
package com.caldario.tp.modules.find.ui;

import com.caldario.xixinbase.b.ResultCallback;

import java.util.List;

class FriendCircleLoadCallback extends ResultCallback
{
    final FriendCircleFragment fragment;

    FriendCircleLoadCallback(FriendCircleFragment fragment)
    {
        this.fragment = fragment;
    }

    @Override
    public void onFailure(int errorCode, Object data)
    {
        fragment.pullListView.stopRefresh();
    }

    @Override
    public void onSuccess(Object data)
    {
        List list = (List)data;
        if (list == null)
        {
            fragment.onShow();
            fragment.pullListView.stopRefresh();
            return;
        }
        if (list.isEmpty())
        {
            fragment.onShow();
            fragment.pullListView.stopRefresh();
            return;
        }
        fragment.showMsgs(list, true);
    }
}

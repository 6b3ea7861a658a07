/*
 * Refreshes one friend circle message after a request for its related group messages ends. On
 * success each returned message is applied to msg through the activity's handleGroupMsgAction.
 * Then msg's praise data is refreshed as a one-item list and the adapter is redrawn; a null result
 * skips this step. The title progress bar is hidden in every outcome.
 */
package com.caldario.tp.modules.find.ui;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.friendcircle.bean.FriendGroupMsg;

import java.util.ArrayList;
import java.util.List;

class FriendCircleMsgRefreshCallback extends ResultCallback
{
    final FriendCircleFragment fragment;
    final FriendGroupMsg msg;

    FriendCircleMsgRefreshCallback(FriendCircleFragment fragment, FriendGroupMsg msg)
    {
        this.fragment = fragment;
        this.msg = msg;
    }

    @Override
    public void onFailure(int errorCode, Object data)
    {
        super.onFailure(errorCode, data);
        fragment.activity.hideProgressBarInTitle();
    }

    @Override
    public void onSuccess(Object data)
    {
        super.onSuccess(data);
        List list = (List)data;
        if (list != null)
        {
            for (FriendGroupMsg groupMsg : (List<FriendGroupMsg>)list)
            {
                fragment.activity.handleGroupMsgAction(msg, groupMsg);
            }
            List<FriendGroupMsg> msgList = new ArrayList<>();
            msgList.add(msg);
            fragment.refreshPraiseData(msgList);
            fragment.adapter.notifyDataSetChanged();
            if (fragment.getTag() == "friendCircleNewMsgInfo") {}
        }
        fragment.activity.hideProgressBarInTitle();
    }
}

/*
 * Handles a load of older friend circle messages before timeBound. A non-empty list goes to
 * showMsgs with false. An empty one asks again with the bound moved 30 earlier, counting tries in
 * the fragment's loadOffset. Failure or a non-list result ends the load-more state.
 */
package com.caldario.tp.modules.find.ui;

import com.caldario.libs.utils.Logger;
import com.caldario.xixinbase.b.ResultCallback;

import java.util.List;

class FriendCirclePullRefreshCallback extends ResultCallback
{
    final FriendCircleFragment fragment;
    final long timeBound;

    FriendCirclePullRefreshCallback(FriendCircleFragment fragment, long timeBound)
    {
        this.fragment = fragment;
        this.timeBound = timeBound;
    }

    @Override
    public void onFailure(int errorCode, Object data)
    {
        fragment.activity.hideProgressBarInTitle();
        // On failure the returned data is handed to showToast, and both refresh and load-more
        // indicators are stopped.
        fragment.showToast(data);
        fragment.pullListView.stopRefresh();
        fragment.pullListView.stopLoadMore();
    }

    @Override
    public void onSuccess(Object data)
    {
        if ((!(data instanceof List)) || (data == null))
        {
            fragment.activity.hideProgressBarInTitle();
            fragment.pullListView.stopLoadMore();
            return;
        }
        List list = (List)data;
        int size = list.size();
        if (size == 0)
        {
            // nothing found: retry with an earlier time bound, at most three times
            if ((fragment.loadOffset >= 3) || (timeBound < 30L))
            {
                fragment.activity.hideProgressBarInTitle();
                fragment.pullListView.stopLoadMore();
                return;
            }
            fragment.loadMsgsBefore(timeBound - 30L);
            fragment.loadOffset++;
        }
        else if (list != null)
        {
            fragment.showMsgs(list, false);
        }
        Logger.debug("ss", "本次上拉更新 " + size + "条信息");
    }
}

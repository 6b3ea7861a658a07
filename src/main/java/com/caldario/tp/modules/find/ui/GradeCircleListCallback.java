/*
 * Merges one page of ShuoShuo posts into the fragment. On success it moves the paging cursor and
 * sets the list's load switches by page size. On a refresh it also clears unread tips and saves
 * the first post's date when not a topic, and drops unsent posts. It then appends the page and
 * ends all loading indicators. Failure only restores both load switches and ends the indicators.
 */
package com.caldario.tp.modules.find.ui;

import com.caldario.tp.modules.find.util.FindUtils;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.friendcircle.before.bean.ShuoShuo;
import com.caldario.xixinbase.modules.friendcircle.cache.FriendGroupMsgManager;

import java.util.List;

class GradeCircleListCallback extends ResultCallback
{
    private boolean isRefresh;
    final GradeCircleFragment fragment;

    public GradeCircleListCallback(GradeCircleFragment fragment, boolean isRefresh)
    {
        this.fragment = fragment;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onFailure(int errorCode, Object data)
    {
        fragment.listView.setPullLoadEnable(true);
        fragment.listView.setAutoLoadEnable(true);
        fragment.listView.stopRefresh();
        fragment.listView.stopLoadMore();
        fragment.activity.hideProgressBarInTitle();
    }

    @Override
    public void onSuccess(Object data)
    {
        // The cursor takes the last post's creation date: a page of 10 posts sets it to the tenth
        // post's date, while an empty or null page sets it to 0.
        List list = (List)data;
        if ((list != null) && (!list.isEmpty()))
            fragment.cursor = ((ShuoShuo)list.get(list.size() - 1)).getCreateDate();
        else
            fragment.cursor = 0L;
        // fewer than a full page means there is nothing more to load
        if ((list != null) && (list.size() < 10))
        {
            // On a short page, a refresh turns off pull load while a later page turns off auto
            // load; a refresh returning 4 posts disables pull load. A null list counts as a full
            // page and re-enables both.
            if (isRefresh)
                fragment.listView.setPullLoadEnable(false);
            else
                fragment.listView.setAutoLoadEnable(false);
        }
        else
        {
            fragment.listView.setPullLoadEnable(true);
            fragment.listView.setAutoLoadEnable(true);
        }
        if (isRefresh)
        {
            if (!fragment.isTopic)
            {
                fragment.activity.setGradeCircleTipVisible(false);
                if ((fragment.activity.friendCircleUnreadTip != null) && (!fragment.activity.friendCircleUnreadTip.isShown()))
                    fragment.getMainActivity().hideFindTabTip();
                FriendGroupMsgManager.getInstance().resetPendingCount();
                // The first item's date, or 0 when the page is empty, goes to saveClassCircleTime.
                long latestDate = (list != null) && (!list.isEmpty()) ? ((ShuoShuo)list.get(0)).getCreateDate() : 0L;
                FriendGroupMsgManager.getInstance().saveClassCircleTime(fragment.activity, latestDate);
            }
            // Unsent posts are removed only on a refresh, and before the new page is appended.
            FindUtils.removeUnsentShuoShuo(fragment.shuoShuos);
        }
        if (list != null)
            fragment.shuoShuos.addAll(list);
        fragment.circleAdapter.notifyDataSetChanged();
        fragment.listView.stopRefresh();
        fragment.listView.stopLoadMore();
        fragment.activity.hideProgressBarInTitle();
    }
}

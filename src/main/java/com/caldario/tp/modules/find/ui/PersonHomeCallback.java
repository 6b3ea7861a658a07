/*
 * Handles the first-page result for PersonHomeFragment. A non-empty list replaces the fragment's
 * messages and clears the adapter's date bookkeeping. The list is then sorted newest first, and
 * pull refresh and load-more are enabled; an empty or null result disables both. On failure a
 * toast is shown, with 3006 mapped to the no-friendship text, and both loading states are stopped.
 * Both paths end with onLoadFinished.
 */
package com.caldario.tp.modules.find.ui;

import com.caldario.tp.hd.R;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.friendcircle.adapter.MsgTimeComparator;
import com.caldario.xixinbase.modules.friendcircle.adapter.SortOrder;
import com.caldario.xixinbase.modules.friendcircle.bean.FriendGroupMsg;

import java.util.ArrayList;
import java.util.Collections;

class PersonHomeCallback extends ResultCallback {
    final PersonHomeFragment fragment;

    PersonHomeCallback(PersonHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        ArrayList<FriendGroupMsg> msgList = (ArrayList<FriendGroupMsg>) result;
        // An empty or null result leaves the earlier messages on screen, and the adapter is not
        // notified.
        if (msgList != null && msgList.size() > 0) {
            fragment.msgs.clear();
            // The adapter's date labels and their positions belong to the old items, so they are
            // cleared together with msgs.
            fragment.adapter.dates.clear();
            fragment.adapter.positions.clear();
            fragment.msgs.addAll(msgList);
            // 按时间倒序
            Collections.sort(fragment.msgs, new MsgTimeComparator(
                    SortOrder.DESC));
            fragment.listView.setPullRefreshEnable(true);
            fragment.listView.setPullLoadEnable(true);

            // Notified only after sorting, so rows bind in descending time order.
            fragment.adapter.notifyDataSetChanged();
        } else {
            fragment.listView.setPullRefreshEnable(false);
            fragment.listView.setPullLoadEnable(false);
        }
        fragment.onLoadFinished();
    }

    @Override
    public void onFailure(int actionId, Object result) {
        // 3006：没有好友关系
        if (actionId == 3006) {
            fragment.showToast(R.string.no_friend_ship);
        } else {
            fragment.showToast(result);
        }
        // Both load-more and refresh are stopped, since this callback does not know which gesture
        // started the request.
        fragment.listView.stopLoadMore();
        fragment.listView.stopRefresh();
        fragment.onLoadFinished();
    }
}

/*
 * Handles load-more pages for PersonHomeFragment. New messages are appended, and then the whole
 * list is re-sorted newest first, so rows show in time order whatever order the pages arrive in.
 */
package com.caldario.tp.modules.find.ui;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.friendcircle.adapter.MsgTimeComparator;
import com.caldario.xixinbase.modules.friendcircle.adapter.SortOrder;
import com.caldario.xixinbase.modules.friendcircle.bean.FriendGroupMsg;

import java.util.Collections;
import java.util.List;

class PersonHomeLoadCallback extends ResultCallback {
    final PersonHomeFragment fragment;

    PersonHomeLoadCallback(PersonHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        List<FriendGroupMsg> msgs = (List<FriendGroupMsg>) result;
        if (msgs != null && msgs.size() > 0) {
            fragment.msgs.addAll(msgs);
            // 按时间倒序
            Collections.sort(fragment.msgs, new MsgTimeComparator(
                    SortOrder.DESC));
            fragment.adapter.notifyDataSetChanged();
        } else {
            // An empty page only stops the load-more spinner, and load-more is enabled again
            // below.
            fragment.listView.stopLoadMore();
        }
        fragment.listView.setPullLoadEnable(true);
    }

    @Override
    public void onFailure(int actionId, Object result) {
        // On failure the list's messages stay as they were; only the loading states end.
        fragment.showToast(result);
        fragment.listView.stopLoadMore();
        fragment.listView.stopRefresh();
    }
}

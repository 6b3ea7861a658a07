/*
 * Handles the server reply to a request on one message in a list row. On success it updates the
 * adapter that created it. For a type 1 message that adapter deletes the message. For any other
 * type it calls showPraiseResult on this row's list, and also on the info fragment's list when
 * that fragment exists and the title bar is hidden. On failure it only shows the returned object
 * as a toast.
 */
package com.caldario.tp.modules.find.adapter;

import android.widget.TextView;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.friendcircle.bean.FriendGroupMsg;

/**
 * 删除消息的回调
 */
class CommentCallback extends ResultCallback {
    private FriendCircleAdapter adapter;
    private FriendGroupMsg msg;
    private int position;
    private TextView contentView;

    CommentCallback(FriendCircleAdapter adapter, FriendGroupMsg msg, TextView contentView, int position) {
        this.adapter = adapter;
        this.msg = msg;
        this.contentView = contentView;
        this.position = position;
    }

    @Override
    public void onSuccess(Object obj) {
        // For type 1 the message is removed here. Deleted on a detail screen, the detail closes
        // and the message leaves the main list too.
        if (msg.getType() == 1) {
            adapter.deleteMsg(msg);
            // The screen check runs after this adapter has already dropped the message.
            if (adapter.activity.isFragmentVisible("friendCircleInfo") || adapter.activity.isFragmentVisible("friendCircleNewMsgInfo")) {
                adapter.activity.goBackFragment();
                // The main fragment may not exist, so its list is only updated when it does.
                if (adapter.activity.friendCircleFragment != null) {
                    adapter.activity.friendCircleFragment.adapter.deleteMsg(msg);
                    adapter.activity.friendCircleFragment.adapter.notifyDataSetChanged();
                }
            }
        } else {
            adapter.showPraiseResult(msg, adapter.messages, contentView, position);
            if (adapter.activity.friendCircleInfoFragment != null && adapter.activity.isTitleBarHidden()) {
                adapter.showPraiseResult(msg, adapter.activity.friendCircleInfoFragment.adapter.messages, contentView, -1);
                adapter.activity.friendCircleInfoFragment.refreshAdapter();
            }
        }
        // Redraws this adapter in both branches, after the shared message lists have changed.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(int errorCode, Object obj) {
        adapter.fragment.showToast(obj);
    }
}

package com.caldario.tp.modules.find.adapter;

import android.widget.TextView;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.friendcircle.bean.FriendGroupMsg;

/**
 * 评论的回调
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
        // For type 1 the message is removed here, and the info screen is told too when opened from
        // a friend-circle info screen.
        if (msg.getType() == 1) {
            adapter.deleteMsg(msg);
            if (adapter.activity.isFrom("friendCircleInfo") || adapter.activity.isFrom("friendCircleNewMsgInfo")) {
                adapter.activity.onMsgChanged();
                if (adapter.activity.infoFragment != null) {
                    adapter.activity.infoFragment.removeMsg(msg);
                }
            }
        } else {
            // The result is applied to this list, and also to the detail list with position -1
            // when the detail view is showing.
            adapter.showPraiseResult(msg, adapter.messages, contentView, position);
            if (adapter.activity.isDetailShowing()) {
                adapter.showPraiseResult(msg, adapter.activity.detailFragment.adapter.messages, contentView, -1);
                adapter.activity.detailFragment.refresh();
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(int errorCode, Object obj) {
        adapter.fragment.showError(obj);
    }
}

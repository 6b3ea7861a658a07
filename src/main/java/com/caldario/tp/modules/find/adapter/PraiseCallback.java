/*
 * Handles the server reply to liking a message. On success it builds a local type 3 message from
 * the reply's id and send time and links it to the liked message as its parent. It then adds this
 * message to the liked message's like data, sets the hint to liked and highlights the row. On
 * failure it chooses a toast by error code; for 1007 it marks the message liked instead.
 */
package com.caldario.tp.modules.find.adapter;

import android.widget.TextView;

import com.caldario.tp.hd.R;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.friendcircle.adapter.PraiseCommentUtils;
import com.caldario.xixinbase.modules.friendcircle.bean.FriendGroupMsg;
import com.caldario.xixinbase.modules.friendcircle.bean.PraiseAndCommentData;
import com.caldario.xixinbase.modules.friendcircle.bean.ResultInfo;
import com.caldario.xixinbase.modules.friendcircle.cache.FriendGroupMsgManager;

/**
 * 赞的回调
 *
 */
class PraiseCallback extends ResultCallback {
    private FriendCircleAdapter adapter;
    private FriendGroupMsg msg;
    private long userId;
    private TextView hintView;
    private int position;

    PraiseCallback(FriendCircleAdapter adapter, FriendGroupMsg msg, long userId, TextView hintView, int position) {
        this.adapter = adapter;
        this.msg = msg;
        this.userId = userId;
        this.hintView = hintView;
        this.position = position;
    }

    @Override
    public void onSuccess(Object obj) {
        ResultInfo result = (ResultInfo) obj;
        // Like data is created on the first like so that addPraise has a target.
        if (msg.getPraiseAndCommentData() == null) {
            msg.setPraiseAndCommentData(new PraiseAndCommentData());
        }
        FriendGroupMsg message = new FriendGroupMsg();
        message.setType(3);
        message.setUserID(userId);
        message.setMessageID(result.getMessageID());
        message.setTime(result.getSendTime());
        // The new like points at the liked message and at that message's author.
        message.setParentID(msg.getMessageID());
        message.setParentAuthorID(msg.getUserID());
        PraiseCommentUtils.addPraise(FriendGroupMsgManager.getInstance().getUserInfoCache(),
                message, userId, msg.getPraiseAndCommentData(), msg.getUserID());
        if (hintView != null) {
            hintView.setHint(R.string.liked);
        }
        // When the detail fragment exists and the title bar is hidden, it is refreshed with the
        // new like as well.
        if (adapter.activity.friendCircleInfoFragment != null && adapter.activity.isTitleBarHidden()) {
            adapter.activity.friendCircleInfoFragment.refreshMsg(message);
        }

        // Set before notifyDataSetChanged, so the redraw already sees the liked row's position.
        adapter.highlightPosition = position;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(int errorCode, Object obj) {
        // Code 1007 sets isPraise on existing data and shows the liked hint rather than a toast;
        // missing data is not created here.
        if (errorCode == 1007) {
            PraiseAndCommentData data = msg.getPraiseAndCommentData();
            if (data != null) {
                data.setIsPraise(true);
            }
            hintView.setHint(R.string.liked);
            adapter.notifyDataSetChanged();
        } else if (errorCode == 1010) {
            adapter.fragment.showToast(R.string.no_friend_ship);
        } else if (errorCode == 1012) {
            adapter.fragment.showToast(R.string.main_msg_deleted);
        } else {
            // Any other code shows the returned object as the toast.
            adapter.fragment.showToast(obj);
        }
    }
};

/*
 * Routes clicks on the controls of one list row, by view id, to the matching adapter action:
 * voice, like, comment, delete, profile, shared resource or resend. It keeps the row's message
 * and, depending on the constructor, the position and holder; otherwise position stays 0 and
 * holder null. SendCallback reaches msg and adapter through this listener to update the message
 * after a resend.
 */
package com.caldario.tp.modules.find.adapter;

import android.view.View;
import android.widget.TextView;

import com.caldario.tp.hd.R;
import com.caldario.tp.modules.find.util.FindJumpManager;
import com.caldario.tp.modules.find.util.FindUtils;
import com.caldario.tp.modules.find.util.FriendCircleSender;
import com.caldario.xixinbase.bean.BaseUserInfo;
import com.caldario.xixinbase.modules.friendcircle.bean.FriendGroupMsg;
import com.caldario.xixinbase.modules.friendcircle.bean.PraiseAndCommentData;
import com.caldario.xixinbase.modules.friendcircle.cache.FriendGroupMsgManager;

/**
 * 列表中对象的点击传递
 */
class ItemClickListener implements View.OnClickListener {

    final FriendCircleAdapter adapter;

    /**
     * message 实体
     */
    FriendGroupMsg msg;

    public ItemClickListener(FriendCircleAdapter adapter, FriendGroupMsg msg) {
        this.adapter = adapter;
        this.msg = msg;
    }

    private int position;

    public ItemClickListener(FriendCircleAdapter adapter, FriendGroupMsg msg, int position) {
        this.adapter = adapter;
        this.msg = msg;
        this.position = position;
    }

    /**
     * Only this constructor sets holder, which the voice branch passes to playOrDownloadVoice.
     */
    public ItemClickListener(FriendCircleAdapter adapter, FriendCircleViewHolder holder, FriendGroupMsg msg, int position) {
        this.adapter = adapter;
        this.msg = msg;
        this.holder = holder;
        this.position = position;
    }

    private FriendCircleViewHolder holder;

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.play_voice_view) {
            adapter.playOrDownloadVoice(msg, holder);
            // Records the row of the last voice click, set after the play or download call.
            adapter.playingPosition = position;
        } else if (id == R.id.ope_like) {
            TextView praiseView = (TextView) v;
            PraiseAndCommentData data = msg.getPraiseAndCommentData();
            // With no like data, or data not marked liked, a new like is sent. Otherwise
            // loadPraiseComment gets the like message that findOwnMessage returns for
            // data.getPraiseMsg().
            if (data == null || !data.isPraise()) {
                FriendGroupMsgManager.getInstance().cacheUserInfo(adapter.currentUser.getUserId(), adapter.currentUser);
                adapter.praiseMsg(msg, praiseView, position);
            } else {
                adapter.loadPraiseComment(adapter.findOwnMessage(data.getPraiseMsg()), praiseView, position);
            }
        } else if (id == R.id.btn_comment) {
            FindJumpManager.jumpToCommentReply(
                    adapter.activity,
                    adapter.activity.getDisplayName(msg.getUserID()),
                    msg, msg.getMessageID(), msg.getUserID(), false);
        } else if (id == R.id.tv_delete) {
            adapter.showDeleteConfirm(msg);
        } else if (id == R.id.person_head_img || id == R.id.talk_user_name) {
            adapter.openProfile((BaseUserInfo) null, msg.getUserID());
        } else if (id == R.id.share_layout) {
            // Passes friend_circle when the friendCircle fragment is visible, and talk_info
            // otherwise.
            FindUtils.jumpToResource(adapter.activity.isFragmentVisible("friendCircle") ? R.string.friend_circle : R.string.talk_info, adapter.activity, msg.getResource());
        } else if (id == R.id.tip_view) {
            // State 1 is set and the list redrawn before sending, so the row shows it while the
            // request runs; SendCallback sets 2 on failure.
            msg.setSendState(1);
            adapter.notifyDataSetChanged();
            FriendCircleSender.sendFriendCircleMsg(adapter.activity, msg, new SendCallback(ItemClickListener.this));
        }
    }
};

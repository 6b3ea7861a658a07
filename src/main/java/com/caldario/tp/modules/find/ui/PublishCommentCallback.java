/*
 * Result handler for posting a comment. On success it puts the returned ResultInfo and the comment
 * text into the activity's own intent and finishes with it. On failure, codes 1010 and 1012 become
 * localized messages, and other errors pass through unchanged to showRequestError.
 */
package com.caldario.tp.modules.find.ui;

import android.content.Intent;

import com.caldario.tp.hd.R;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.friendcircle.bean.ResultInfo;

class PublishCommentCallback extends ResultCallback {
    final PublishActivity activity;
    final String content;

    PublishCommentCallback(PublishActivity activity, String content) {
        this.activity = activity;
        this.content = content;
    }

    @Override
    public void onSuccess(Object result) {
        // Using getIntent keeps the extras the activity was started with next to the two added
        // here.
        Intent intent = activity.getIntent();
        intent.putExtra("friend_comment_result",
                (ResultInfo) result);
        // 回传原评论
        intent.putExtra("friend_comment_content", content);
        activity.finishWithIntent(intent);
    }

    @Override
    public void onFailure(int actionId, Object result) {
        Object error;
        if (actionId == 1010) {
            // 非好友不能评论他的说说
            error = activity.getString(R.string.no_friend_ship);
        } else if (actionId == 1012) {
            // 说说被删除
            error = activity.getString(R.string.main_msg_deleted);
        } else {
            error = result;
        }
        activity.showRequestError(error);
    }
}

/*
 * Applies the result of a like or unlike request to the post and to its like button. The button
 * was made unclickable when it was tapped, and both outcomes make it clickable again. On success
 * the like flag is flipped and the count moves by one; on error only a toast is shown.
 */
package com.caldario.tp.modules.find.adapter;

import android.widget.TextView;

import com.caldario.tp.hd.R;
import com.caldario.tp.modules.find.util.MsgUtils;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.friendcircle.before.bean.ShuoShuo;

class LikeRequestCallback extends ResultCallback {
    final TalkAdapter adapter;
    final ShuoShuo shuo;
    /**
     * Like state before the request; success means the post now has the opposite state.
     */
    final boolean wasLiked;
    final TextView likeView;

    LikeRequestCallback(TalkAdapter adapter, ShuoShuo data, boolean isLike,
                        TextView tv_like) {
        this.adapter = adapter;
        this.shuo = data;
        this.wasLiked = isLike;
        this.likeView = tv_like;
    }

    @Override
    public void onSuccess(Object msg) {
        super.onSuccess(msg);
        int likeCount = shuo.getLike();
        if (wasLiked) {
            // Unliking never takes the count below zero: 3 becomes 2, and 0 stays 0.
            if (likeCount > 0) {
                likeCount--;
            }
            // An unliked count goes in the hint with empty text, the same way bindItem draws an
            // unliked post.
            likeView.setHint(MsgUtils.formatCount(likeCount));
            likeView.setText("");
            likeView.setCompoundDrawablesWithIntrinsicBounds(
                    adapter.activity.getResources().getDrawable(
                            R.drawable.talk_like_selector), null, null,
                    null);
        } else {
            likeCount++;
            likeView.setText(MsgUtils.formatCount(likeCount));
            likeView.setTextColor(adapter.activity.getResources()
                    .getColor(R.color.find_send_like_pressed));
            likeView.setCompoundDrawablesWithIntrinsicBounds(adapter.activity
                    .getResources()
                    .getDrawable(R.drawable.talk_like_pressed), null, null,
                    null);

        }
        shuo.setIsLike(!wasLiked);
        shuo.setLike(likeCount);
        // In single-item mode the active grade-circle fragment, if there is one, is also given the
        // updated post.
        if (adapter.singleItem && adapter.activity.getActiveGradeCircleFragment() != null) {
            adapter.activity.getActiveGradeCircleFragment().updateShuoShuo(shuo);
        }
        adapter.activity.animateView(likeView, true);
        likeView.setClickable(true);
    }

    @Override
    public void onError(int code) {
        super.onError(code);
        adapter.activity.showToastError(R.string.operate_failed);
        likeView.setClickable(true);
    }
}

/*
 * Dispatches clicks from a post row by the clicked view's id: voice play, like, comment or
 * forward, delete, opening the author's profile, and resending a failed post. Every action goes
 * through the owning TalkAdapter and its FindActivity. Only the three-argument constructor sets
 * voiceView, and only the voice branch uses it.
 */
package com.caldario.tp.modules.find.adapter;

import android.view.View;
import android.widget.TextView;

import com.caldario.tp.hd.R;
import com.caldario.tp.modules.find.ui.GradeCircleFragment;
import com.caldario.tp.modules.find.util.FindJumpManager;
import com.caldario.tp.modules.find.util.FriendCircleSender;
import com.caldario.tp.modules.find.widget.PlayVoiceView;
import com.caldario.tp.modules.find.widget.VoicePlayState;
import com.caldario.xixinbase.modules.friendcircle.before.bean.ShuoShuo;

/**
 * item里的点击事件
 */
class TalkClickListener implements View.OnClickListener {
    final TalkAdapter adapter;
    /**
     * Not final; for the forwarded voice view this is the original post, which may be null.
     */
    ShuoShuo shuo;
    private PlayVoiceView voiceView;

    public TalkClickListener(TalkAdapter adapter, ShuoShuo data) {
        this.adapter = adapter;
        this.shuo = data;
    }

    public TalkClickListener(TalkAdapter adapter, PlayVoiceView voiceView, ShuoShuo data) {
        this.adapter = adapter;
        this.voiceView = voiceView;
        this.shuo = data;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.transfer_play_voice_view || id == R.id.play_voice_view) {
            if (shuo != null) {
                // Marks this post as the requested voice before playAudio, so a download it starts
                // will auto-play when done.
                TalkAdapter.currentVoiceId = shuo.getId();
                voiceView.setState(VoicePlayState.STOP);
                adapter.playAudio(shuo, voiceView);
            }
        } else if (id == R.id.ope_like) {
            // 喜欢
            v.setClickable(false);
            // The button stays unclickable until LikeRequestCallback makes it clickable again on
            // success or error, so repeated taps cannot send overlapping requests.
            TextView tv_like = (TextView) v;
            adapter.toggleLike(shuo, tv_like);
        } else if (id == R.id.btn_comment || id == R.id.btn_transfer) {
            // Comment maps to type 55 and forward to 66; single-item mode opens the publish
            // screen, list mode opens the post info screen.
            int type = 0;
            if (id == R.id.btn_comment) {// 评论
                type = 55;
            } else {// 转发
                type = 66;
            }
            if (adapter.singleItem) {
                FindJumpManager.jumpToShuoShuoPublish(adapter.activity, shuo,
                        type);
            } else {
                adapter.activity.openGradeCircleInfo(shuo,
                        type, adapter.commentEnabled);
            }
        } else if (id == R.id.tv_delete) {
            adapter.confirmDelete(shuo);
        } else if (id == R.id.person_head_img
                || id == R.id.talk_user_name) {
            // currentUser is set in bindItem; own posts open the profile with the user object and
            // id 0, other posts with null and the author's id.
            if (shuo.getUid() == adapter.currentUser.getUserId()) {
                adapter.activity.openPersonInfo(adapter.currentUser, 0, false,
                        adapter.singleItem ? R.string.talk_info : 0);
            } else {
                adapter.activity.openPersonInfo(null, shuo.getUid(),
                        false, adapter.singleItem ? R.string.talk_info : 0);
            }
        } else if (id == R.id.tip_view) {// 发送失败提示
            // bindItem sets this listener on the tip only for failed posts; setting state 1 and
            // redrawing shows the sending tip and disables it before the resend starts.
            shuo.setSendState(1);
            adapter.notifyDataSetChanged();
            GradeCircleFragment gradeCircleFragment = adapter.activity.getActiveGradeCircleFragment();
            FriendCircleSender.sendClassCircleShuoShuo(adapter.activity, shuo, new ResendCallback(this, gradeCircleFragment));
        }
    }
}

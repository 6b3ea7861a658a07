/*
 * Dispatches clicks in the PublishActivity editor by view id. The ids cover switching between the
 * emoji panel and the keyboard and opening the voice record popup. They also cover playing or
 * stopping the recorded clip, deleting the clip to return to photo mode, and opening the shared
 * article in the browser. Clicks from any other id are ignored.
 */
package com.caldario.tp.modules.find.ui;

import android.view.Gravity;
import android.view.View;

import com.caldario.tp.hd.R;
import com.caldario.tp.modules.find.util.FindUtils;
import com.caldario.tp.utils.BaseJumpManager;
import com.caldario.xixinbase.util.AppHelper;

class PublishOnClickListener implements View.OnClickListener {
    final PublishActivity activity;

    PublishOnClickListener(PublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.publish_talk_expression) {
            if (activity.faceWidget.isPanelVisible()) {
                // Clearing and then requesting focus puts the cursor back in talkContent before
                // the keyboard is shown.
                activity.talkContent.clearFocus();
                activity.talkContent.requestFocus();
                AppHelper.showKeyboard(activity);
                activity.faceWidget.hide();
            } else {
                activity.hideSoftInput(activity.talkContent);
                activity.faceWidget.show();
            }
        } else if (v.getId() == R.id.publish_talk_voice) {
            // 语音录制
            activity.releaseVoice();
            // The keyboard and emoji panel are closed before the record popup is shown over the
            // editor.
            activity.hideSoftInput(activity.talkContent);
            if (activity.faceWidget.isPanelVisible()) {
                activity.faceWidget.hide();
            }
            // countTip only supplies the window to attach to; Gravity.CENTER with zero offsets
            // centres the popup.
            activity.recordPopup.showAtLocation(activity.countTip,
                    Gravity.CENTER, 0, 0);
        } else if (v.getId() == R.id.play_voice_view) {
            if (activity.voiceRecorder.isPlaying()) {
                // 结束语音播放
                activity.voiceRecorder.stop();
                activity.playVoiceView.setAnimating(false);
            } else if (activity.voicePath != null) {
                // 播放语音短片
                try {
                    activity.voiceRecorder.playAutoStart("file://"
                            + activity.voicePath, true);
                    activity.playVoiceView.setAnimating(true);
                } catch (Exception e) {
                    // A playback failure is logged and the animation stopped, so the view does not
                    // keep showing it as playing.
                    e.printStackTrace();
                    activity.playVoiceView.setAnimating(false);
                }
            }
        } else if (v.getId() == R.id.voice_iv_del) {
            // Playback is released before the clip's file is deleted.
            activity.releaseVoice();
            // 删除已录制的声音文件
            if (FindUtils.deleteLocalFile(activity.voicePath)) {
                // 恢复初始录音时长
                activity.recordPopup.setVoiceDuration(0);
                // The popup's duration and path are reset only when the file was actually deleted.
                activity.recordPopup.setVoicePath("");
            }
            activity.voicePath = "";
            activity.playVoiceView.setVisibility(View.GONE);
            activity.voiceButton.setVisibility(View.VISIBLE);
            // 显示图片
            activity.photoGrid.setVisibility(View.VISIBLE);
            // 切换到图文模式
            activity.setPublishMode(1);
        } else if (v.getId() == R.id.share_layout) {
            // 查看文章详情
            if (activity.articlesInfo != null) {
                // The title comes from the shareTitle view's current text, not from articlesInfo.
                BaseJumpManager.jumpToBrowser(activity, R.string.go_back,
                        activity.articlesInfo.getContentUrl(),
                        activity.shareTitle.getText().toString(),
                        activity.articlesInfo.getPicUrl(), false);
            }
        }
    }
}

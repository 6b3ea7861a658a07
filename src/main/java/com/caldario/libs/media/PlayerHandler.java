/*
 * Runs on the handler's looper thread and turns numbered messages from the player into layout
 * changes, toasts and listener callbacks. Message 0 sizes the view to the decoded video, scaled
 * down to fit maxWidth and maxHeight. Messages 1 and 8 report read and parse errors. Messages 2, 3
 * and 4 forward configuration info, playback end and resume to playListener when it is set.
 */
package com.caldario.libs.media;

import android.os.Handler;
import android.os.Message;
import android.view.ViewGroup;

import com.caldario.libs.media.drawing.DrawTool;
import com.caldario.libs.widget.CustomToast;

// 播放录音消息处理handler
class PlayerHandler extends Handler {
    /**
     * View whose layout, context and listener each message acts on.
     */
    final CWMediaPlayerView playerView;

    PlayerHandler(CWMediaPlayerView playerView) {
        // The no-argument Handler constructor binds to the looper of the constructing thread, so
        // this handler must be created on a thread that has one.
        super();
        this.playerView = playerView;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 0) {// 计算录制时设置视频大小
            ViewGroup.LayoutParams videoPramas = playerView.getLayoutParams();
            videoPramas.width = playerView.videoDecoder.getWidth();
            videoPramas.height = playerView.videoDecoder.getHeight();
            float scaleHeight = 1;
            float scaleWidth = 1;
            // One factor, the smaller of the two ratios, keeps the aspect ratio. For example,
            // 1600x900 with limits of 800x800 gives 0.5 and 0.889, so 0.5 is used and the view
            // becomes 800x450; the int fields truncate the scaled values. DrawTool.scale is
            // static, so it affects every tool.
            if (videoPramas.width > playerView.maxWidth
                    || videoPramas.height > playerView.maxHeight) {
                if (videoPramas.width > playerView.maxWidth) {
                    scaleWidth = (float) playerView.maxWidth / videoPramas.width;
                }
                if (videoPramas.height > playerView.maxHeight) {
                    scaleHeight = (float) playerView.maxHeight / videoPramas.height;
                }
                playerView.scale = Math.min(scaleWidth, scaleHeight);
                videoPramas.width *= playerView.scale;
                videoPramas.height *= playerView.scale;
                DrawTool.scale = playerView.scale;
            } else {
                DrawTool.scale = 1;
            }
            playerView.videoWidth = videoPramas.width;
            playerView.videoHeight = videoPramas
                    .height;
            playerView.setLayoutParams(videoPramas);
            if (playerView.playListener != null) {
                playerView.playListener
                        .onLayoutReady(playerView);
            }
        } else if (msg.what == 1) {// 读取文件出错
            if (playerView.playListener != null) {
                playerView.playListener.onReadError();
            }
            CustomToast.makeText(playerView.getContext(), (CharSequence) "读取视频文件出错,请稍后尝试")
                    .show();
        } else if (msg.what == 8) {// 解析文件出错
            CustomToast.makeText(playerView.getContext(), (CharSequence) "解析视频文件出错,请稍后尝试")
                    .show();
        } else if (msg.what == 2) {
            if (playerView.playListener != null) {
                // arg1 and arg2 are passed to the listener unchanged.
                playerView.playListener.onConfigInfo(msg.arg1,
                        msg.arg2);
            }
        } else if (msg.what == 3) {
            if (playerView.playListener != null) {
                playerView.playListener.onPlayFinished();
            }
        } else if (msg.what == 4) {
            if (playerView.playListener != null) {
                playerView.playListener.onPlayResume();
            }
        }
    }
}

/*
 * Receives the result of downloading one message's voice file for a FriendCircleAdapter row. It
 * shares two pieces of state with the adapter: the static downloadingPaths set and playingPath,
 * which names the voice that should play. On failure the row shows FAIL, a toast appears, and a
 * pending play request for this message is reset to defaultPath. On completion the row shows STOP
 * and, if this voice is still the one requested, it plays from voicePath. Each outcome removes the
 * key from downloadingPaths and redraws the list.
 */
package com.caldario.tp.modules.find.adapter;

import com.caldario.libs.utils.DownloadInfo;
import com.caldario.libs.utils.DownloadListener;
import com.caldario.tp.hd.R;
import com.caldario.tp.modules.find.widget.VoicePlayState;
import com.caldario.xixinbase.modules.friendcircle.bean.FriendGroupMsg;

/**
 * 消息中的语音下载回调
 */
class FriendCircleDownloadListener extends DownloadListener {
    private FriendCircleAdapter adapter;
    private FriendCircleViewHolder holder;
    /**
     * Used only on failure; completion recomputes the key with getMediaKey(msg).
     */
    private String msgId;
    private FriendGroupMsg msg;
    private String voicePath;

    FriendCircleDownloadListener(FriendCircleAdapter adapter, FriendCircleViewHolder holder, String msgId, FriendGroupMsg msg, String voicePath) {
        this.adapter = adapter;
        this.holder = holder;
        this.msgId = msgId;
        this.msg = msg;
        this.voicePath = voicePath;
    }

    @Override
    public void onProgress(long current, long progress, Object obj) {

    }

    @Override
    public void onFailure(int errorCode, DownloadInfo info) {
        holder.voiceView.setState(VoicePlayState.FAIL);
        adapter.fragment.showToast(R.string.voice_download_fail);
        // Clears the request only if it still points at this message, so a newer request for
        // another voice is kept.
        if (adapter.playingPath.equals(msgId)) {
            adapter.playingPath = adapter.defaultPath;
        }
        FriendCircleAdapter.downloadingPaths.remove(msgId);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onDownloaded(DownloadInfo info) {
        String mediaKey = adapter.getMediaKey(msg);
        FriendCircleAdapter.downloadingPaths.remove(mediaKey);
        holder.voiceView.setState(VoicePlayState.STOP);
        // If another voice was chosen during the download, this file is kept but not played.
        if (adapter.playingPath.equals(mediaKey)) {
            adapter.playVoice(voicePath, holder, mediaKey,
                    msg.getResource().getPlayTime());
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCompleteSize(long current, Object result) {
        // Runs the same steps as onDownloaded, so either completion callback leaves the row stopped
        // and the set cleared.
        String mediaKey = adapter.getMediaKey(msg);
        FriendCircleAdapter.downloadingPaths.remove(mediaKey);
        holder.voiceView.setState(VoicePlayState.STOP);
        if (adapter.playingPath.equals(mediaKey)) {
            adapter.playVoice(voicePath, holder, mediaKey,
                    msg.getResource().getPlayTime());
        }
        adapter.notifyDataSetChanged();
    }
}

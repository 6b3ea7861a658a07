/*
 * Receives the result of downloading one voice message's file for a PersonHomeAdapter row. It
 * shares two pieces of state with that adapter: the static downloadingIds set and currentVoiceId,
 * the voice waiting to play. On failure it shows FAIL and a toast, and resets currentVoiceId to
 * noVoiceId if it pointed at this message. On completion it shows STOP and plays the file through
 * playLocal when this voice is still current. Each outcome removes the id from downloadingIds and
 * redraws the list.
 */
package com.caldario.tp.modules.find.adapter;

import com.caldario.libs.utils.DownloadInfo;
import com.caldario.libs.utils.DownloadListener;
import com.caldario.tp.hd.R;
import com.caldario.tp.modules.find.widget.VoicePlayState;
import com.caldario.xixinbase.modules.friendcircle.bean.FriendGroupMsg;

/**
* @Description: 语音消息下载回调
*/
class VoiceDownloadListener extends DownloadListener {

    /**
     * the holder
     */
    private VoiceItemHolder holder;

    /**
     * the msg id
     */
    private String voiceMsgId;

    /**
     * msg
     */
    private FriendGroupMsg msg;

    /**
     * the voice path
     */
    private String voicePath;

    private PersonHomeAdapter talkAdapter;

    VoiceDownloadListener(PersonHomeAdapter talkAdapter,
                          VoiceItemHolder holder, String voiceMsgId, FriendGroupMsg msg, String voicePath) {
        this.talkAdapter = talkAdapter;
        this.holder = holder;
        this.voiceMsgId = voiceMsgId;
        this.msg = msg;
        this.voicePath = voicePath;
    }

    @Override
    public void onProgress(long current, long progress, Object obj) {
    }

    @Override
    public void onFailure(int errorCode, DownloadInfo info) {
        holder.voiceView.setState(VoicePlayState.FAIL);
        talkAdapter.showToast(R.string.voice_download_fail);
        // Resets only when the pending voice is this one, leaving a request for another message
        // alone.
        if (talkAdapter.currentVoiceId.equals(voiceMsgId)) {
            talkAdapter.currentVoiceId = talkAdapter.noVoiceId;
        }
        // Failure removes voiceMsgId, given at construction, while completion removes the key
        // recomputed by getVoiceKey.
        PersonHomeAdapter.downloadingIds.remove(voiceMsgId);
        talkAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDownloaded(DownloadInfo info) {
        String voiceKey = talkAdapter.getVoiceKey(msg);
        PersonHomeAdapter.downloadingIds.remove(voiceKey);
        holder.voiceView.setState(VoicePlayState.STOP);
        // A voice that is no longer current stays downloaded but is not played.
        if (talkAdapter.currentVoiceId.equals(voiceKey)) {
            talkAdapter.playLocal(voicePath, holder, voiceKey,
                    msg.getResource().getPlayTime());
        }
        talkAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCompleteSize(long current, Object result) {
        // Runs the same steps as onDownloaded, so whichever of the two fires, the row ends up in the
        // same state.
        String voiceKey = talkAdapter.getVoiceKey(msg);
        PersonHomeAdapter.downloadingIds.remove(voiceKey);
        holder.voiceView.setState(VoicePlayState.STOP);
        if (talkAdapter.currentVoiceId.equals(voiceKey)) {
            talkAdapter.playLocal(voicePath, holder, voiceKey,
                    msg.getResource().getPlayTime());
        }
        talkAdapter.notifyDataSetChanged();
    }
}

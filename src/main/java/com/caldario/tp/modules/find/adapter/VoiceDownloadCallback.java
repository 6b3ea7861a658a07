/*
 * Tracks the download of one post's voice file started by TalkAdapter.downloadVoice, moving the
 * post id between the shared downloading and failed sets and redrawing the adapter. When the file
 * is complete it is played only if that post is still the requested voice.
 */
package com.caldario.tp.modules.find.adapter;

import android.view.View;

import com.caldario.libs.utils.DownloadInfo;
import com.caldario.libs.utils.DownloadListener;
import com.caldario.libs.utils.Logger;
import com.caldario.tp.modules.find.widget.PlayVoiceView;

class VoiceDownloadCallback extends DownloadListener {
    final TalkAdapter adapter;
    final long voiceId;
    final String audioPath;
    final PlayVoiceView voiceView;

    VoiceDownloadCallback(TalkAdapter adapter, long voiceId, String audioPath,
                          PlayVoiceView voiceView) {
        this.adapter = adapter;
        this.voiceId = voiceId;
        this.audioPath = audioPath;
        this.voiceView = voiceView;
    }

    @Override
    public void onProgress(long totalSize, long receivedSize, Object jsonBasic) {

    }

    @Override
    public void onFailure(int errorCode, DownloadInfo download) {
        Logger.debug("heihei","heihei");
        TalkAdapter.downloadingIds.remove(voiceId);
        TalkAdapter.downloadFailedIds.add(voiceId);
        // A failed download cancels the pending auto-play for this voice but leaves a newer
        // request alone.
        if (voiceId == TalkAdapter.currentVoiceId) {
            TalkAdapter.currentVoiceId = -1;
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    public void onDownloaded(DownloadInfo download) {
        TalkAdapter.downloadingIds.remove(voiceId);
        TalkAdapter.downloadFailedIds.remove(voiceId);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCompleteSize(long total, Object downloadInfo) {
        // Skipped when the user asked for another voice, or stopped this one, while it was
        // downloading.
        if (voiceId == TalkAdapter.currentVoiceId) {
            adapter.playVoice(audioPath, voiceView, voiceId);
        }
        TalkAdapter.downloadingIds.remove(voiceId);
        TalkAdapter.downloadFailedIds.remove(voiceId);
        // The loading bar is hidden only when the view has one.
        if(voiceView.loadingBar != null) {
            voiceView.loadingBar.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }

}

/*
 * Download callback for a voice clip. When the download finishes, it plays the file if the message
 * is still the one selected for playback, records the local path and saves the status. It redraws
 * the list in either case. Failure and progress reports are ignored.
 */
package com.caldario.tp.modules.chat.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.caldario.libs.utils.DownloadInfo;
import com.caldario.libs.utils.DownloadListener;
import com.caldario.xixinbase.modules.chat.bean.MediaInfo;
import com.caldario.xixinbase.modules.chat.bean.MessageData;

class MediaDownloadListener extends DownloadListener
{
	final MessageListAdapter owner;
	final MediaInfo media;
	final String localPath;
	final MessageData message;
	final ImageView iconView;
	final TextView durationView;
	final int side;
	
	MediaDownloadListener(MessageListAdapter owner,
			MessageData message,
			String localPath,
			ImageView iconView,
			TextView durationView,
			int side,
			MediaInfo media)
	{
		this.owner = owner;
		this.message = message;
		this.localPath = localPath;
		this.iconView = iconView;
		this.durationView = durationView;
		this.side = side;
		this.media = media;
	}
	
	/**
	 * A failed download leaves the message unplayed and the list unchanged.
	 */
	@Override
	public void onFailure(int state, DownloadInfo inf)
	{
	}

	@Override
	public void onDownloaded(DownloadInfo inf)
	{
		// This is an identity check. If another message became playingData during the download,
		// the file is neither played nor recorded, and only the list refreshes.
		if(message == owner.playingData)
		{
			owner.startVoicePlayback(localPath, iconView, durationView, side, media.getMediaDuration());
			media.setLocalPath(localPath);
			owner.updateMessageStatus(message);
		}
		owner.notifyDataSetChanged();
	}

	@Override
	public void onCompleteSize(long speed, Object inf)
	{
		// Repeats the onDownloaded steps.
		if(message == owner.playingData)
		{
			owner.startVoicePlayback(localPath, iconView,
					durationView, side, media.getMediaDuration());
			media.setLocalPath(localPath);
			owner.updateMessageStatus(message);
		}
		owner.notifyDataSetChanged();
	}

	@Override
	public void onProgress(long finish, long total, Object id) {}
}

package com.caldario.tp.modules.chat.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.caldario.msgcloud.upload.DownloadListener;
import com.caldario.xixinbase.modules.chat.bean.MediaInfo;
import com.caldario.xixinbase.modules.chat.bean.MessageData;

/**
 * Captures the views and side at download start. Completion is posted to owner.uiHandler so
 * the view updates run on that handler's thread.
 */
class MediaDownloadTask extends DownloadListener
{
	final MessageListAdapter owner;
	final MediaInfo media;
	final String localPath;
	final MessageData message;
	final ImageView iconView;
	final TextView durationView;
	final int side;
	
	MediaDownloadTask(MessageListAdapter owner,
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
	
	@Override
	public void onComplete(Object result)
	{
		owner.uiHandler.post(new MediaDownloadUiRunnable(this));
	}
}

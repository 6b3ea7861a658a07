/*
 * Runs on the owner's uiHandler after MediaDownloadTask completes. It plays the clip if its
 * message is still playingData, stores the path and status, then refreshes the list.
 */
package com.caldario.tp.modules.chat.adapter;

class MediaDownloadUiRunnable implements Runnable
{
	final MediaDownloadTask task;
	
	MediaDownloadUiRunnable(MediaDownloadTask task)
	{
		this.task = task;
	}
	
	@Override
	public void run()
	{
		if(task.message == task.owner.playingData)
		{
			task.owner.startVoicePlayback(task.localPath, task.iconView,
					task.durationView, task.side, task.media.getMediaDuration());
			task.media.setLocalPath(task.localPath);
			task.owner.updateMessageStatus(task.message);
		}
		
		task.owner.notifyDataSetChanged();
	}
}

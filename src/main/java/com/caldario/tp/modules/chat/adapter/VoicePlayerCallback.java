/*
 * Playback listener for one voice clip that updates the owner's shared animation, icon and time
 * view. It is built with the clip's duration so the finished state can show it.
 */
package com.caldario.tp.modules.chat.adapter;

import com.caldario.tp.hd.R;
import com.caldario.libs.audio.PlayListener;
import com.caldario.xixinbase.modules.chat.bean.MediaInfo;
import com.caldario.xixinbase.util.AppHelper;

class VoicePlayerCallback implements PlayListener
{
	final MessageListAdapter owner;
	
	final long duration;
	
	VoicePlayerCallback(MessageListAdapter owner, long duration)
	{
		this.owner = owner;
		this.duration = duration;
	}
	
	@Override
	public void onPlayEnd(Object tag)
	{
		// At the end it resets the play state and stops the animation. It returns the icon to the
		// normal image for left side 1 or right side 2, shows the full length, and sets the side
		// to 0.
		owner.audioPlayState = 0;
		owner.volumeAnimation.stop();
		if(owner.playingVoiceSide == 1)
			owner.volumeIcon.setImageResource(R.drawable.voice_chatcontent_left_volume_normal);
		else if(owner.playingVoiceSide == 2)
			owner.volumeIcon.setImageResource(R.drawable.voice_chatcontent_right_volume_normal);
		owner.voiceTimeView.setText(AppHelper.formatDuration((int)duration));
		owner.playingVoiceSide = 0;
	}

	@Override
	public void onReadyPlay(long duration, Object tag)
	{
	}

	@Override
	public void onPlayProgress(long duration, long position)
	{
		// position is read as milliseconds and shown in seconds, so 65000 shows as 65.
		owner.voiceTimeView.setText(AppHelper.formatDuration((int)(position/1000)));
	}

	@Override
	public void onPlayStart(Object tag)
	{
	}

	@Override
	public void onError(int errorCode, Object tag)
	{
		// On error the time view falls back to playingData's stored duration, which requires that
		// message's content to be MediaInfo.
		owner.voiceTimeView.setText(AppHelper.formatDuration((int)((MediaInfo)owner.playingData.getMsgContent()).getMediaDuration()));
	}

	@Override
	public void onDownloadProgress(Object url, long progress, long speed)
	{
	}
}

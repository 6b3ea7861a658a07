/*
 * Timer task that VideoRecorder.startTimer runs every second. It passes the current elapsedSeconds
 * to the listener, if one is set, then increments the count.
 */
package com.caldario.xixinbase.util;

import java.util.TimerTask;

class ProgressTimerTask extends TimerTask {
    @Override
    public void run() {
    	if(videoRecorder.listener != null){
    		videoRecorder.listener.onProgress(videoRecorder.elapsedSeconds);
    	}
    	videoRecorder.elapsedSeconds++;
    }

	final VideoRecorder videoRecorder;

	ProgressTimerTask(VideoRecorder recorder)
	{
		super();
		videoRecorder = recorder;
	}
}

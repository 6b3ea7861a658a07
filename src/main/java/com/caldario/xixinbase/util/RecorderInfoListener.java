/*
 * Logs every MediaRecorder info event. When the maximum duration from the config is reached and a
 * listener is registered, it ends the recording through VideoRecorder.stop, so the finished path
 * is reported.
 */
package com.caldario.xixinbase.util;

import android.media.MediaRecorder;
import android.util.Log;

class RecorderInfoListener implements MediaRecorder.OnInfoListener
{

    @Override  
    public void onInfo(MediaRecorder mr, int what, int extra) {  
        Log.d("videorecorder", "what =" + what + " extra=" + extra);  
        if(what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED &&
        		videoRecorder.listener != null)
        {
        	videoRecorder.stop();
        }
    }  

	final VideoRecorder videoRecorder;

	 RecorderInfoListener(VideoRecorder recorder) {
		super();
		videoRecorder = recorder;
	}
    
}

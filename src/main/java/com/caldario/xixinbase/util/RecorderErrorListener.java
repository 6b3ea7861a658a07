/*
 * MediaRecorder error handler for VideoRecorder. It stops and releases the recorder, clears the
 * recording flag and reports onRecordError to the listener, which must be set.
 */
package com.caldario.xixinbase.util;

import android.media.MediaRecorder;
import android.util.Log;

class RecorderErrorListener implements MediaRecorder.OnErrorListener {
    @Override
    public void onError(MediaRecorder mr, int what, int extra) {
    	videoRecorder.recorder.stop();
    	videoRecorder.recorder.release();
    	videoRecorder.recorder = null;
    	videoRecorder.recording = false;
        videoRecorder.listener.onRecordError();
        Log.d(videoRecorder.tag, "录制发生错误");
    }

	final VideoRecorder videoRecorder;

	RecorderErrorListener( VideoRecorder recorder)
	{
		super();
		videoRecorder = recorder;
    }

}

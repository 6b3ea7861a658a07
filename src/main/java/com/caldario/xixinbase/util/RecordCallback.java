/*
 * Listener through which VideoRecorder reports elapsed seconds, the finished file path, or a
 * failure.
 */
package com.caldario.xixinbase.util;

public interface RecordCallback{
	void onProgress(int elaspedSeconds);
	void onRecordFinished(String path);
	void onRecordError();
}

package com.caldario.libs.audio;

/**
 * Events of AudioPlayer and PcmPlayerThread. tag is the tag given to the play call, or the URL.
 */
public interface PlayListener {

	void onPlayStart(Object tag);

	void onReadyPlay(long duration, Object tag);

	void onPlayProgress(long duration, long position);

	void onPlayEnd(Object tag);

	void onError(int errorCode, Object tag);

	void onDownloadProgress(Object url, long progress, long speed);
}

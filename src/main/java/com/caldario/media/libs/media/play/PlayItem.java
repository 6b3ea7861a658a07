package com.caldario.media.libs.media.play;

import android.graphics.Bitmap;

import com.caldario.media.libs.media.listener.PlaybackListener;

/**
 * A playable clip as the screens drive it: setData, prepare, then play.
 */
public interface PlayItem {

	void setData(String path);

	void setOnPlayListener(PlaybackListener listener);

	void replay();

	void play();

	void prepare();

	void resume();

	void pause();

	void stop();

	void release();

	void reset();

	boolean isPlaying();

	boolean isPaused();

	Bitmap getCurBitmap();
}

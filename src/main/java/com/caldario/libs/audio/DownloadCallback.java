/*
 * Turns the result of the download that AudioPlayer queued into playback or an error. On success,
 * the file named by the task's tag is renamed to the cache file and played, unless stop or pause
 * was requested in the meantime. On failure, that file is deleted and error 4 is reported. It
 * works directly on AudioPlayer's package fields.
 */
package com.caldario.libs.audio;

import com.caldario.libs.utils.DownloadInfo;
import com.caldario.libs.utils.DownloadListener;
import com.caldario.libs.utils.FileUtils;
import com.caldario.libs.utils.Logger;

import java.io.File;

class DownloadCallback extends DownloadListener{
	final AudioPlayer player;
	private final String url;
	private final Object tag;
	private final File cacheFile;

	DownloadCallback(AudioPlayer player, String url, Object tag,
			final File cacheFile) {
		this.player = player;
		this.url = url;
		this.tag = tag;
		this.cacheFile = cacheFile;
	}

	@Override
	public void onProgress(long speed, long progress, Object extra) {
		// After a stop, progress is no longer forwarded and autoStart is set back to true so the
		// next play starts by itself.
		if (!player.stopped) {
			if (player.listener != null) {
				player.listener.onDownloadProgress(url, progress,
						speed);
			}
		} else {
			player.autoStart = true;
		}
	}

	@Override
	public void onFailure(int errorCode, DownloadInfo downloadInfo) {
		final String errorPath = downloadInfo.getTag().toString();
		FileUtils.deletePath(errorPath);
		player.buffering = false;
		player.autoStart = true;
		Logger.info("AudioPlayer", "isStop:" + player.stopped + "    isPasue:"
				+ player.paused);
		// Error 4 is reported only while the user still wants the audio, that is, neither stopped
		// nor paused.
		if (!player.stopped && !player.paused) {
			if (player.listener != null) {
				player.listener.onError(4,
						tag);
			}
		}
		Logger.d("AudioPlayer", "------error:" + errorPath + "     errorType:"
				+ errorCode);
	}

	@Override
	public void onDownloaded(DownloadInfo response) {
		player.buffering = false;
		final String path = response.getTag().toString();
		new File(path).renameTo(cacheFile);
		Logger.info("AudioPlayer", "url:" + cacheFile.getAbsolutePath());
		player.localUrl = "file://" + cacheFile.getAbsolutePath();
		player.localTag = url;
		if (!player.stopped && !player.paused) {
			// playFile runs before notifyPrepared here, so listeners get onReadyPlay before
			// onPlayStart, the reverse of the order for a cached file.
			player.playFile(player.localUrl,
					url);
			player.notifyPrepared(url);
		} else {
			player.autoStart = true;
		}
	}

	@Override
	public void onComplete(DownloadInfo response) {
		player.buffering = false;
		final String path = response.getTag().toString();
		// If the rename fails, the cache file is missing and playFile reports error 5.
		new File(path).renameTo(cacheFile);
		player.localUrl = "file://" + cacheFile.getAbsolutePath();
		player.localTag = url;
		if (!player.stopped && !player.paused) {
			player.playFile(player.localUrl,
					url);
			Logger.d("AudioPlayer", "------completed:" + path);
			player.notifyPrepared(url);
		} else {
			player.autoStart = true;
		}
	}
}

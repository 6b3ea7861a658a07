/*
 * Background loader started by loadFile. It empties the cache folder and unpacks the clip archive
 * into it. On success it creates the audio player and starts a FrameReader on the unpacked folder.
 * A failed unpack posts message 8, which the handler reports as an error.
 */
package com.caldario.media.libs.media.play;

import android.util.Log;

import com.caldario.libs.utils.FileUtils;
import com.caldario.libs.utils.Logger;

import java.io.File;

class FileLoadThread extends Thread {

	final VideoSurfaceView owner;

	private final File file;

	FileLoadThread(VideoSurfaceView owner, File srcFile) {
		this.owner = owner;
		this.file = srcFile;
	}

	@Override
	public void run() {
		// Before unpacking, each cache entry is renamed to "temp" and deleted, for up to three
		// passes until every entry is gone.
		File[] cachedFiles = owner.cacheDir.listFiles();
		boolean deleted = false;
		for (int retry = 0; retry < 3; retry++) {
			if (cachedFiles != null) {
				deleted = true;
				for (File cache : cachedFiles) {
					File temp = new File(owner.cacheDir, "temp");
					cache.renameTo(temp);
					if (FileUtils.deleteFile(temp)) {
						Logger.d("debug", "delete success");
					} else {
						deleted = false;
					}
				}
				if (deleted) {
					break;
				}
				cachedFiles = owner.cacheDir.listFiles();
			} else {
				break;
			}
		}
		boolean unzipped = owner.unzipWithRetry(owner.cacheDir, file);
		if (!unzipped) {
			// 通知加载失败
			owner.handler.obtainMessage(8).sendToTarget();
			owner.loading = false;
			return;
		}
		// A stop during unpacking ends here, before audio or the reader are created, and loading
		// stays set.
		if (owner.owner.videoView.playStatus == VideoSurfaceView.STA_STOPED) {
			return;
		}
		// The archive is expected to unpack into one folder; the first listed entry becomes the
		// track folder for both audio and frames.
		File trackDir = owner.cacheDir.listFiles()[0];
		owner.audioPlayer = new AudioPlayer();
		owner.cachedPath = trackDir.getAbsolutePath();
		Log.d("debug", "-------start reader");
		owner.reader = new FrameReader(new SurfaceListener(this));
		owner.reader.setTrackDir(trackDir.getAbsolutePath());
		owner.reader.start();
		// Cleared only after the reader starts, so a second loadFile meanwhile is ignored.
		owner.loading = false;
	}

}

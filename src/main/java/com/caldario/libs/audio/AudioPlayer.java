package com.caldario.libs.audio;

import android.media.MediaPlayer;
import android.os.Handler;

import com.caldario.libs.utils.AppStorage;
import com.caldario.libs.utils.DownloadManager;
import com.caldario.libs.utils.HashUtils;
import com.caldario.libs.utils.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class AudioPlayer {
	private static final String AUDIO_DIR;
	static {
		// Fixed when the class loads, as <storage root>/audio.
		AUDIO_DIR = AppStorage.getStorageRoot().getAbsolutePath()
				+ File.separator + "audio";
	}

	private static AudioPlayer instance;
	private MediaPlayer player;
	PlayListener listener;
	private String cacheDir;
	List<String> playlist = new ArrayList<String>();
	int playlistIndex = 0;
	boolean looping = false;
	private Handler handler = new Handler();
	private Object currentTag;
	private boolean completed;
	boolean autoStart = true;

	private PcmPlayerThread decodeThread;
	boolean stopped;
	private boolean prepared;
	boolean buffering;
	String localUrl;
	Object localTag;
	boolean paused;

	public static AudioPlayer getInstance() {
		if (instance == null) {
			instance = new AudioPlayer();
		}
		return instance;
	}

	private AudioPlayer() {
		player = new MediaPlayer();

		// If the directory can't be created, cacheDir is null, and File(null, name) in
		// playOrDownload then treats the hashed name as a path relative to the working directory.
		cacheDir = getCacheDirPath();
	}

	private void bindCompletion(final Object tag) {
		// A new listener is bound for each file, so onPlayEnd reports the tag of the file that
		// just finished.
		player.setOnCompletionListener(new PlaybackCompletionListener(this, tag));
	}

	/**
	 * While playing, reports progress and reposts a ProgressUpdater every 200 ms; once the player
	 * stops, it reports position equal to duration one last time and stops reposting. For example,
	 * a 30000 ms file at 12000 ms gives onPlayProgress(30000, 12000).
	 */
	final void updateProgress() {
		if (player != null && player.isPlaying()) {
			if (listener != null) {
				listener.onPlayProgress(player.getDuration(), player
						.getCurrentPosition());
			}
			handler.postDelayed(new ProgressUpdater(this), 200);
		} else {
			if (listener != null) {
				listener.onPlayProgress(player.getDuration(), player
						.getDuration());
			}
		}
	}

	private String getCacheDirPath() {
		final File cacheDirectory = ensureCacheDir();
		if (cacheDirectory == null) {
			return null;
		}
		return cacheDirectory.getAbsolutePath();
	}

	/**
	 * Returns null only when the directory is missing and mkdirs fails.
	 */
	private File ensureCacheDir() {
		final File audioSD = new File(AUDIO_DIR);
		if (!audioSD.exists()) {
			if (!audioSD.mkdirs()) {
				return null;
			}
		}
		return audioSD;
	}

	public AudioPlayer setListener(PlayListener listener) {
		this.listener = listener;
		return this;
	}

	public boolean isPlaying() {
		Logger.info("AudioPlayer", "----------isPlaying");
		// Stays false after stop() until the next playWithTag clears stopped.
		return !stopped && (player != null && player.isPlaying());
	}

	/**
	 * Setting stopped makes DownloadCallback skip playback when a download finishes later.
	 * onPlayEnd fires only if MediaPlayer was actually playing; otherwise only the PCM thread, if
	 * any, is told to stop.
	 */
	public AudioPlayer stop() {
		looping = false;
		playlistIndex = 0;
		playlist.clear();

		stopped = true;
		buffering = false;

		Logger.info("AudioPlayer", "-----------stop");
		if (player != null && player.isPlaying()) {
			player.stop();
			if (listener != null) {
				listener.onPlayEnd(currentTag);
			}
		} else if (decodeThread != null) {
			decodeThread.stopPlayback();
		}
		return this;
	}

	AudioPlayer playFile(String localAddress, Object tag) {
		if (player != null) {
			if (player.isPlaying()) {
				player.stop();
			}
			if (decodeThread != null) {
				decodeThread.stopPlayback();
			}

			bindCompletion(tag);
			this.currentTag = tag;
			player.reset();

			try {
				Logger.d("AudioPlayer", "local:" + localAddress);
				File file = new File(localAddress.substring("file://".length()));
				FileInputStream ins = new FileInputStream(file);
				try {
					player.setDataSource(ins.getFD());
				} finally {
					ins.close();
				}

				player.prepare();
				// When autoStart is false, the file is prepared but not started, and autoStart
				// goes back to true so later plays start by themselves.
				if (autoStart) {
					player.start();
					updateProgress();
				} else {
					autoStart = true;
				}
				prepared = true;
				if (listener != null) {
					listener.onReadyPlay(player.getDuration(), tag);
				}
			} catch (IOException e) {
				e.printStackTrace();
				if (listener != null) {
					listener.onError(5, tag);
				}
			}
		}
		return this;
	}

	void notifyPrepared(Object tag) {
		if (listener != null) {
			listener.onPlayStart(tag);
		}
	}

	/**
	 * A download is written to hash(url) and, once DownloadCallback renames it, lives at
	 * hash(hash(url) + "_complete"), so only a renamed download passes the exists check.
	 */
	private AudioPlayer playOrDownload(String audUrl, final Object currentTag) {
		final String id = HashUtils.hash(audUrl);
		final File file = new File(this.cacheDir, HashUtils.hash(id
				+ "_complete"));
		if (file.exists()) {
			notifyPrepared(currentTag);
			playFile("file://" + file.getAbsolutePath(), currentTag);
		} else {
			final String path = new File(this.cacheDir, id)
					.getAbsolutePath();

			final DownloadManager manager = DownloadManager.getInstance();
			// buffering stays true until DownloadCallback reports completion or failure.
			buffering = true;
			Logger.info("AudioPlayer", "isBuffering");

			manager.addTask(audUrl, null, path, new DownloadCallback(this,
					audUrl, currentTag, file), path, 1);
		}
		return this;
	}

	public AudioPlayer play(String audUrl) {
		playWithTag(audUrl, audUrl);
		return this;
	}

	public AudioPlayer playAutoStart(String audUrl, boolean autoStart) {
		this.autoStart = autoStart;
		playWithTag(audUrl, audUrl);
		return this;
	}

	public AudioPlayer playWithTag(String audUrl, Object tag) {
		Logger.d("AudioPlayer", "mp3=" + audUrl);
		stopped = false;
		completed = false;
		paused = false;
		prepared = false;

		if (audUrl == null || "".equals(audUrl)) {
			if (listener != null) {
				listener.onError(0, audUrl);
			}
			return this;
		}
		this.currentTag = tag;

		if (audUrl.startsWith("http://")) {
			playOrDownload(audUrl, tag);
		} else if (audUrl.startsWith("file://")) {
			// onPlayStart goes out before the file is prepared, so listeners see onPlayStart and
			// then onReadyPlay.
			notifyPrepared(tag);
			playFile(audUrl, tag);
		} else {
			if (listener != null) {
				listener.onError(3, audUrl);
			}
		}
		return this;
	}

	/**
	 * The index is advanced before the bounds check; past the end nothing plays and the index
	 * stays equal to the playlist size.
	 */
	final void playNext() {
		if (playlist != null && !playlist.isEmpty()) {
			playlistIndex++;
			if (playlistIndex < playlist.size()) {
				final String audUrl = playlist.get(playlistIndex);
				playWithTag(audUrl, audUrl);
			}
		}
	}

	public long getDuration() {
		return player == null ? 0 : player.getDuration();
	}
}

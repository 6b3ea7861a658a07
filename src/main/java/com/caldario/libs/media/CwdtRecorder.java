/*
 * Records a drawing session into a cwdt file next to an MP3 audio track, both placed in outputDir.
 * A Timer runs FrameTask every 20 ms, and FrameTask pushes items into the shared queue. The writer
 * thread in run() takes items off that queue and joins consecutive items of the same type into one
 * element, separating their values with ';'. Every 50 non-timestamp items it writes a <Frame>
 * block through CWMedia. setOutputDir must be called before start. stop() ends the writer loop;
 * updateInfo() also waits for the writer, rewrites the header and closes the file.
 */
package com.caldario.libs.media;

import android.os.Handler;

import com.caldario.libs.jni.CWMedia;
import com.caldario.libs.media.drawing.VideoInfo;
import com.caldario.libs.utils.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class CwdtRecorder implements Runnable{

	/**
	 * Set by the writer before it waits on the queue; FrameTask clears it and calls notify only
	 * while the writer is idle.
	 */
	boolean waiting;
	
	private AudioRecorder audioRecorder;
	
	/**
	 * Every 12th timer tick, FrameTask also queues a type-4 timestamp item.
	 */
	int flushInterval = 12;
	
	FrameSource source;
	
	List<FrameItem> queue;

	private String outputDir;
	private int fileHandle;
	private StringBuilder frameBuffer;
	private StringBuilder lineBuffer;
	
	private Timer timer;
	private TimerTask timerTask;
	
	/**
	 * Guards the paused flag, which FrameTask reads on the timer thread.
	 */
	Object lock = new Object();
	
	private boolean headerPending;
	private boolean headerWritten;
	private boolean stopRequested;
	
	boolean paused;
	long startTime;
	long pausedDuration;
	long pauseStart;

	/**
	 * Integer.MIN_VALUE means no element is open in frameBuffer.
	 */
	private int lastType = Integer.MIN_VALUE;

	private VideoInfo info;
	
	/**
	 * Incremented by FrameTask and reset to 0 when it reaches 50.
	 */
	int tick = 0;
	/**
	 * Counts the non-timestamp items in the frame block being built.
	 */
	private int frameCount;
	
	private Thread writerThread;
	
	private int sampleRate;

	public CwdtRecorder(FrameSource source, VideoInfo info) {
		this.source = source;
		this.info = info;
		frameBuffer = new StringBuilder();
		lineBuffer = new StringBuilder();
		queue = new ArrayList<FrameItem>();
		
		timer = new Timer();
		timerTask = new FrameTask(this);
	}
	
	public CwdtRecorder(FrameSource source, VideoInfo info, String outPutDir) {
		this(source, info);
		setOutputDir(outPutDir);
	}
	
	public void setOutputDir(String dir) {
		this.outputDir = dir;
		File tempDir = new File(dir);
		if (!tempDir.exists()) {
			tempDir.mkdirs();
		}
	}
	
	/**
	 * The audio rate falls back to 44100 when no rate was set. A second writer thread is started
	 * only if none is alive, but each call creates a new AudioRecorder.
	 */
	public void start(Handler handler) {
		audioRecorder = new AudioRecorder(this.outputDir+"/Track.mp3",
				sampleRate == 0 ? 44100 : sampleRate,
				handler);
		if (writerThread == null || !writerThread.isAlive()) {
			writerThread = new Thread(this);
			writerThread.start();
		}
	}
	
	public void startWithRate(Handler handler, int sampleRate) {
		this.sampleRate = sampleRate;
		start(handler);
	}
	
	public void stop() {
		stopRequested = true;
		if (audioRecorder != null && audioRecorder.isRecording()) {
			audioRecorder.stop();
		}
		// A cancelled Timer rejects any new schedule, so this recorder cannot record again after
		// stop.
		timer.cancel();
		// wakes the writer, which then flushes its last frames
		synchronized (queue) {
			queue.notify();
		}
	}
	
	public boolean isAudioRecording() {
		return audioRecorder == null ? false : audioRecorder.isRecording();
	}
	
	/**
	 * headerPending is set before stop() so the writer writes the header itself after flushing. If
	 * the writer never wrote it, the header is written here after join.
	 */
	public void updateInfo(VideoInfo info) {
		this.info = info;
		headerPending = true;
		stop();
		// the writer writes the header after its last frames; this waits for it
		if (writerThread != null) {
			try {
				writerThread.join();
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
		if (!headerWritten) {
			writeHeader();
		}
	}
	
	/**
	 * Reuses lineBuffer and clears it on each call, so callers must append the result before
	 * calling again; type "M" yields <n n="M" v=".
	 */
	private StringBuilder beginElement(String type) {
		lineBuffer.delete(0, lineBuffer.length());
		lineBuffer.append("<");
		final String N = "n";
		lineBuffer.append(N + " ");
		final String n = "n";
		lineBuffer.append(n + "=\"" + type + "\" ");
		final String v = "v";
		lineBuffer.append(v + "=\"");
		return lineBuffer;
	}
	
	@Override
	public void run() {
		// If updateInfo ran before this thread started, it exits without opening the file.
		if (headerPending) {
			return;
		}
		try {
			android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_URGENT_AUDIO);
			// Any failure while opening the file, starting audio or scheduling the timer ends the
			// thread before any frame is written.
			fileHandle = CWMedia.openCwdt(this.outputDir+"/Track.cwdt",false);
			CWMedia.writeCwdtHead(fileHandle, info.getHeader());
			audioRecorder.start();
			timer.schedule(timerTask, 0, 20);
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}
		startTime = System.currentTimeMillis();
		while (!stopRequested) {
			synchronized (queue) {
				// The wait happens only when the queue is empty, and is skipped if stop was
				// already requested.
				if (queue.size() == 0) {
					waiting = true;
					try {
						if (!stopRequested) {
							queue.wait();
						}
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
				}
			}
			FrameItem item;
			synchronized (queue) {
				// The queue can still be empty after a wake-up from stop(), so the loop goes back
				// to test stopRequested.
				if (queue.isEmpty()) {
					continue;
				}
				item = queue.remove(0);
			}
			// nextFrame() may return null; such items are dropped.
			if (item == null) {
				continue;
			}
			// A change of type closes the open element: the trailing ';' is dropped, then " /> is
			// appended, so <n n="M" v="a;b; becomes <n n="M" v="a;b" />.
			if (lastType != item.type) {
				if (lastType != Integer.MIN_VALUE) {
					int length = frameBuffer.length();
					if (frameBuffer.lastIndexOf(";") == length - 1) {
						frameBuffer.delete(length - 1, length);
					}
					frameBuffer.append("\" />");
				}
				// open the element for the new item type: strokes, photo, clear or timestamp
				switch (item.type) {
				// Types 0 and 3 both open an "M" element; an unknown type opens nothing but still
				// becomes lastType.
				case 0:
				case 3:
					frameBuffer.append(beginElement("M"));
					break;
				case 1:
					frameBuffer.append(beginElement("P"));
					break;
				case 2:
					frameBuffer.append(beginElement("C"));
					break;
				case 4:
					frameBuffer.append(beginElement("T"));
					break;
				default:
					break;
				}
				lastType = item.type;
			}
			// Timestamp items do not count toward the 50-item frame.
			if (item.type != 4) {
				frameCount ++;
			}
			// The 50th item is appended without ';'. The block is then closed, wrapped in
			// <Frame>…</Frame> and written, and all state is reset so the next item opens a fresh
			// element.
			if (frameCount == 50) {
				frameBuffer.append(item.data);
				frameBuffer.append("\" />");
				frameBuffer.append("</Frame>");
				frameBuffer.insert(0, "<Frame>");
				Logger.v("video",frameBuffer.toString());
				CWMedia.writeCwdtFrame(fileHandle, frameBuffer.toString());
				lastType = Integer.MIN_VALUE;
				frameBuffer.delete(0, frameBuffer.length());
				frameCount = 0;
				continue;
			}
			// Each other item gets a trailing ';', which the close step or flushBuffer later
			// removes.
			frameBuffer.append(item.data+';');
			if (lastType == 1) {
				Logger.i("video", "photo:" + frameBuffer.toString());
			}
		}
		// After stop, the partial frame is written, then the header if updateInfo requested it.
		flushBuffer();
		if (!headerWritten && headerPending) {
			writeHeader();
		}
	}
	
	/**
	 * Does nothing when empty; otherwise drops the last character, expected to be the trailing
	 * ';', and closes the element and the frame.
	 */
	private void flushBuffer() {
		if (frameBuffer.length() > 0) {
			int length = frameBuffer.length();
			frameBuffer.delete(length - 1, length);
			frameBuffer.append("\" />");
			frameBuffer.append("</Frame>");
			frameBuffer.insert(0, "<Frame>");
			Logger.d("video", "flush:" + frameBuffer.toString());
			CWMedia.writeCwdtFrame(fileHandle, frameBuffer.toString());
		}
	}
	
	/**
	 * Rewrites the header from the current info, then closes the file; headerWritten keeps
	 * updateInfo from repeating this after join.
	 */
	private void writeHeader() {
		Logger.e("video", "record header:" + info.getHeader());
		Logger.d("video", "record header:" + info.getHeader());
		CWMedia.writeCwdtHead(fileHandle, info.getHeader());
		CWMedia.closeCwdt(fileHandle);
		headerWritten = true;
		timer.cancel();
	}
	
}

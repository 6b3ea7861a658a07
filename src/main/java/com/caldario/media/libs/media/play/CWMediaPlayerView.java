/*
 * Hosts a VideoSurfaceView and drives clip playback through the PlayItem calls: setData, then
 * prepare (which starts a background load), then play. The render task itself waits for the
 * handler's ready signal. pause, resume, stop and reset mostly change the shared playStatus and
 * wake waiting threads. Three threads read that status: the frame render task filling the buffer
 * bitmap, this class's run loop painting the surface about every 30 ms, and a 500 ms progress
 * timer.
 */
package com.caldario.media.libs.media.play;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.widget.FrameLayout;

import com.caldario.libs.utils.Logger;
import com.caldario.media.libs.media.frame.NullShape;
import com.caldario.media.libs.media.frame.Shape;
import com.caldario.media.libs.media.listener.PlaybackListener;

import java.util.Timer;

public class CWMediaPlayerView extends FrameLayout implements PlayItem, Runnable {

	VideoSurfaceView videoView;

	/**
	 * Scale used when painting onto the surface; identity until updateLayoutSize fits the canvas
	 * to the view.
	 */
	private Matrix scaleMatrix;

	/**
	 * Set by replay and cleared when the render task finishes, so replay requests made in between
	 * are ignored.
	 */
	boolean running = false;

	/**
	 * Marks that a resize paused a running clip, so ViewSizeTask resumes it afterwards.
	 */
	boolean resizePending;

	public CWMediaPlayerView(Context context) {
		super(context);
		scaleMatrix = new Matrix();
		initView();
	}

	public CWMediaPlayerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		scaleMatrix = new Matrix();
		initView();
	}

	public CWMediaPlayerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		scaleMatrix = new Matrix();
		initView();
	}

	private void initView() {
		videoView = new VideoSurfaceView(this, getContext());
		FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT);
		params.gravity = Gravity.CENTER;
		videoView.setLayoutParams(params);
		addView(videoView);
		scaleMatrix.setScale(1, 1);
	}

	/**
	 * Fits the child to w×h keeping the canvas aspect and never enlarging. For example, an 800×600
	 * canvas in a 400×450 view gives min(400/800, 450/600) = 0.5, so the child becomes 400×300.
	 * The same scale goes into scaleMatrix.
	 */
	void updateLayoutSize(int w, int h) {
		FrameLayout.LayoutParams params = (LayoutParams) videoView
				.getLayoutParams();
		float scale = videoView.computeScale(w, h, videoView.canvasWidth,
				videoView.canvasHeight);
		int newWidth = (int) (videoView.canvasWidth * scale);
		int newHeight = (int) (videoView.canvasHeight * scale);
		params.width = newWidth;
		params.height = newHeight;
		scaleMatrix.setScale(scale, scale);
		videoView.setLayoutParams(params);
		getParent().requestLayout();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Skipped while both canvas dimensions are zero, since there is nothing to fit yet.
		if (videoView.canvasHeight != 0 || videoView.canvasWidth != 0) {
			if (videoView.playStatus == VideoSurfaceView.STA_RUNNING) {
				pause();
				resizePending = true;
			}
			// The layout update waits 200 ms. A running clip stays paused until ViewSizeTask runs.
			Handler syncHandler = new Handler();
			syncHandler.postDelayed(new ViewSizeTask(this, w, h), 200);
		}
		Logger.d("debug", "onSizeChanged");
	}

	@Override
	public void setData(String path) {
		videoView.dataSource = path;
	}

	@Override
	public void setOnPlayListener(PlaybackListener listener) {

		videoView.playListener = listener;
	}

	public int getVideoWidth() {
		return (videoView.videoInfo == null ? 0 : videoView.videoInfo
				.getOriginX());
	}

	public int getVideoHeight() {
		return (videoView.videoInfo == null ? 0 : videoView.videoInfo
				.getOriginY());
	}

	@Override
	public void replay() {
		if (!running) {
			running = true;
			videoView.allocVideoBitmap();
			videoView.allocFrameBitmap();
			videoView.tracks.clear();
			videoView.tracks.add(new NullShape());
			videoView.drawTracks(videoView.tracks);
			videoView.renderThread = null;
			videoView.closed = true;
			Thread playStartThread = new PlayStartThread(this);
			playStartThread.start();
		}
	}

	@Override
	public void play() {
		Shape.enabled = true;
		// Acts only from the pending state, which reset restores; it does nothing while running or
		// paused.
		if (videoView.playStatus == VideoSurfaceView.STA_PENDING) {
			videoView.playStatus = VideoSurfaceView.STA_RUNNING;
			// A Thread can be started only once, so a new one is built unless prepare's thread has
			// never been started.
			if (videoView.renderThread == null
					|| videoView.renderThread.getState() != Thread.State.NEW) {
				videoView.renderThread = new Thread(new FrameRenderTask(this));
			}
			videoView.renderThread.start();
			videoView.frameTimer = new Timer();
			videoView.frameTimer.schedule(new ProgressTimerTask(this), 0, 500);
			// Starts this view's run loop, which paints frames onto the surface.
			new Thread(this).start();
		}
	}

	@Override
	public void prepare() {
		// Clears frameReady so the new render thread waits for the handler's ready message; play
		// starts that thread.
		videoView.frameReady = false;
		if (videoView.dataSource == null) {
			throw new NullPointerException("调用prepare前必须先要设置文件路径，setData(String)");
		}
		videoView.renderThread = new Thread(new FrameRenderTask(this));
		videoView.loadFile();
	}

	@Override
	public void resume() {
		if (videoView.playStatus == VideoSurfaceView.STA_PAUSED) {
			videoView.playStatus = VideoSurfaceView.STA_RUNNING;
			// Both the render task and the run loop wait on the renderThread object while paused,
			// so notifyAll wakes both.
			if (videoView.renderThread != null) {
				synchronized (videoView.renderThread) {
					videoView.renderThread.notifyAll();
				}
			}
		}
	}

	@Override
	public void pause() {

		if (videoView.playStatus == VideoSurfaceView.STA_RUNNING) {
			videoView.playStatus = VideoSurfaceView.STA_PAUSED;

		}
	}

	@Override
	public void stop() {
		if (videoView.playStatus == VideoSurfaceView.STA_PAUSED
				|| videoView.playStatus == VideoSurfaceView.STA_RUNNING) {
			// resume first wakes any paused waiter, so it sees the stopped status and leaves its
			// loop.
			resume();
			videoView.frameTimer.cancel();
			videoView.playStatus = VideoSurfaceView.STA_STOPED;
		}
		// The reader is stopped even when nothing was playing.
		if (videoView.reader != null) {
			videoView.reader.stop();
		}
		Logger.d("debug", "------mPlayer.playStatus:" + videoView.playStatus);
	}

	@Override
	public void release() {

	}

	@Override
	public void reset() {
		// Returns to pending so play can start again. It also zeroes the timing base and the unzip
		// retry count, and drops the merge target.
		this.stop();
		videoView.playStatus = VideoSurfaceView.STA_PENDING;
		videoView.playTime = 0;
		videoView.retryCount = 0;
		videoView.pausedTime = 0;
		videoView.currentTrack = null;
	}

	@Override
	public boolean isPlaying() {
		return videoView.playStatus == VideoSurfaceView.STA_RUNNING;
	}

	@Override
	public boolean isPaused() {
		return videoView.playStatus == VideoSurfaceView.STA_PAUSED;
	}

	/**
	 * Paints the header's background colour, then under scaleMatrix the video layer, the buffer
	 * and the current track. Needs videoInfo, which run checks before calling.
	 */
	void drawFrame(Canvas canvas, Paint paint) {
		canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
				Paint.ANTI_ALIAS_FLAG
						| Paint.FILTER_BITMAP_FLAG));
		canvas.drawColor(videoView.videoInfo.getColor());
		canvas.save();
		canvas.setMatrix(scaleMatrix);
		if (videoView.videoBitmap != null && !videoView.videoBitmap.isRecycled()) {
			canvas.drawBitmap(videoView.videoBitmap, 0, 0, paint);
		}
		synchronized (videoView.canvas) {
			canvas.drawBitmap(videoView.frameBitmap, 0, 0, paint);
			if (videoView.currentTrack != null) {
				videoView.currentTrack.draw(canvas);
			}
		}
		canvas.restore();
	}

	@Override
	public void run() {
		SurfaceHolder holder = videoView.holder;
		Canvas canvas = null;
		long drawStart = 0;
		Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setDither(true);
		boolean idle = false;
		// Each pass ends the loop on stopped or pending status and blocks while paused. It draws
		// only when both a surface canvas and a header exist.
		do {
			final boolean closed = videoView.playStatus == VideoSurfaceView.STA_STOPED;
			if (closed) {
				break;
			}
			final boolean error = videoView.playStatus == VideoSurfaceView.STA_PENDING;
			if (error) {
				break;
			}
			try {
				if (videoView.playStatus == VideoSurfaceView.STA_PAUSED) {
					synchronized (videoView.renderThread) {
						// 被中断时继续等待
						while (videoView.playStatus == VideoSurfaceView.STA_PAUSED) {
							try {
								videoView.renderThread.wait();
							} catch (InterruptedException e1) {
								e1.printStackTrace();
							}
						}
					}
				}
				drawStart = System.currentTimeMillis();
				canvas = holder.lockCanvas();
				if (canvas != null && videoView.videoInfo != null) {
					idle = false;
					drawFrame(canvas, paint);
				} else {
					idle = true;
				}
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				// Posting in finally keeps a failed draw from leaving the surface locked.
				if (canvas != null) {
					holder.unlockCanvasAndPost(canvas);
					canvas = null;
				}
			}
			// Aims for one pass per 30 ms: a 12 ms draw sleeps 18 ms, and an overrun does not
			// sleep. With no canvas or header it backs off 100 ms.
			final long sleepTime = idle ? 100
					: 30 - (System.currentTimeMillis() - drawStart);
			if (sleepTime > 0) {
				SystemClock.sleep(sleepTime);
			}
		} while (true);
	}

	@Override
	public Bitmap getCurBitmap() {
		Bitmap bitmap = null;
		if (videoView != null && videoView.frameBitmap != null) {
			bitmap = videoView.frameBitmap.copy(videoView.frameBitmap.getConfig(), true);
			if (videoView.currentTrack != null) {
				Canvas canvas = new Canvas(bitmap);
				canvas.drawColor(videoView.videoInfo.getColor());
				if (Shape.defaultColor != 16777217) {
					canvas.drawBitmap(videoView.videoBitmap, 0, 0, null);
				}
				canvas.drawBitmap(videoView.frameBitmap, 0, 0, null);
				videoView.currentTrack.drawOverlay(canvas);
			}
		}
		return bitmap;
	}

}

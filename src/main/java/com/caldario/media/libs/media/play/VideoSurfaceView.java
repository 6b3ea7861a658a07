/*
 * Surface plus the shared state of one player: playStatus, timing, cache folder, reader, audio
 * player and two bitmaps. The view, its worker threads and the handler all read and write this
 * state. loadFile starts FileLoadThread, and drawTracks folds decoded tracks into currentTrack on
 * the buffer canvas. The surface callbacks paint a still frame and record whether a surface
 * exists.
 */
package com.caldario.media.libs.media.play;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.caldario.libs.utils.AppStorage;
import com.caldario.libs.utils.Logger;
import com.caldario.libs.widget.CustomToast;
import com.caldario.media.libs.media.frame.ClearShape;
import com.caldario.media.libs.media.frame.NullShape;
import com.caldario.media.libs.media.frame.Shape;
import com.caldario.media.libs.media.frame.ShapeHeader;
import com.caldario.media.libs.media.listener.PlaybackListener;
import com.caldario.zip.ZipUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Timer;

class VideoSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

	/** 播放准备状态 */
	static final int STA_PENDING = 0;
	/** 播放暂停状态 */
	static final int STA_PAUSED = 2;
	/** 正在播放状态 */
	static final int STA_RUNNING = 1;
	/** 播放停止状态 */
	static final int STA_STOPED = 3;

	final CWMediaPlayerView owner;

	/** 播放状态 */
	int playStatus;

	/** 初始化画布宽度 */
	public int canvasWidth;
	/** 初始化画布高度 */
	public int canvasHeight;

	/** 视频根文件夹 */
	File cacheDir;

	/** 视频信息 */
	public ShapeHeader videoInfo;

	/** 播放路径 */
	String dataSource;

	public SurfaceHolder holder;

	/** 缓存路径 */
	String cachedPath;

	/** frame读取器 */
	FrameReader reader;

	/** 已播放时刻 */
	long playTime;

	/** 累计暂停时间 */
	long pausedTime;

	/** 播放起始时刻 */
	long startTime;

	/** 暂停起始时刻 */
	long pauseStart;
	/**
	 * Receives start, progress, completion and error callbacks, all delivered through handler.
	 */
	PlaybackListener playListener;
	/** 音频播放器 */
	AudioPlayer audioPlayer;
	/** 当前非空的track */
	public Shape currentTrack;
	/** 绘制缓冲画布 */
	Canvas canvas;
	/** 绘制线程 */
	public Thread renderThread;
	/** 加载失败重试次数 */
	int retryCount = 0;
	/** track缓存 */
	List<Shape> tracks;
	/** 绘制缓冲位图 */
	public Bitmap frameBitmap;
	/** 视频图层位图 */
	public Bitmap videoBitmap;
	/** 定时器 */
	Timer frameTimer;
	/** 为true时不再处理准备完成的消息 */
	boolean closed;
	/** 加载文件的线程是否正在运行的标志位 */
	boolean loading;
	/** 准备完成的标志位 */
	boolean frameReady;
	/** 渲染线程是否在等待准备完成 */
	boolean renderWaiting;
	/** SurfaceHolder是否有效的标志位 */
	boolean surfaceValid;
	/**
	 * When set, surfaceCreated calls notify() on this view so a thread waiting for a surface can
	 * go on.
	 */
	boolean waitingSurface;

	Handler handler;

	public VideoSurfaceView(CWMediaPlayerView owner, Context context) {
		super(context);
		this.handler = new PlayerHandler(this);
		this.owner = owner;
		init();
	}

	private void init() {
		// A folder of its own: FileLoadThread empties it and unpacks one clip into it.
		cacheDir = new File(AppStorage.getAppDir(), "videocache");
		holder = getHolder();
		holder.addCallback(this);
		tracks = new ArrayList<Shape>();
		// The surface uses RGB_565 while both bitmaps drawn onto it are ARGB_8888.
		holder.setType(SurfaceHolder.SURFACE_TYPE_HARDWARE);
		holder.setFormat(PixelFormat.RGB_565);
		this.setWillNotCacheDrawing(false);
		this.setWillNotDraw(false);
	}

	/**
	 * Unzips src into dst. retryCount is only cleared by reset(), so it counts every call since
	 * then. While attempts keep failing it recurses, but only the first three calls can return
	 * true; the fourth always returns false.
	 */
	boolean unzipWithRetry(File dst, File src) {
		boolean ret = false;
		try {
			ret = ZipUtils.unzipFile(src, dst.getAbsolutePath());
		} catch (Exception e) {
			e.printStackTrace();
		}
		retryCount++;
		if (retryCount <= 3) {
			if (!ret) {
				ret = unzipWithRetry(dst, src);
			}
		} else {
			// 超过重试次数视为失败
			ret = false;
		}
		return ret;
	}

	final void loadFile() {
		// Ignored while a load runs. loading is set before the thread starts, so repeated calls
		// start one thread.
		if (!loading) {
			// A null, empty or missing path only shows a toast; no error reaches the listener.
			if (dataSource == null || "".equals(dataSource)) {
				CustomToast.makeText(getContext(), "不存在此视频文件").show();
				return;
			}
			File srcFile = new File(dataSource);
			if (!srcFile.exists()) {
				CustomToast.makeText(getContext(), "不存在此视频文件").show();
			} else {
				loading = true;
				new FileLoadThread(this, srcFile).start();
			}
		}
	}

	/**
	 * Fit scale for an iwm×ihm image in a wm×hm area, capped at 1. A 2160×2160 area with a
	 * 1080×720 image gives min(2, 3) = 2, returned as 1.
	 */
	public float computeScale(int wm, int hm, int iwm, int ihm) {
		float wScale = (float) wm / iwm;
		float hScale = (float) hm / ihm;
		float scale = Math.min(hScale, wScale);
		return (scale > 1) ? 1 : scale;
	}

	/**
	 * Swaps w and h unless portrait, then fits the clip into (h, w). In portrait with w=720,
	 * h=1280 and a 1920×1080 clip, scale is min(1280/1920, 720/1080) ≈ 0.667, giving a 1280×720
	 * canvas.
	 */
	void calcCanvasSize(int w, int h) {
		switch (getContext().getResources().getConfiguration().orientation) {
		case Configuration.ORIENTATION_PORTRAIT:
			break;
		default:
			int temp = w;
			w = h;
			h = temp;
			break;
		}

		float scale = computeScale(h, w, owner.getVideoWidth(),
				owner.getVideoHeight());

		// 全局缩放
		Shape.scale = scale;
		canvasWidth = (int) (owner.getVideoWidth() * scale);
		canvasHeight = (int) (owner.getVideoHeight() * scale);
		Logger.print("debug", "-----initCanvasWidth:" + canvasWidth
				+ "      initCanvasHeight:" + canvasHeight + "     scale:"
				+ scale);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		Logger.d("debug", "surfaceChanged");
		// While running, the run loop already paints; otherwise one still frame is drawn onto the
		// changed surface.
		if (playStatus == STA_RUNNING) {
			return;
		}
		Canvas canvas = null;
		try {
			canvas = holder.lockCanvas();
			owner.drawFrame(canvas, null);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (canvas != null) {
				holder.unlockCanvasAndPost(canvas);
			}
		}
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		Logger.d("debug", "surfaceCreated   initCanvasHeight:"
				+ canvasHeight + "    initCanvasHeight:" + canvasHeight);
		List<Shape> tracks;
		int playStatus;
		if (canvasHeight == 0 && canvasHeight == 0) {
			// Without a canvas size, it only marks the surface valid and wakes a waiting thread.
			synchronized (this) {
				if (waitingSurface) {
					notify();
				}
				surfaceValid = true;
			}
			return;
		}
		// drawTracks acts only while running, so the status is forced to running for one NullShape
		// pass and then restored.
		playStatus = this.playStatus;
		tracks = new ArrayList<Shape>();
		tracks.add(new NullShape());
		this.playStatus = STA_RUNNING;
		this.drawTracks(tracks);
		this.playStatus = playStatus;
		synchronized (this) {
			if (waitingSurface) {
				notify();
			}
			surfaceValid = true;
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		surfaceValid = false;
	}

	private void recycleVideoBitmap() {
		if (videoBitmap != null) {
			if (!videoBitmap.isRecycled()) {
				videoBitmap.recycle();
				videoBitmap = null;
			}
		}
	}

	/**
	 * createBitmap rejects a zero width or height, so a canvas size must be set before this runs.
	 */
	final void allocVideoBitmap() {
		recycleVideoBitmap();
		videoBitmap = Bitmap.createBitmap(canvasWidth, canvasHeight,
				Bitmap.Config.ARGB_8888);
	}

	private void recycleFrameBitmap() {
		if (frameBitmap != null) {
			if (!frameBitmap.isRecycled()) {
				frameBitmap.recycle();
				frameBitmap = null;
			}
		}
	}

	final void allocFrameBitmap() {
		recycleFrameBitmap();
		frameBitmap = Bitmap.createBitmap(canvasWidth, canvasHeight,
				Bitmap.Config.ARGB_8888);
		Logger.write("debug", "------initCanvasWidth:" + canvasWidth);
		canvas = null;
		// The rebuilt canvas is also the lock drawFrame takes, so the lock object changes with
		// each reallocation.
		canvas = new Canvas(frameBitmap);

	}

	private void reallocBitmaps() {
		allocVideoBitmap();
		allocFrameBitmap();
	}

	/**
	 * Only acts while running. A renderable track merges into currentTrack or replaces it with a
	 * copy bound to the buffer canvas. A ClearShape reallocates both bitmaps; other valid tracks
	 * attach the video layer. Without a current track, the first such track stops the loop.
	 */
	final void drawTracks(List<Shape> tracks) {
		if (playStatus != STA_RUNNING) {
			return;
		}
		for (Shape track : tracks) {
			if (track == null) {
				continue;
			}
			if (track.isRenderable()) {
				if ((currentTrack == null) || !currentTrack.merge(track)) {
					currentTrack = track.copy();
					// A null copy leaves currentTrack null and skips this track.
					if (currentTrack == null) {
						continue;
					}
					currentTrack.setCanvas(canvas);
				}
			}
			if (!track.isValid()) {
				continue;
			}
			if (frameBitmap == null || frameBitmap.isRecycled()) {
				continue;
			}
			if (track instanceof ClearShape) {
				reallocBitmaps();
			} else if (currentTrack != null) {
				if (videoBitmap != null && !videoBitmap.isRecycled()) {
					currentTrack.attachBitmap(videoBitmap);
				}
			} else {
				break;
			}
		}
	}
}

/*
 * Scrolls a bitmap endlessly across a SurfaceView on its own drawing thread. `updateRect` places
 * either one copy (bitmap narrower than the screen) or two copies edge to edge (bitmap at least
 * screen width), according to the slide direction. `run` repeatedly sleeps `mRefreshTime` ms and
 * then calls `drawFrame`, which shifts the rectangles by `mStep` and wraps them once they leave
 * the screen. The loop draws only after `surfaceCreated` has set `mSurfaceRight`. `start` and
 * `stop` switch `mRunning`, and detaching from the window stops the loop and recycles the bitmap.
 * Constructors without a bitmap resource need `setBitmap` before `start`.
 */
package com.caldario.xixinbase.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import com.caldario.libs.utils.Logger;

public class HorizontalAnim extends SurfaceView implements SurfaceHolder.Callback, Runnable {

	private final int mDefaultStep = 4;
	private final int mDefaultSpace = 50;
	private final int mDefaultRefreshTime = 29;
	private final int mBgAlpha = 255;
	private final int mBgChannel = 254;
	private final int mStepConstant = 2;

	private int mStep = mDefaultStep;
	private int space = mDefaultSpace;
	/**
	 * Volatile so the loop in run, on its own thread, sees the change made by stop or start.
	 */
	private volatile boolean mRunning = false;
	private int mRefreshTime = mDefaultRefreshTime;
	private int mBgColor = Color.argb(mBgAlpha, mBgChannel, mBgChannel, mBgChannel);

	private int mBitmapWidth;
	private int mBitmapHeight;

	/**
	 * 滑动方向
	 * 
	 * @see SlideDirection
	 */
	private SlideDirection mOrientation = SlideDirection.RIGHT_IN;

	private Rect mFirstRect;
	private Rect mSecondRect;
	private Rect mSrcRect;
	private Bitmap mBitmap;

	private Context mContext;
	private SurfaceHolder mHolder;
	private Canvas mCanvas;

	private Thread mThread;
	/**
	 * Layout and wrapping use the display width, not the view's width.
	 */
	private int mScreenWidth;

	/**
	 * Set by surfaceCreated; run draws frames only while it is true.
	 */
	private boolean mSurfaceRight = false;
	
	public HorizontalAnim(Context context,int bitmapResource) {
		super(context);
		mBitmap = BitmapFactory.decodeResource(getResources(), bitmapResource);
		// initView must run before updateRect because updateRect compares the bitmap width with
		// mScreenWidth, which initView sets.
		initView(context);
		updateRect();
	}

	public void setBitmap(int imageResourceId) {
		mBitmap = BitmapFactory.decodeResource(getResources(), imageResourceId);
		updateRect();
	}
	
	public HorizontalAnim(Context context) {
		super(context);
		initView(context);
	}

	public HorizontalAnim(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	public HorizontalAnim(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	@SuppressWarnings("deprecation")
	private void initView(Context context) {
		setFocusable(true);
		this.mContext = context;
		mScreenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
		mHolder = getHolder();
		mHolder.addCallback(this);
		mHolder.setFormat(PixelFormat.TRANSPARENT);
	}

	private void updateRect() {
		if (mBitmap != null) {
			mBitmapWidth = mBitmap.getWidth();
			mBitmapHeight = mBitmap.getHeight();
		} else {
			// Throws when decoding produced no bitmap.
			throw new RuntimeException("Oh no , bitMap is null !");
		}
		mSrcRect = new Rect(0,0,mBitmapWidth,mBitmapHeight);
		// Wide bitmap: two copies sit side by side so one follows the other. Example with screen
		// 1080 and bitmap 1200: RIGHT_IN puts them at 0..1200 and 1200..2400, while LEFT_IN puts
		// the second at -120..1080 and the first at -1320..-120.
		if (mBitmapWidth >= mScreenWidth) {
			if (mOrientation == SlideDirection.RIGHT_IN) {
				mFirstRect = new Rect(0, 0, mBitmapWidth, mBitmapHeight);
				mSecondRect = new Rect(mBitmapWidth, 0, mBitmapWidth * 2, mBitmapHeight);
			} else if (mOrientation == SlideDirection.LEFT_IN) {
				int left = mScreenWidth - mBitmapWidth;
				int left2 = mScreenWidth - mBitmapWidth * 2;
				mSecondRect = new Rect(left, 0, left + mBitmapWidth, mBitmapHeight);
				mFirstRect = new Rect(left2, 0, left2 + mBitmapWidth, mBitmapHeight);
			}
		} else {
			// Narrow bitmap: one copy starts off screen by `space`. With screen 1080, bitmap 400
			// and space 50, RIGHT_IN starts at left 1130 and LEFT_IN at -450.
			if (mOrientation == SlideDirection.RIGHT_IN) {
				int left = mScreenWidth + space;
				mFirstRect = new Rect(left, 0, left + mBitmapWidth, mBitmapHeight);
			} else{
				int left = -(mBitmapWidth + space);
				mFirstRect = new Rect(left, 0, left + mBitmapWidth, mBitmapHeight);
			}
			// A null second rect tells both draw methods to use single-copy mode.
			mSecondRect = null;
		}

	}

	@Override
	public void run() {
		while (mRunning) {
			// Each frame is preceded by its sleep, so the first frame appears one refresh interval
			// after the surface exists.
			if (mSurfaceRight) {
				sleepRefresh();
				drawFrame();
			}
		}
	}

	private void drawFrame() {
		if (mOrientation == SlideDirection.RIGHT_IN) {
			drawRightFrame();
		} else if (mOrientation == SlideDirection.LEFT_IN) {
			drawLeftFrame();
		}
	}

	/**
	 * 绘制 向右滑动
	 */
	private void drawLeftFrame() {

		try {
			if (mHolder == null) {
				return;
			}
			// If no canvas is returned, the rectangles are not moved, so that frame is simply
			// skipped.
			this.mCanvas = mHolder.lockCanvas(null);

			if (this.mCanvas != null) {
				mCanvas.drawColor(mBgColor);

				// The single copy moves right by mStep and restarts at -(width + space) once its
				// left edge passes the screen. Only `left` is reset here; the next frame's `set`
				// rebuilds `right` from it.
				if (mSecondRect == null) {
					// 位图宽度小于屏幕宽度
					int left = mFirstRect.left + mStep;
					mFirstRect.set(left, 0, left + mBitmapWidth, mBitmapHeight);
					mCanvas.drawBitmap(mBitmap, mSrcRect, mFirstRect, null);
					if (mFirstRect.left > mScreenWidth) {
						mFirstRect.left = -(mBitmapWidth + space);
					}
				} else {
					// 位图宽度不小于屏幕宽度;
					int firstLeft = mFirstRect.left + mStep;
					int secondLeft = mSecondRect.left + mStep;
					mFirstRect.set(firstLeft, 0, firstLeft + mBitmapWidth, mBitmapHeight);
					mSecondRect.set(secondLeft, 0, secondLeft + mBitmapWidth, mBitmapHeight);
					mCanvas.drawBitmap(mBitmap, mSrcRect, mFirstRect, null);
					mCanvas.drawBitmap(mBitmap, mSrcRect, mSecondRect, null);
					// Example with screen 1080, bitmap 1200 and step 4: a copy whose left reaches
					// 1080 restarts at 1080 - 2400 + 3 = -1317.
					if (mFirstRect.left >= mScreenWidth) {
						mFirstRect.left = mScreenWidth - mBitmapWidth * 2 + mStep - 1;
					}
					if (mSecondRect.left >= mScreenWidth) {
						mSecondRect.left = mScreenWidth - mBitmapWidth * 2 + mStep - 1;
					}
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// The canvas is posted only when one was locked.
			if (mCanvas != null) {
				try {
					mHolder.unlockCanvasAndPost(mCanvas);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 绘制 向左滑动
	 */
	private void drawRightFrame() {
		try {
			if (mHolder == null) {
				return;
			}
			this.mCanvas = mHolder.lockCanvas(null);
			if (this.mCanvas != null) {
				mCanvas.drawColor(mBgColor);

				if (mSecondRect == null) {
					// 位图宽度小于屏幕宽度
					int left = mFirstRect.left - mStep;
					mFirstRect.set(left, 0, left + mBitmapWidth, mBitmapHeight);
					mCanvas.drawBitmap(mBitmap, mSrcRect, mFirstRect, null);
					// The single copy restarts past the right edge, plus the gap, once it is fully
					// off the left edge.
					if (mFirstRect.left <= -mBitmapWidth) {
						mFirstRect.left = mScreenWidth + space;
					}
				} else {
					// 位图宽度不小于屏幕宽度;
					int firstLeft = mFirstRect.left - mStep;
					int secondLeft = mSecondRect.left - mStep;
					mFirstRect.set(firstLeft, 0, firstLeft + mBitmapWidth, mBitmapHeight);
					mSecondRect.set(secondLeft, 0, secondLeft + mBitmapWidth, mBitmapHeight);
					mCanvas.drawBitmap(mBitmap, mSrcRect, mFirstRect, null);
					mCanvas.drawBitmap(mBitmap, mSrcRect, mSecondRect, null);
					// With screen 1080 and bitmap 1200, the threshold is -1320. A copy reaching it
					// restarts at 1080 - 4 = 1076, just ahead of the other copy.
					if (mFirstRect.left <= mScreenWidth - mBitmapWidth * 2) {
						mFirstRect.left = mScreenWidth - mStep;
					}
					if (mSecondRect.left <= mScreenWidth - mBitmapWidth * 2) {
						mSecondRect.left = mScreenWidth - mStep;
					}
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (mCanvas != null) {
				try {
					mHolder.unlockCanvasAndPost(mCanvas);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
	}

	/**
	 * 开启动画线程
	 */
	public void start() {
		if (!mRunning) {
			mRunning = true;
			// After stop, a thread still inside its final sleep stays alive. A quick restart then
			// lets that same thread keep looping instead of creating a second one.
			if (mThread == null || mThread.getState() == Thread.State.TERMINATED) {
				mThread = new Thread(this,"start_anim_draw_thread");
				mThread.start();
			} else if(mThread.getState() == Thread.State.NEW){
				mThread.start();
			}
		}
	}

	/**
	 * 停止动画线程
	 */
	public void stop() {
		// Clears the flag only; the thread exits after its current sleep and frame.
		mRunning = false;
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		mSurfaceRight = true;
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
		if (holder != null) {
			// Fills the surface once with the background color so it shows mBgColor before the
			// loop draws its first frame.
			Canvas canvas = holder.lockCanvas();
			if (canvas != null) {
				canvas.drawColor(mBgColor);
				holder.unlockCanvasAndPost(canvas);
			}
		}
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		Logger.log("HorizontalAnim","surfaceDestroyed");
		stop();
	}

	@Override
	protected void onAttachedToWindow() {
		ViewGroup.LayoutParams params = getLayoutParams();
		// For views built without a bitmap, the height is 0 until setBitmap has run before
		// attachment.
		params.height = mBitmapHeight;
		setLayoutParams(params);
		super.onAttachedToWindow();
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		stop();
		Logger.log("HorizontalAnim","onDetachedFromWindow");
		// After detaching, the bitmap is gone, so setBitmap is required before the view can
		// animate again.
		if (mBitmap != null && !mBitmap.isRecycled()) {
			mBitmap.recycle();
			mBitmap=null;
		}
	}

	/**
	 * 获取刷新时间间隔
	 * 
	 * @return
	 */
	public int getmRefreshTime() {
		return mRefreshTime;
	}

	/**
	 * 设置刷新时间间隔
	 * 
	 * @param mRefreshTime
	 */
	public void setmRefreshTime(int mRefreshTime) {
		// Read before every frame, so a change applies from the next sleep on.
		this.mRefreshTime = mRefreshTime;
	}

	/**
	 * 获取 滑动速度
	 * 
	 * @return
	 */
	public int getSlep() {
		return mStep;
	}

	/**
	 * 设置动画滑动的速度
	 * 
	 * @param speed
	 */
	public void setSlep(int speed) {
		// Pixels moved per frame. The two-copy wrap positions also depend on it.
		this.mStep = speed;
	}

	/**
	 * 设置 动画滑动方向
	 * 
	 * @see SlideDirection
	 * @param orientation
	 */
	public void setAnimationOrientation(SlideDirection orientation) {
		// The rectangles are not rebuilt here; the new direction is laid out only when setBitmap
		// next calls updateRect.
		this.mOrientation = orientation;
	}

	/**
	 * 获取 动画滑动方向
	 * 
	 * @return
	 */
	public SlideDirection getAnimationOrientation() {
		return mOrientation;
	}

	/**
	 * 获取位图循环的间距
	 * 
	 * @return
	 */
	public int getSpace() {
		return space;
	}

	/**
	 * 设置位图循环的间距
	 * 
	 * @param space
	 */
	public void setSpace(int space) {
		// Used only by updateRect and the single-copy wrap, so a new gap shows after the next wrap
		// or setBitmap.
		this.space = space;
	}

	/**
	 * 设置 背景颜色
	 * 
	 * @param bgColor
	 */
	public void setBgColorRefresh(int bgColor) {
		// Takes a color resource id, not a color value, and resolves it through Resources.
		this.mBgColor = getResources().getColor(bgColor);
	}

	@Override
	public void setVisibility(int visibility) {
		super.setVisibility(visibility);
	}

	private void sleepRefresh() {
		try {
			// An interrupt only logs; the loop keeps running until mRunning is false.
			Thread.sleep(this.mRefreshTime);
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}

}

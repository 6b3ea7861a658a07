/*
 * Draws a crop frame over an image: a translucent mask outside the frame, a colored border and,
 * when needScale is on, four corner handles. The frame starts centered from frameWidth and
 * frameHeight on the first global layout; after that, dragging a handle or an edge resizes it.
 * Handle and edge hit areas are rebuilt in onDraw, so hit-testing uses the rectangles from the
 * last draw. Each accepted resize is reported through ClipRectListener.
 */
package com.caldario.xixinbase.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Region;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * 自定义剪裁图片框
 */
public class ClipImageBorderView extends View implements ViewTreeObserver.OnGlobalLayoutListener {
	
	/*
	 * 边框颜色
	 */
	private int borderColor = Color.parseColor("#9ad3f4");
	/**
	 * 画笔
	 */
	private Paint paint;
	/*
	 * 边框大小
	 */
	private int borderWidth = 2;
	/*
	 * 上边框
	 */
	private Rect topEdgeRect=new Rect();
	/*
	 * 左边框
	 */
	private Rect leftEdgeRect=new Rect();
	/*
	 * 下边框
	 */
	private Rect bottomEdgeRect=new Rect();
	/*
	 * 右边框
	 */
	private Rect rightEdgeRect=new Rect();
	/*
	 * 当前拖动的边框
	 */
	private Rect activeEdgeRect = null;
	/*
	 * 左上角
	 */
	private Rect topLeftHandle;
	/*
	 * 左下角
	 */
	private Rect bottomLeftHandle;
	/*
	 * 右上角
	 */
	private Rect topRightHandle;
	/*
	 * 右下角
	 */
	private Rect bottomRightHandle;
	/*
	 * 当前拖动的角
	 */
	private Rect activeHandleRect;
	 /*
	  * 触点大小
	  */
	private int handleSize = 15;
	/**
	 * 剪裁宽度
	 */
	private int frameWidth;
	/**
	 * 剪裁高度
	 */
	private int frameHeight;
	/**
	 * 边距
	 */
	private int horizontalMargin, verticalMargin;

	/**
	 * Stays true until the first global layout has centered the frame; later layouts keep the
	 * frame where the user left it.
	 */
	private boolean pendingLayout=true;//是否在布局里
	private boolean dragging=false;;//是否可以拖动裁剪
	private boolean needScale=true;//是否需要缩放
	private Rect frameRect = new Rect();//边框
	private int lastTouchX;//上一次位置
	private int lastTouchY;
	
	private ClipRectListener borderChangeListener;
	
	public ClipImageBorderView(Context context) {
		this(context, null);
	}

	public ClipImageBorderView(Context context, AttributeSet attrs) {
		this(context, attrs,0);
	}
	@Override
	public void onGlobalLayout() {
		if(pendingLayout){//如果正在布局
			// With height 800 and frameHeight 600 the margin is 100, giving top 100 and bottom
			// 700. A frame larger than the view gives a negative margin that is clamped to 0 (a
			// vertical margin of 1 also becomes 0). A frameHeight still at 0 gives an empty frame
			// at mid-height.
			verticalMargin=(getHeight() - frameHeight) / 2;//处于中间位置
			verticalMargin = (verticalMargin > 1) ? verticalMargin : 0;
			horizontalMargin=(getWidth() - frameWidth) / 2;//处于中间位置
			horizontalMargin = (horizontalMargin > 0) ? horizontalMargin : 0;
			int left=horizontalMargin;
			int top=verticalMargin;
			int right=getWidth() - horizontalMargin;
			int bottom=getHeight() - verticalMargin;
			frameRect.set(left, top, right, bottom);
			pendingLayout=false;
		}
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		// Registered on attach and removed on detach, so the layout callback only runs while the
		// view is in a window.
		getViewTreeObserver().addOnGlobalLayoutListener(this);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		getViewTreeObserver().removeGlobalOnLayoutListener(this);
	}

	
	public ClipImageBorderView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		// Border width and handle size are given in dp and converted to pixels; at density 2 they
		// become 4 and 30.
		borderWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, borderWidth, getResources().getDisplayMetrics());
		// 画笔
		paint = new Paint();
		paint.setAntiAlias(true);
		// 初始化触点
		topLeftHandle = new Rect();
		bottomLeftHandle = new Rect();
		topRightHandle = new Rect();
		bottomRightHandle = new Rect();
		handleSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, handleSize, getResources().getDisplayMetrics());
		//是否可用
		this.setClickable(true);
	}
	
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		paint.setColor(Color.parseColor("#88000000"));
		// 设置画笔样式
		paint.setStyle(Paint.Style.FILL);
		// 剪裁区域
		int left =frameRect.left;
		int top =frameRect.top;
		int right =frameRect.right;
		int bottom =frameRect.bottom;
		// Clipping with DIFFERENCE excludes the frame, so the full-view mask covers only the area
		// outside it; restoring before the stroke keeps the border unclipped.
		canvas.save();
		// 保留区域应用填充DIFFERENCE将裁剪区域保留
		canvas.clipRect(left, top, right, bottom, Region.Op.DIFFERENCE);
		// 裁剪区域外的遮罩
		canvas.drawRect(0.f, 0.f, (float) getWidth(), (float) getHeight(),paint);
		// 边框
		paint.setColor(borderColor);
		paint.setStrokeWidth(borderWidth);
		paint.setStyle(Paint.Style.STROKE);
		frameRect= new Rect(left, top, right, bottom);
		canvas.restore();
		canvas.drawRect(frameRect, paint);
		// 设置画笔样式
		if(needScale){
			paint.setStyle(Paint.Style.FILL);
			paint.setStrokeWidth(2 * borderWidth);
			drawHandle(canvas, topLeftHandle, left , top );
			drawHandle(canvas, topRightHandle,right, top );
			drawHandle(canvas, bottomRightHandle, right,bottom);
			drawHandle(canvas, bottomLeftHandle, left ,bottom);
			// 边框
			computeEdgeRects(canvas,left,top,right,bottom);
		}
	}

	private void drawHandle(Canvas canvas, Rect handle, int x, int y) {
	    if (handle != null) {
	        // The touch square has side 2 * handleSize and is larger than the drawn dot of radius
	        // handleSize / 2; with handleSize 30 that is a 60 px square around a 15 px dot.
	        handle.set(x - handleSize, y - handleSize, x + handleSize, y + handleSize);
	        canvas.drawCircle(x, y, handleSize/2, paint);
	    }
	}

	private void computeEdgeRects(Canvas canvas,int left, int top, int right, int bottom) {
		// Top and bottom bands stop handleSize short of each corner, while left and right bands
		// span the full height; each band is 2 * handleSize thick and centered on the border line.
		topEdgeRect.set(left + handleSize, top - handleSize, right - handleSize, top + handleSize);
		bottomEdgeRect.set(left + handleSize, bottom - handleSize, right - handleSize, bottom + handleSize);
		leftEdgeRect.set(left - handleSize, top - handleSize, left + handleSize, bottom + handleSize);
		rightEdgeRect.set(right - handleSize, top - handleSize, right + handleSize, bottom + handleSize);
	}
	public void setNeedScale(boolean needScale) {
		this.needScale = needScale;
	}
	/**
	 * Determines whether the given point hits one of the corner handles.
	 * When hit, that handle becomes the active handle so dragging logic can work.
	 *
	 * @return true if the x, y hits a corner handle
	 */
	private boolean hitHandle(int x, int y) {
	    // Later checks overwrite earlier ones, so where squares overlap on a small frame the
	    // priority runs top-right, bottom-right, bottom-left, top-left.
	    activeHandleRect = null;
	    if (topLeftHandle.contains(x, y)) {
	    	activeHandleRect = topLeftHandle;
	    }
	    if (bottomLeftHandle.contains(x, y)) {
	    	activeHandleRect = bottomLeftHandle;
	    }
	    if (bottomRightHandle.contains(x, y)) {
	    	activeHandleRect = bottomRightHandle;
	    }
	    if (topRightHandle.contains(x, y)) {
	    	activeHandleRect = topRightHandle;
	    }
	    return activeHandleRect != null;
	}
	
	
	private boolean hitEdge(int x, int y) {
		activeEdgeRect = null;
		boolean temp=false;
		if (activeHandleRect != null) {
			return false;
		}
		// Overlapping bands resolve the same way, with left winning, then bottom, right and top.
		if (topEdgeRect.contains(x, y)) {
			activeEdgeRect = topEdgeRect;
		}
		if (rightEdgeRect.contains(x, y)) {
			activeEdgeRect = rightEdgeRect;
		}
		if (bottomEdgeRect.contains(x, y)) {
			activeEdgeRect = bottomEdgeRect;
		}
		if (leftEdgeRect.contains(x, y)) {
			activeEdgeRect = leftEdgeRect;
		}
		if (activeEdgeRect != null) {
			temp=true;
		}
		return temp;
	}
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean handled=false;
	    final int action = event.getAction();
	    final int x = (int) event.getX();
	    final int y = (int) event.getY();
	    if (action == MotionEvent.ACTION_DOWN) {
	        // A press that misses every handle and edge, or any press with needScale off, returns
	        // false, so the rest of that gesture is not delivered here.
	        if (needScale && (hitHandle(x, y) || hitEdge(x, y))) {
	            dragging = true;
	            lastTouchX = x;
	            lastTouchY = y;
	            handled=true;
	        }
	    } else {
	        if (action == MotionEvent.ACTION_MOVE) {
	            if (dragging && needScale) {
	                // We are in resize mode, resize this frame
	                int dx = x - lastTouchX;
	                int dy = y - lastTouchY;
	                moveFrame(dx, dy);
	                invalidate();//重绘制
	                lastTouchX = x;
	                lastTouchY = y;
	            }
	        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
	            dragging = false;
	            lastTouchX = 0;
	            lastTouchY = 0;
	        }
	        handled = super.onTouchEvent(event);
	    }
	    return handled;
	}
	private void moveFrame(int dx, int dy) {
	   Rect temp = new Rect(frameRect);
	    // Handles are checked first because a handle hit skips hitEdge, which can leave an older
	    // value in activeEdgeRect.
	    if (activeHandleRect != null) {
	        if (activeHandleRect==topLeftHandle) {
	            temp.set(frameRect.left + dx, frameRect.top + dy, frameRect.right, frameRect.bottom);
	        } else if (activeHandleRect==bottomLeftHandle){
	            temp.set(temp.left + dx, temp.top, temp.right, temp.bottom + dy);
	        }else if(activeHandleRect==topRightHandle){
	            temp.set(temp.left, temp.top + dy, temp.right + dx, temp.bottom);
	        }else{
	            temp.set(temp.left, temp.top, temp.right + dx, temp.bottom + dy);
	        }
	        // A step is applied only if the frame stays wider and taller than 2 * handleSize and
	        // inside the view; otherwise the whole step is dropped, so with handleSize 30 the
	        // frame cannot shrink to 60 px or less.
	        if (temp.width() > handleSize * 2 && temp.height() > handleSize * 2  && temp.left>=0  && temp.right<=getWidth()  && temp.top>=0  && temp.bottom<=getHeight()) {
	            frameRect.set(temp);
	            setFrameSize(frameRect.width(), frameRect.height());
	        }
	    } else if (activeEdgeRect != null) {
	    	 if (activeEdgeRect==topEdgeRect) {
		        temp.set(frameRect.left, frameRect.top + dy, frameRect.right, frameRect.bottom);
		    } else if (activeEdgeRect==rightEdgeRect){
		        temp.set(temp.left, temp.top, temp.right + dx, temp.bottom);
		    }else if(activeEdgeRect==bottomEdgeRect){
		        temp.set(temp.left, temp.top, temp.right, temp.bottom + dy);
		    }else{
		        temp.set(temp.left + dx, temp.top, temp.right, temp.bottom);
		    }
	        if (temp.width() > handleSize * 2 && temp.height() > handleSize * 2  && temp.left>=0 && temp.right<=getWidth()  && temp.top>=0  && temp.bottom<=getHeight() ) {
	            frameRect.set(temp);
	            setFrameSize(frameRect.width(), frameRect.height());
	        }
	    }
	}
	
	/**
	 * 暂时改变剪裁框大小
	 */
	public void setFrameSizeSilently(int w,int h){
		// Stores the size without notifying the listener, ignoring each axis below 2 * handleSize
		// on its own; the stored size is read only when the first layout centers the frame.
		if(w >= handleSize * 2){
			frameWidth=w;
		}
		if(h >= handleSize * 2){
			frameHeight=h;
		}
	}
	/**
	 * 设置剪裁大小并通知监听器
	 */
	public void setFrameSize(int w,int h){
		if(w >= handleSize * 2){
			frameWidth=w;
		}
		if(h >= handleSize * 2){
			frameHeight=h;
		}
		// The listener gets the frame's current left and top with w and h as passed, even when a
		// value below the minimum was not stored.
		if(borderChangeListener != null){
			borderChangeListener.onRectChanged(frameRect.left,frameRect.top,w,h);
		}
	}

	public void setIClipBorderChange(ClipRectListener listener) {
		this.borderChangeListener=listener;
	}
  
}

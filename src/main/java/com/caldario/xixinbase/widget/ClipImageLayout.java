/*
 * Stacks a zoomable image view and a crop border view, both filling this layout, and keeps them in
 * step through two listeners. Border drags send the new frame size and offset to the image view.
 * Bounds changes from the image view update the border's stored frame size through the silent
 * setter, which does not notify back, so the two callbacks do not trigger each other in a loop.
 */
package com.caldario.xixinbase.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.RelativeLayout;

/**
 * 自定义剪切框架组件
 *
 */
public class ClipImageLayout extends RelativeLayout implements ClipRectListener,ClipBoundsListener{

	private ClipZoomImageView zoomImageView;

	private ClipImageBorderView borderView;

	public ClipImageLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		zoomImageView = new ClipZoomImageView(context);
		borderView = new ClipImageBorderView(context);

		borderView.setIClipBorderChange(this);
		zoomImageView.setDrawableChange(this);
	}

	public void setFrameNeedScaleScale(boolean frameNeedScale){
		zoomImageView.setFrameNeedScaleScale(frameNeedScale);
	}
	
	public void setNeedCrop(boolean isNeedCrop) {
		// Switches the border's handles and the image view's frame scaling together, whereas
		// setFrameNeedScaleScale reaches only the image view.
		borderView.setNeedScale(isNeedCrop);
		zoomImageView.setFrameNeedScaleScale(isNeedCrop);
	}

	@Override
	public void onBoundsChanged(RectF bounds) {
		if(bounds != null){
			borderView.setFrameSizeSilently((int)bounds.width(), (int)bounds.height());
		}
	}
	
	/**
	 * 实例化图裁剪组件
	 */
	public void setupCropImage(Drawable drawable, int frameWidthDp, int frameHeightDp){
		// Both views are added on the first call only. The image is added first so the border
		// draws over it.
		RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		
		zoomImageView.setImageDrawable(drawable);
		if (zoomImageView.getParent() == null) {
			addView(zoomImageView, lp);
			addView(borderView, lp);
		}
		
		// The frame size arrives in dp and is converted to pixels, so 300 dp at density 2 becomes
		// 600 px.
		int w=(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,frameWidthDp, getResources().getDisplayMetrics());
        int h=(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,frameHeightDp, getResources().getDisplayMetrics());
		zoomImageView.setFrameSize(w, h);
	}
	
	public void rotateLeft() {
		zoomImageView.rotateLeft();
	}
	
	public void rotateRight() {
		zoomImageView.rotateRight();
	}

	/**
	 * 获取剪裁位图
	 * @return
	 */
	public Bitmap getCropImage() {
		return zoomImageView.getClippedBitmap();
	}

	@Override
	public void onRectChanged(int left, int top, int width, int height) {
		// Runs after each accepted border drag.
		zoomImageView.setFrameSize(width, height);
		zoomImageView.setFrameOffset(top, left);
	}
}

/*
 * Shows one or more images in an offscreen bitmap that onDraw copies to the screen. setImgs draws
 * at once if that buffer exists; otherwise pendingDraw waits until resizeCanvas creates it. Each
 * URL is resolved to a thumbnail or file URL and requested from ImageLoaderEngine, and the result
 * or the shared loading bitmap is painted into its rect. One image is drawn at its own size,
 * capped at half the view width; several go three per row, at most nine, with 5 px gaps. A touch
 * darkens the cell under the finger, and a release without movement passes the selected index and
 * all URLs to clickCallback.
 */
package com.caldario.xixinbase.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.URLUtil;

import com.caldario.libs.imageloader.core.ImageLoaderEngine;
import com.caldario.libs.imageloader.core.assist.ImageSize;
import com.caldario.libs.utils.Logger;
import com.caldario.xixinbase.DrawableIds;
import com.caldario.xixinbase.util.ImageOptions;
import com.caldario.xixinbase.util.RemoteApi;

/**
 * 多图自定义组件
 */
public class MulitPicView extends View {

	/**
	 * Shared by all instances. onDetachedFromWindow recycles it when the last attached view
	 * detaches, and initPaints or onAttachedToWindow decodes it again when it is found recycled.
	 */
	private static Bitmap lodingBitmap;// 图片加载中，显示的图片
	/**
	 * Static count of attached instances, used to decide when the shared loading bitmap is
	 * recycled.
	 */
	private static int attachedCount;// 已附加到窗口的实例数
	private final int columns = 2;
	private String[] imageUrls;// 需要显示加载的图片队列
	private Paint paint;// 图片画笔
	private Canvas canvas;
	/**
	 * Everything is drawn into this bitmap through canvas; both are dropped on detach.
	 */
	private Bitmap buffer;// 缓冲区的图片
	private int viewWidth, viewHeight;// 自定义组件的宽、高
	private int halfWidth;
	/**
	 * Computed as (width - 10) / 3 so three cells and two 5 px gaps fit: width 310 gives 100.
	 */
	private int cellSize;// 九宫格每个小方块的大小
	private Paint bgPaint;// 背景画笔
	/** 图片缩略图*/
	private static String thumbnailSuffix = "_150x150.jpg";// 略缩图后缀

	/**
	 * Set when setImgs runs before the buffer exists; resizeCanvas clears it and draws once.
	 */
	private boolean pendingDraw;// 画布创建后是否需要绘制图片
	/**
	 * Set by drawImage from the drawn bitmap; 0 until one image has been drawn.
	 */
	private int singleWidth;// 单张图片的显示宽度
	private int singleHeight;// 单张图片的显示高度
	private final int moveSlop = 15;// 判定为移动的距离阈值
	private int uin;
	private int downX;// 按下时的X坐标
	private int downY;// 按下时的Y坐标
	private boolean moved;// 手指是否已移动
	private PermissionResultListener clickCallback;// 单击操作回调接口
	/**
	 * Target size passed to every image request.
	 */
	private final int thumbWidth = 150;
	private final int thumbHeight = 100;
	/**
	 * Alpha out of 255 for the black highlight drawn over a touched cell.
	 */
	private final int overlayAlpha = 88;// 点击图片，透明度设置
	private int selectedIndex = -1;// 被选中的图片索引
	/**
	 * Top-left of the last highlighted cell; drawLoadedBitmap repaints at this spot.
	 */
	private int cellX;
	private int cellY;

	public MulitPicView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaints(context);
	}

	public MulitPicView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaints(context);
	}

	/**
	 * 设置略缩图后缀
	 * */
	public static void setThumbnailsuffix(String thumbnailSuffix) {
		// Static, so it affects every instance on their next resolveUrl call.
		MulitPicView.thumbnailSuffix = thumbnailSuffix;
	}

	/**
	 * 设置uin
	 * */
	public void setUin(int uin) {
		this.uin = uin;
	}

	/**
	 * 设置图片
	 * 
	 * @param imgs
	 */
	public void setImgs(String[] imgs) {
		this.imageUrls = imgs;
		if (canvas == null) {
			pendingDraw = true;
		} else {
			drawImages();
		}
	}

	public void setClickCallback(PermissionResultListener clickCallback) {
		this.clickCallback = clickCallback;
	}

	/**
	 * 初始化，画笔
	 * 
	 * @param context
	 */
	private void initPaints(Context context) {
		bgPaint = new Paint();
		bgPaint.setColor(Color.WHITE);
		if (lodingBitmap == null || lodingBitmap.isRecycled()) {
			lodingBitmap = BitmapFactory.decodeResource(getResources(),
					DrawableIds.null_graff);
		}
		paint = new Paint();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// One image: its scaled height, or the loading bitmap's height until that is known.
		// Several images: rows times cellSize plus the 5px gaps between rows, where cellSize is
		// still the previous pass's value (0 on the first pass).
		if (imageUrls != null && imageUrls.length == 1) {
			viewHeight = singleHeight == 0 ? lodingBitmap.getHeight()
					: singleHeight;
		} else {
			// For example 4 images give 2 rows; with cellSize 100 the height is 100 * 2 + 5 = 205.
			viewHeight = cellSize * getMulitImgLines() + 5 * Math.max(0, getMulitImgLines() - 1);
		}

		System.out.println("onMeasure:: getBottom = " + getBottom());
		int w = MeasureSpec.getSize(widthMeasureSpec);
		int h = viewHeight;
		setMeasuredDimension(w, h);

		viewWidth = getMeasuredWidth();
		viewHeight = getMeasuredHeight();

		System.out.println("onMeasure:: width=" + viewWidth + "; height ="
				+ viewHeight);
		Log.d("MulitPicView", "onmeasure");
		// 单张图片最大宽度为组件的一半，多张图片每格约为1/3
		halfWidth = viewWidth / 2;
		cellSize = (viewWidth - 10) / 3;
		// The buffer is only created here when none exists; later size changes come from
		// resizeCanvas calls in drawImages and drawImage.
		if (canvas == null) {
			resizeCanvas(viewWidth, viewHeight);
		}

	}

	private void initCanvas(int width, int height) {
		System.out.println("initCanvas:: width=" + width + ";height= " + height);
		buffer = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
		canvas = new Canvas(buffer);
	}

	private void resizeCanvas(int width, int height) {
		layout(0, 0, width, height);
		requestLayout();
		// A new buffer is made only when there is none and the size is positive, or when the size
		// differs; the new one starts blank, so earlier drawing is lost.
		if (canvas == null && width > 0 && height > 0 || canvas != null	&& (width != canvas.getWidth() || height != canvas.getHeight())) {
			Logger.debug("debug", "resize width=" + width + ";height=" + height);
			initCanvas(width, height);
			if (pendingDraw) {
				pendingDraw = false;
				drawImages();
			}
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		// The buffer is null or recycled after detach; nothing is drawn then.
		if (buffer != null && !buffer.isRecycled()) {
			canvas.drawBitmap(buffer, 0, 0, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int x = (int) event.getX();
		int y = (int) event.getY();
		System.out.println("ontouch::x=" + x + "y=" + y);
		event.setEdgeFlags(99999);
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			moved = false;
			downX = x;
			downY = y;
			selectAt(x, y);
			break;
		case MotionEvent.ACTION_MOVE:
			// Moving more than 15 px on either axis marks the gesture as a drag, which suppresses
			// the click on release.
			if (Math.abs(x - downX) > moveSlop || Math.abs(y - downY) > moveSlop) {
				moved = true;
			}
			break;
		case MotionEvent.ACTION_UP:
			// Requests the selected image again from ImageLoaderEngine, passing a PicLoadCallback.
			loadSelectedImage();
			if (!moved && clickCallback != null) {
				String[] imgs = getImageUrls();
				// selectedIndex may be -1 when the touch missed every cell; it is cleared only
				// when the callback runs.
				clickCallback.onPermissionsResult(selectedIndex, imgs, uin);
				selectedIndex = -1;
			}
			break;
		case MotionEvent.ACTION_CANCEL:
			loadSelectedImage();
			break;
		default:
			break;
		}
		return true;
	}

	private String[] getImageUrls() {
		return imageUrls;
	}

	private void loadSelectedImage() {
		if (selectedIndex < 0 || selectedIndex >= imageUrls.length) {
			return;
		}
		synchronized (canvas) {
			String realUrl;
			realUrl = resolveUrl(imageUrls[selectedIndex]);
			ImageLoaderEngine
					.getInstance()
					.loadImage(realUrl,new ImageSize(thumbWidth, thumbHeight),
							ImageOptions.getNoFadeOptions(), new PicLoadCallback(this));
		}
	}

	void drawLoadedBitmap(Bitmap bitmap) {
		RectF rect;
		if (imageUrls.length == 1) {
			rect = new RectF(cellX, cellY, cellX + singleWidth, cellY
					+ singleHeight);
		} else {
			rect = new RectF(cellX, cellY, cellX + cellSize, cellY + cellSize);
		}
		// A white background first, then the bitmap stretched to fill the cell at cellX/cellY.
		canvas.drawRect(rect, bgPaint);
		canvas.drawBitmap(bitmap, null, rect, paint);
		if (bitmap != lodingBitmap) {
		}
	}

	private void selectAt(int x, int y) {
		if (imageUrls == null || imageUrls.length == 0) {
			return;
		}
		if (imageUrls.length == 1) {
			// The single image sits at the top-left, so the hit test is just its width and height.
			if (x < singleWidth && y < singleHeight) {
				selectedIndex = 0;
				highlightCell(0, 0);
			} else {
				selectedIndex = -1;
			}
		} else {
			selectedIndex = findCellIndex(x, y);
		}
	}

	private int findCellIndex(int x, int y) {
		int xStart = 0;
		int yStart = 0;
		int space = 5;
		// Walks cells in the order drawImages lays them out. With cellSize 100, cell 4 spans x 105
		// to 205 and y 105 to 205, so (150, 150) returns 4; a touch in a gap returns -1.
		for (int cur = 0; cur < imageUrls.length && cur < 9; cur++) {
			if (x <= xStart + cellSize && x >= xStart && y < yStart + cellSize
					&& y > yStart) {
				highlightCell(xStart, yStart);
				return cur;
			}
			xStart = xStart + cellSize + space;
			if ((cur + 1) % 3 == 0) {
				xStart = 0;
				yStart = yStart + cellSize + space;
			}
		}
		return -1;
	}

	private void highlightCell(int startX, int startY) {
		cellX = startX;
		cellY = startY;
		RectF rect;
		if (imageUrls.length == 1) {
			rect = new RectF(startX, startY, startX + singleWidth, startY
					+ singleHeight);
		} else {
			rect = new RectF(startX, startY, startX + cellSize, startY
					+ cellSize);
		}
		Paint paint = new Paint();
		paint.setColor(Color.BLACK);
		paint.setAlpha(overlayAlpha);
		// The darkening is painted straight into the buffer and stays until that cell is painted
		// again.
		canvas.drawRect(rect, paint);
		invalidate();
	}

	private void drawImages() {
		if (imageUrls == null || imageUrls.length == 0) {
			return;
		}
		int space = 5;
		if (imageUrls.length == 1) {
			// The first rect is the loading bitmap's size; drawImage then sizes the view to the
			// real image.
			loadImage(
					imageUrls[0],
					new RectF(0, 0, lodingBitmap.getWidth(), lodingBitmap
							.getHeight()), true);
		} else {
			resizeCanvas(viewWidth, cellSize * getMulitImgLines() + space * (getMulitImgLines() - 1));
			RectF rect;
			int xs = 0;
			int ys = 0;
			// At most nine URLs are drawn; the rest are ignored.
			for (int i = 0, len = imageUrls.length; i < len && i < 9; i++) {
				rect = new RectF(xs, ys, xs + cellSize, ys + cellSize);
				loadImage(imageUrls[i], rect, false);

				xs = xs + cellSize + space;
				if ((i + 1) % 3 == 0) {
					xs = 0;
					ys = ys + cellSize + space;
				}
			}
		}
	}

	private int getMulitImgLines() {
		// Rounds up to whole rows: 4 images give 2, 9 give 3, none gives 0.
		return imageUrls == null ? 0 : (imageUrls.length + 3 - 1) / 3;
	}

	private void loadImage(String bigUrl, RectF rect, boolean checkSize) {
		String realUrl = resolveUrl(bigUrl);
		Bitmap bitmap = ImageLoaderEngine.getInstance().loadImage(realUrl,new ImageSize(thumbWidth, thumbHeight),ImageOptions.getNoFadeOptions(), new PicBoundsCallback(this, realUrl,rect));
		// A bitmap returned at once is drawn now; otherwise the loading placeholder fills the
		// rect.
		if (bitmap != null) {
			drawImage(rect, bitmap);
		} else {
			drawImage(rect, lodingBitmap);
		}
	}

	private String resolveUrl(String url) {
		String indexUrl = url;
		if (indexUrl.indexOf("http") == 0 || indexUrl.indexOf("https") == 0
				|| URLUtil.isHttpsUrl(indexUrl)
				|| URLUtil.isHttpUrl(indexUrl)) {
			indexUrl = RemoteApi.identity(indexUrl + thumbnailSuffix);
		} else if (indexUrl.indexOf("file://") == -1) {
			indexUrl = "file://" + indexUrl;
		}
		return indexUrl;
	}

	void drawImage(RectF rect, Bitmap bitmap) {
		if (imageUrls.length == 1) {
			float scale = 1.0f;
			singleWidth = bitmap.getWidth();
			singleHeight = bitmap.getHeight();
			RectF rectimg = new RectF(0, 0, singleWidth, singleHeight);
			// Wider images are scaled to halfWidth keeping their aspect ratio: with halfWidth 300,
			// a 600x400 bitmap becomes 300x200. Narrower ones keep their own size.
			if (singleWidth > halfWidth) {
				scale = halfWidth / (float) singleWidth;
				rectimg = new RectF(0, 0, halfWidth, scale * singleHeight);

				singleWidth = halfWidth;
				singleHeight = (int) (singleHeight * scale);
			}

			// Resizes the buffer to the image size before drawing it.
			resizeCanvas(singleWidth, singleHeight);
			canvas.drawBitmap(bitmap, null, rectimg, paint);
		} else {
			canvas.drawBitmap(bitmap, null, rect, paint);
		}
		if (bitmap != lodingBitmap) {
		}

		System.out.println("drawImg:: drawImg");
		invalidate();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		attachedCount++;
		if (lodingBitmap == null || lodingBitmap.isRecycled()) {
			lodingBitmap = BitmapFactory.decodeResource(getResources(),
					DrawableIds.null_graff);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// The loading bitmap is static, so it is recycled only when the last attached instance
		// detaches. onAttachedToWindow decodes it again.
		if (--attachedCount <= 0 && lodingBitmap != null && !lodingBitmap.isRecycled()) {
			attachedCount = 0;
			lodingBitmap.recycle();
		}
		if (buffer != null && !buffer.isRecycled()) {
			buffer.recycle();
			buffer = null;
			// Clearing canvas makes a later setImgs defer through pendingDraw until a new buffer
			// exists.
			canvas = null;
		}
	}
}

/*
 * Full-screen popup that pages through photos in a ViewPager over a black backdrop, with an
 * optional overlay from the subclass's layout. The three-argument showPhotos builds the views,
 * stores the list and start index, attaches a PhotoPagerAdapter and page listener, then shows the
 * window; subclasses react through protected hooks and onScaleChanged. Tap, long-press and matrix
 * listeners come from setPhotoViewListeners. Closing runs animateTransition, which fades the
 * backdrop and shrinks or slides the pager toward the photo's rect before a posted dismissal.
 * Bitmaps stored with cacheBitmap are recycled on a pool thread.
 */
package com.caldario.xixinbase.widget.gallery;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.caldario.libs.imageloader.core.ImageDisplayOptions;
import com.caldario.libs.imageloader.core.ImageLoaderEngine;
import com.caldario.libs.imageloader.core.assist.ImageSize;
import com.caldario.libs.utils.DeviceInfo;
import com.caldario.xixinbase.bean.PhotoViewInfo;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.util.AppHelper;
import com.caldario.xixinbase.util.ImageCacheManager;
import com.caldario.xixinbase.util.ThreadPoolManager;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import uk.co.senab.photoview.PhotoViewAttacher;

public abstract class PhotoPopup extends PopupWindow
{

	/**
	 * Page on screen. It is -1 until showPhotos, then PagerChangeListener updates it; the exit
	 * animation and getCurrentUrl read it.
	 */
	int currentPosition = -1;
	PhotoPagerAdapter adapter;
	Context context;
	List<PhotoViewInfo> photoInfos;

	RelativeLayout rootLayout;
	private View backgroundView;
	private GalleryViewPager viewPager;

	private View parentView;
	View customView;
	PhotoViewInfo currentInfo;

	private Handler handler;
	private int startIndex;
	private boolean enabled = true;
	private final int animDuration = 250;

	/**
	 * Set when a tap zooms a magnified photo back out, so MatrixChangeListener exits once minimum
	 * scale is reached. DismissTask resets it.
	 */
	boolean zoomedIn = false;
	private List<String> urls;

	/**
	 * Keyed by URL. BitmapCacheCleaner locks on this map while recycling and emptying it, and
	 * DismissTask starts that once the map holds more than five entries.
	 */
	HashMap<String, Bitmap> bitmapCache = new HashMap<String, Bitmap>();
	private ImageDisplayOptions displayOptions;
	Bitmap currentBitmap;
	/**
	 * Decode bound in pixels. initialize replaces it with the screen height capped at 1100, so a
	 * 1920-pixel screen gives 1100 and an 800-pixel one gives 800.
	 */
	private int maxBitmapSize = 1100;
	private ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER;
	boolean usePhotoInfos = true;

	public ImageView.ScaleType getScaleType()
	{
		return scaleType;
	}

	public PhotoPopup(Context context)
	{
		super(new RelativeLayout(context), -1, -1, true);
		this.context = context;
		initialize();
	}

	private void initialize()
	{
		setBackgroundDrawable(new ColorDrawable(0));
		setFocusable(true);

		displayOptions = ImageCacheManager.getInstance().newDisplayOptions().setCacheInMemory(true).setCacheOnDisk(true)
				.setLoadingImage(0).setFailImage(0).resetViewBeforeLoading(false).build();
		maxBitmapSize = DeviceInfo.getScreenHeight();
		if (maxBitmapSize >= 1100)
		{
			maxBitmapSize = 1100;
		}
		handler = new Handler();
	}

	public void buildLayout()
	{
		// Assumes the context is an Activity whose content view is already measured, because that
		// view's size is the screen box for every animation.
		parentView = ((Activity) context).getWindow().findViewById(android.R.id.content);
		setHeight(parentView.getMeasuredHeight());
		LayoutInflater mInflater = LayoutInflater.from(context);

		rootLayout = new RelativeLayout(context);

		backgroundView = new View(context);
		backgroundView.setBackgroundColor(Color.BLACK);
		rootLayout.addView(backgroundView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		viewPager = new GalleryViewPager(context);
		rootLayout.addView(viewPager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

		// 获取自定义View
		if (getLayoutResId() != 0)
		{
			customView = mInflater.inflate(getLayoutResId(), null);
			rootLayout.addView(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		}
		setContentView(rootLayout);
	}

	protected int getLayoutResId()
	{
		return 0;
	}

	protected void onPagerSetup(View parentView, int total, int currentPosition) {
	}

	private void setupPager()
	{
		if (usePhotoInfos)
		{
			adapter = null;
			adapter = new PhotoPagerAdapter(context, photoInfos, displayOptions, maxBitmapSize, this);
		}
		else
		{
			adapter = null;
			adapter = new PhotoPagerAdapter(context, urls, displayOptions, maxBitmapSize, this, false);
		}
		viewPager.setOffscreenPageLimit(2);
		viewPager.setAdapter(adapter);
		// The start page is selected before the listener is attached, so no selection event fires
		// for it and showPhotos sets currentInfo itself.
		viewPager.setCurrentItem(currentPosition);

		viewPager.setOnPageChangeListener(new PagerChangeListener(this));

		// Counts urls whenever that list is non-null, even if the adapter was built from
		// photoInfos.
		int total = urls != null ? urls.size() : photoInfos.size();
		onPagerSetup(customView, total, currentPosition);
		onAdapterReady();
	}

	protected void onAdapterReady() {
	}

	protected void onPageSelected(int position) {
	}

	protected void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	protected void onPageScrollStateChanged(int state) {
	}

	protected abstract void onScaleChanged(float scaleFactor, int currentPosition);

	/**
	 * Stops adapter loading before animating out. With no current bitmap the exception is
	 * printed and the popup is dismissed without animation.
	 */
	void exitWithAnimation(View v, int position)
	{
		try
		{
			adapter.setLoadEnabled(false);
			animateTransition(currentBitmap.getWidth(), currentBitmap.getHeight(), false);
		}
		catch (Exception e)
		{
			e.printStackTrace();
			dismissImmediately();
		}
	}

	protected void onLongPress(View v) {
	}

	/**
	 * Call once per PhotoViewAttacher; the tap and matrix listeners keep it so they can read and
	 * change its scale.
	 */
	public void setPhotoViewListeners(PhotoViewAttacher photoViewAttacher)
	{
		photoViewAttacher.setOnViewTapListener(new ViewTapListener(this, photoViewAttacher));

		photoViewAttacher.setOnLongClickListener(new PhotoLongClickListener(this));

		photoViewAttacher.setOnMatrixChangeListener(new MatrixChangeListener(this, photoViewAttacher));
	}

	/**
	 * Builds the views and the pager at currentIndex without showing the window. Any exception
	 * during setup, such as from a null list, is printed and swallowed, which leaves the popup
	 * partly set up.
	 */
	public void showPhotos(List<PhotoViewInfo> photos, int currentIndex)
	{

		buildLayout();

		startIndex = currentIndex;
		currentPosition = currentIndex;

		photoInfos = photos;

		try
		{
			if (photoInfos.size() > currentIndex)
			{
				currentInfo = photoInfos.get(currentIndex);
			}
			setupPager();
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}

	}

	public void showPhotos(List<PhotoViewInfo> photos, int currentIndex, ImageView.ScaleType scaleType)
	{
		if (scaleType != null) {
			this.scaleType = scaleType;
		}
		showPhotos(photos, currentIndex);
		showAtLocation(parentView, Gravity.BOTTOM, 0, 0);
		new Handler().postDelayed(new AdapterRefreshTask(this), 100);
	}

	/**
	 * rawWidth and rawHeight are the bitmap's pixel size. A show value of true animates in from
	 * the photo's rect, false animates out to it. currentInfo must be set or the call throws, and
	 * dismiss and exitWithAnimation turn that into an immediate close.
	 */
	public void animateTransition(int rawWidth, int rawHeight, boolean show)
	{
		AlphaAnimation alphaAnim = null;
		if (show)
		{
			alphaAnim = new AlphaAnimation(0f, 1f);
		}
		else
		{
			alphaAnim = new AlphaAnimation(1f, 0f);
		}
		alphaAnim.setDuration(animDuration);
		backgroundView.startAnimation(alphaAnim);

		// Hidden in both directions; after an enter, AnimationEndListener makes it visible again.
		if (customView != null)
			customView.setVisibility(View.GONE);

		int screenHeight = parentView.getMeasuredHeight();
		int screenWidth = parentView.getMeasuredWidth();
		Rect rawRect = currentInfo.getRect();
		// Without a recorded rect, a half-width box centred horizontally goes just above the
		// screen for pages before startIndex, else just below. On 1080x1920 that is left 270,
		// right 810, with top/bottom -960/0 or 1920/2880, and centre (540, 2400) in the below
		// case.
		if (rawRect == null)
		{
			rawRect = new Rect();
			if (currentPosition < startIndex)
			{
				rawRect.top = -screenHeight / 2;
				rawRect.left = screenWidth / 4;
				rawRect.right = screenWidth * 3 / 4;
				rawRect.bottom = 0;
			}
			else
			{
				rawRect.top = screenHeight;
				rawRect.left = screenWidth / 4;
				rawRect.right = screenWidth * 3 / 4;
				rawRect.bottom = screenHeight * 3 / 2;
			}
		}

		int rawPhotoWidth = (rawRect.right - rawRect.left);
		int rawPhotoHeight = (rawRect.bottom - rawRect.top);
		float rawPhotoCenterX = rawRect.left + rawPhotoWidth / 2f;
		float rawPhotoCenterY = rawRect.top + rawPhotoHeight / 2f;

		Animation anim = null;
		// A CENTER_INSIDE bitmap that fits the screen is drawn unscaled. If the rect width is
		// within 1 pixel of the bitmap width, the pager only slides; otherwise it scales uniformly
		// by rect size over bitmap size.
		if (rawWidth <= screenWidth && rawHeight <= screenHeight && scaleType == ImageView.ScaleType.CENTER_INSIDE) {
			if (Math.abs(rawWidth - rawPhotoWidth) < 2) {
				anim = createTranslateAnimation(rawPhotoCenterX, rawPhotoCenterY, screenWidth, screenHeight, show);
			} else {
				float scale = 0;
				// A square rect is matched to the bitmap's longer side: 400x300 into 200x200 gives
				// 200/300, about 0.67.
				if (rawPhotoWidth == rawPhotoHeight) {
					if (rawWidth >= rawHeight) {
						scale = rawPhotoHeight * 1.0f / rawHeight;
					} else {
						scale = rawPhotoWidth * 1.0f / rawWidth;
					}
				} else {
					scale = rawPhotoWidth * 1.0f / rawWidth;
				}
				anim = createScaleAnimation(scale, rawRect, screenWidth, screenHeight, rawPhotoCenterX, rawPhotoCenterY, -1, show);
			}
		} else {
			int direction = 0;// 0 表示高度铺满，1表示宽度铺满，-1表示高度宽度都铺满
			float scale = 0;
			float photoScale = rawWidth * 1.0f / rawHeight;
			float screenScale = screenWidth * 1.0f / screenHeight;
			// Here a square rect is matched to the bitmap's shorter side, and scale is the
			// resulting photo extent over the screen side. E.g. 1080x1920 screen, 800x600 bitmap,
			// 200x200 rect: photoScale 1.33 >= 0.5625, so scale = 200*800/600/1080 ≈ 0.247 with
			// direction 0.
			if (rawPhotoWidth == rawPhotoHeight) {
				if (rawWidth >= rawHeight) {
					if (photoScale >= screenScale) {
						scale = rawPhotoHeight * 1.0f * rawWidth / rawHeight / screenWidth;
						direction = 0;
					} else {
						scale = rawPhotoHeight * 1.0f / screenHeight;
						direction = 1;
					}
				} else {
					if (photoScale >= screenScale) {
						scale = rawPhotoWidth * 1.0f / screenWidth;
						direction = 0;
					} else {
						scale = rawPhotoWidth * 1.0f * rawHeight / rawWidth / screenHeight;
						direction = 1;
					}
				}
			} else {
				// For other rects, a bitmap proportionally wider than the screen uses rect width
				// over screen width with direction 0; otherwise it uses rect height over screen
				// height with direction 1.
				if (photoScale >= screenScale) {
					scale = rawPhotoWidth * 1.0f / screenWidth;
					direction = 0;
				} else {
					scale = rawPhotoHeight * 1.0f / screenHeight;
					direction = 1;
				}
			}
			Log.i("photo_dev", "scale=" + scale + ",photoWidth=" + rawPhotoWidth + ",photoHeight=" + rawPhotoHeight + ",rootWidth=" + screenWidth + ",rootHeight=" + screenHeight);
			anim = createScaleAnimation(scale, rawRect, screenWidth, screenHeight, rawPhotoCenterX, rawPhotoCenterY, direction, show);
		}
		anim.setDuration(animDuration);
		anim.setFillAfter(false);
		anim.setInterpolator(new LinearInterpolator());
		anim.setAnimationListener(new AnimationEndListener(this, show));

		// Exit closes through two posts: this 300 ms one and AnimationEndListener's 10 ms one
		// after the 250 ms animation, about 260 ms in. DismissTask's isShowing check turns
		// whichever runs later into a no-op.
		if (!show)
		{
			postDismiss(300);
		}

		viewPager.startAnimation(anim);
	}

	void postDismiss(long delayMillis)
	{
		handler.postDelayed(new DismissTask(this), delayMillis);
	}

	/**
	 * The deltas are the rect centre's distance from the screen centre. photoTop holds the
	 * horizontal one and photoLeft the vertical, in TranslateAnimation's fromX, toX, fromY, toY
	 * order. Centre (540, 2400) on 1080x1920 gives x 0, y 1440.
	 */
	private Animation createTranslateAnimation(float photoCenterX, float photoCenterY, int screenWidth, int screenHeight, boolean show) {
		int photoLeft = (int) (photoCenterY - screenHeight / 2);
		int photoTop = (int) (photoCenterX - screenWidth / 2);
		return show ? new TranslateAnimation(photoTop, 0, photoLeft, 0) : new TranslateAnimation(0, photoTop, 0, photoLeft);

	}

	/**
	 * Computes the rect the full-screen pager covers at this scale around the photo centre, then
	 * picks pivots so the scale lands on that rect. The scaleType parameter here is the direction
	 * code, not the field.
	 */
	private Animation createScaleAnimation(float scale, Rect rawRect, int screenWidth, int screenHeight, float rawPhotoCenterX, float rawPhotoCenterY, int scaleType, boolean show) {
		Rect newRawRect = new Rect();
		if (scaleType == 0) {
			int scaleHeight = (int) (screenHeight * scale / 2f);
			newRawRect.left = rawRect.left;
			newRawRect.top = Math.round(rawPhotoCenterY) - scaleHeight;
			newRawRect.right = rawRect.right;
			newRawRect.bottom = Math.round(rawPhotoCenterY) + scaleHeight;
		} else if (scaleType == 1) {
			int scaleWidth = (int) (screenWidth * scale / 2f);
			newRawRect.top = rawRect.top;
			newRawRect.left = Math.round(rawPhotoCenterX) - scaleWidth;
			newRawRect.bottom = rawRect.bottom;
			newRawRect.right = Math.round(rawPhotoCenterX) + scaleWidth;
		} else {
			int scaleWidth = (int) (screenWidth * scale / 2f);
			int scaleHeight = (int) (screenHeight * scale / 2f);
			newRawRect.top = Math.round(rawPhotoCenterY) - scaleHeight;
			newRawRect.bottom = Math.round(rawPhotoCenterY) + scaleHeight;
			newRawRect.left = Math.round(rawPhotoCenterX) - scaleWidth;
			newRawRect.right = Math.round(rawPhotoCenterX) + scaleWidth;
		}
		float xPivot = 0;
		// Scaling a width-W view about pivot fraction p leaves left/(W - right) = p/(1 - p),
		// giving p = r/(1 + r) as computed. E.g. W 1080, left 270, right 810: r = 1, so p = 0.5. A
		// right edge at the screen edge would make the denominator zero, so p is set to 1 there;
		// the vertical pivot follows the same rule.
		if (screenWidth == newRawRect.right) {
			xPivot = 1;
		} else {
			float left = newRawRect.left * 1.0f / (screenWidth - newRawRect.right);
			xPivot = left / (1 + left);
		}
		float yPivot = 0;
		if (screenHeight == newRawRect.bottom) {
			yPivot = 1;
		} else {
			float top = newRawRect.top * 1.0f / (screenHeight - newRawRect.bottom);
			yPivot = top / (1 + top);
		}
		Log.i("photo_dev", "scale=" + scale + ",startX=" + xPivot + ",startY=" + yPivot);
		return show ? new ScaleAnimation(scale, 1, scale, 1, Animation.RELATIVE_TO_SELF, xPivot, Animation.RELATIVE_TO_SELF,
				yPivot) : new ScaleAnimation(1, scale, 1, scale, Animation.RELATIVE_TO_SELF, xPivot, Animation.RELATIVE_TO_SELF,
				yPivot);
	}

	/**
	 * Every dismiss() tries the exit animation first. A null bitmap or null photo info throws, and
	 * the call falls back to the plain PopupWindow close.
	 */
	@Override
	public void dismiss()
	{
		try
		{
			animateTransition(currentBitmap.getWidth(), currentBitmap.getHeight(), false);
		}
		catch (Exception e) {
			super.dismiss();
		}
	}

	public void dismissImmediately()
	{
		super.dismiss();

	}

	/**
	 * currentBitmap stays null until this is called or the page changes, because the start page
	 * raises no selection event. Until then long presses show an error and dismiss closes without
	 * animation.
	 */
	public void setCurrentBitmap(Bitmap bitmap)
	{
		this.currentBitmap = bitmap;
	}

	public int getCurrentPosition()
	{
		return currentPosition;
	}

	public String getCurrentUrl()
	{
		return urls != null ? urls.get(currentPosition) : photoInfos.get(currentPosition).getUrl();
	}

	public void clearBitmapCache()
	{
		ThreadPoolManager.getInstance().submitLow(new BitmapCacheCleaner(this), 10);
	}

	/**
	 * Null bitmaps are ignored; an existing entry for the same url is replaced without being
	 * recycled.
	 */
	public void cacheBitmap(String url, Bitmap bitmap)
	{
		if (bitmap != null)
		{
			if (bitmapCache.containsKey(url))
				bitmapCache.remove(url);

			bitmapCache.put(url, bitmap);
		}
	}

	public synchronized void loadImage(String url, final ResultCallback callback)
	{
		final String localPath = ImageCacheManager.getInstance().getLocalPath(url);

		if (AppHelper.isIpAddress(url))
		{
			File destFile = new File(localPath);
			if (destFile.exists() && isWithinSizeLimit(localPath))
			{
				ImageCacheManager.getInstance().loadBitmap(url, new ImageSize(maxBitmapSize, maxBitmapSize), displayOptions,
						new CacheLoadListener(this, callback), null);
			}
			else
			{
				callback.onStart();
			}
		}
		else if (URLUtil.isNetworkUrl(url))
		{
			File destFile = new File(localPath);
			if (destFile.exists() && isWithinSizeLimit(localPath))
			{
				ImageLoaderEngine.getInstance().loadImage(url, new ImageSize(maxBitmapSize, maxBitmapSize), displayOptions,
						new PreloadListener(this, callback));
			}
			else
			{
				callback.onStart();
			}
		}
		else
		{
			File destFile = new File(url);
			if (destFile.exists())
			{
				if (isWithinSizeLimit(url))
				{
					ImageLoaderEngine.getInstance().loadImage("file://" + url, new ImageSize(maxBitmapSize, maxBitmapSize), displayOptions,
							new PreloadFailListener(this, callback));
				}
				else
				{
					callback.onStart();
				}
			}
			else
			{
				callback.onResult("");
			}
		}
	}

	/**
	 * Decodes only the header, so no pixels are allocated. The check passes when either side is at
	 * most maxBitmapSize + 200: with 1100, a 5000x1200 image passes since 1200 <= 1300, while
	 * 1400x1400 fails. A file that cannot be decoded reports -1 for both sides and passes.
	 */
	private boolean isWithinSizeLimit(String url)
	{
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(url, options);

		return options.outHeight <= maxBitmapSize + 200 || options.outWidth <= maxBitmapSize + 200;
	}

}

/*
 * Shows a list of image paths as zoomable pages. Each page is a RelativeLayout with a PhotoView at
 * child 0 and a spinner at child 1. Network paths and local files load through different loaders,
 * and their callbacks cache each bitmap by position and hand it to the hosting ScanImageActivity.
 * destroyItem drops a page's cache entry, then recycles its bitmap unless another cached position
 * shares it. recycleBitmaps frees everything at once.
 */
package com.caldario.xixinbase.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.caldario.libs.imageloader.core.ImageDisplayOptions;
import com.caldario.libs.imageloader.core.ImageLoaderEngine;
import com.caldario.libs.imageloader.core.assist.ImageSize;
import com.caldario.libs.imageloader.view.ImageViewAware;
import com.caldario.libs.utils.DeviceInfo;
import com.caldario.xixinbase.ColorRes;
import com.caldario.xixinbase.LayoutIds;
import com.caldario.xixinbase.ui.ScanImageActivity;
import com.caldario.xixinbase.util.AppHelper;
import com.caldario.xixinbase.util.ImageCacheManager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoPagerAdapter extends PagerAdapter {
	/**
	 * 第一次显示的位置
	 */
	private int primaryPosition = -1;
	private int pendingPosition = -1;

	/**
	 * Written by the load callbacks, emptied per position by destroyItem and wholesale by
	 * recycleBitmaps; recycleBitmap treats any bitmap still in it as in use.
	 */
	Map<Integer, Bitmap> bitmapCache = new HashMap<Integer, Bitmap>();

	/**
	 * Decode bound in pixels: the screen height capped at 1100. Example: a 1920 high screen gives
	 * 1100, and an 800 high one gives 800.
	 */
	private int maxImageSize = 1100;

	private List<String> paths = null;
	/**
	 * Caches on disk and in memory, and does not reset the view before loading, so the placeholder
	 * stays until the image arrives.
	 */
	private ImageDisplayOptions displayOptions = ImageCacheManager
			.getInstance()
			.newDisplayOptions()
			.setCacheOnDisk(true).setCacheInMemory(true).setLoadingImage(0).setFailImage(0).resetViewBeforeLoading(false)
			.build();
	/**
	 * Must be a ScanImageActivity, because initAttacher and both load callbacks cast it to one.
	 */
	Context context = null;

	public PhotoPagerAdapter() {
		maxImageSize = DeviceInfo.getScreenHeight();
		if (maxImageSize >= 1100) {
			maxImageSize = 1100;
		}
	}

	public PhotoPagerAdapter(Context context, List<String> paths) {
		this();
		this.paths = paths;
		this.context = context;
		maxImageSize = DeviceInfo.getScreenHeight();
		if (maxImageSize >= 1100) {
			maxImageSize = 1100;
		}
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		return createPage(container, position);
	}

	/**
	 * Child order matters: recycleBitmap reads the PhotoView back as child 0 of the returned
	 * layout.
	 */
	private View createPage(ViewGroup container, final int position) {
		Log.i("curTime", System.currentTimeMillis() + "instantiateItem"
				+ position);
		RelativeLayout layout = new RelativeLayout(context);
		PhotoView view = new PhotoView(context);

		// A placeholder drawable built from a colour resource fills the page until the image
		// loads.
		view.setImageDrawable(context.getResources().getDrawable(
				ColorRes.scan_image_color));

		initAttacher(view);

		
		RelativeLayout.LayoutParams rl = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		rl.addRule(RelativeLayout.CENTER_IN_PARENT);
		layout.addView(view, 0, rl);
		final ProgressBar progressBar = (ProgressBar) LayoutInflater.from(
				context).inflate(LayoutIds.layout_widget_progresssbar, null);
		
		progressBar.setVisibility(View.VISIBLE);
		RelativeLayout.LayoutParams loading = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		loading.addRule(RelativeLayout.CENTER_IN_PARENT);
		layout.addView(progressBar, 1, loading);

		container.addView(layout,ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		// pages other than the first shown one load after a delay
		if (position != primaryPosition) {
			// A Handler created without a looper argument posts to the looper of the calling
			// thread, here the thread instantiating pages.
			new Handler().postDelayed(new DelayedLoadTask(this, view, progressBar, position), 1000);
		} else {
			loadImage(view, progressBar, position);
		}

		return layout;
	}

	public void loadImage(final PhotoView photoView, final ProgressBar progressBar, final int position) {
		String path = paths.get(position);
		if (AppHelper.isIpAddress(path) || URLUtil.isHttpUrl(path) || URLUtil.isHttpsUrl(path)) {
			ImageCacheManager.getInstance().displayImage(
					path,
					null,
					photoView,
					new ImageSize(maxImageSize, maxImageSize),
					displayOptions, new PhotoLoadCallback(this, progressBar, position));
		} else {
			ImageLoaderEngine.getInstance().displayImage(
					"file://" + paths.get(position),
					new ImageViewAware(photoView), new ImageSize(
							maxImageSize, maxImageSize), displayOptions, new PhotoLoadFallbackCallback(this, progressBar, position));
		}
	}

	/**
	 * Recycles every cached bitmap and empties the cache. A recycled bitmap can no longer be
	 * drawn, so pages still showing one must not be drawn again.
	 */
	public void recycleBitmaps() {
		synchronized (bitmapCache) {
			for (Integer key : bitmapCache.keySet()) {
				Bitmap bitmap = bitmapCache.get(key);
				if (bitmap != null && bitmap.isRecycled() == false) {
					bitmap.recycle();
				}
			}
			bitmapCache.clear();
		}
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Removing the entry first means recycleBitmap no longer finds this page's bitmap in the
		// cache and goes on to recycle it.
		bitmapCache.remove(position);
		recycleBitmap((RelativeLayout) object);
		container.removeView((View) object);
	}

	/**
	 * Only a BitmapDrawable on the PhotoView is recycled; any other drawable, and a bitmap already
	 * recycled, is left as it is.
	 */
	private void recycleBitmap(RelativeLayout view) {
		PhotoView image = (PhotoView) view.getChildAt(0);
		Drawable drawable = null;
		if (image != null && (drawable = image.getDrawable()) != null
				&& drawable instanceof BitmapDrawable) {
			Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
			// a bitmap still held in the cache is left alone
			for (Integer key : bitmapCache.keySet()) {
				if (bitmapCache.get(key) == bitmap) {
					return;
				}
			}
			if (bitmap != null && bitmap.isRecycled() == false) {
				bitmap.recycle();
			}
		}
	}

	@Override
	public int getCount() {
		return paths.size();
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		// The page key is the layout from createPage itself, so the page matches its own view.
		return arg0.equals(arg1);
	}

	
	public int getPrimaryPosition() {
		return primaryPosition;
	}

	/**
	 * Takes effect only for pages instantiated afterwards, so it must be set before the pager
	 * creates the first page.
	 */
	public void setPrimaryPosition(int primaryPosition) {
		this.primaryPosition = primaryPosition;
	}

	/**
	 * Gives the hosting activity this page's attacher, which is one more reason context must be a
	 * ScanImageActivity.
	 */
	private void initAttacher(PhotoView photoView) {
		PhotoViewAttacher attacher = photoView.getAttacher();
		((ScanImageActivity) context).attachPhotoView(attacher);
	}

}

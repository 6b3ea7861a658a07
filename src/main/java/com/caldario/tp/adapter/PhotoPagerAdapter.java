/*
 * Pages through a list of image paths for a ViewPager. For each page it builds a RelativeLayout
 * with a zoomable PhotoView and a centred spinner, then loads the image at a square size capped at
 * 1100 pixels. Paths recognised as IP addresses or network URLs go through ImageCacheManager with
 * BitmapLoadListener, and everything else is loaded as a local file with StrictBitmapLoadListener.
 * Both listeners store loaded bitmaps in the shared bitmaps map keyed by position; destroyItem
 * consults it so a bitmap still held for another page is not recycled, while recycleBitmaps
 * recycles and clears all of them. Taps reach the click listener through PhotoTapListener.
 */
package com.caldario.tp.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.LinearInterpolator;
import android.webkit.URLUtil;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.caldario.libs.imageloader.core.ImageDisplayOptions;
import com.caldario.libs.imageloader.core.ImageLoaderEngine;
import com.caldario.libs.imageloader.core.assist.ImageSize;
import com.caldario.libs.imageloader.view.ImageViewAware;
import com.caldario.libs.utils.DeviceInfo;
import com.caldario.tp.hd.R;
import com.caldario.xixinbase.util.AppHelper;
import com.caldario.xixinbase.util.ImageCacheManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import uk.co.senab.photoview.PhotoView;

public class PhotoPagerAdapter extends PagerAdapter {
	/**
	 * -1 means no position has been set; only the getter and setter touch it.
	 */
	private int currentPosition = -1;
	/**
	 * Package-visible so the load listeners can write to it; keyed by page position.
	 */
	Map<Integer, Bitmap> bitmaps = new HashMap<Integer, Bitmap>();
	/**
	 * Replaced in the constructor by the screen height capped at 1100; for example 1920 becomes
	 * 1100 and 800 stays 800.
	 */
	private int imageSize = 1100;
	private List<String> paths = null;

	/**
	 * Images are cached in memory and on disk, resource 0 is given for the loading and fail
	 * images, and EXIF orientation is ignored.
	 */
	private ImageDisplayOptions options = ImageCacheManager.getInstance()
			.newDisplayOptions().setCacheInMemory(true).setCacheOnDisk(true)
			.setLoadingImage(0).setFailImage(0)
			.considerExifParams(false).build();
	OnPhotoClickListener clickListener;
	
	/**
	 * The load listeners cast this to ScanImageActivity, so it must be one.
	 */
	Activity activity;

	public PhotoPagerAdapter() {
		imageSize = DeviceInfo.getScreenHeight();
		if (imageSize >= 1100) {
			imageSize = 1100;
		}
	}

	public PhotoPagerAdapter(Activity activity, List<String> paths,
			OnPhotoClickListener clickListener) {
		this();
		this.paths = paths;
		this.activity = activity;
		this.clickListener = clickListener;

		imageSize = DeviceInfo.getScreenHeight();
		if (imageSize >= 1100) {
			imageSize = 1100;
		}
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		RelativeLayout layout = new RelativeLayout(activity);
		PhotoView view = new PhotoView(activity);
		// A plain colour drawable shows until the image arrives; since it is not a BitmapDrawable,
		// recycleBitmap leaves it alone.
		view.setImageDrawable(activity.getResources().getDrawable(
				R.color.scan_image_color));
		view.setOnPhotoTapListener(new PhotoTapListener(this));
		android.widget.RelativeLayout.LayoutParams llp = new android.widget.RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		llp.addRule(RelativeLayout.CENTER_IN_PARENT);
		// Index 0 matters: recycleBitmap reads the PhotoView back with getChildAt(0).
		layout.addView(view, 0, llp);

		ProgressBar progressBar = new ProgressBar(activity);
		progressBar.setVisibility(View.VISIBLE);

		progressBar.setIndeterminateDrawable(activity.getResources()
				.getDrawable(R.drawable.loading_progress));
		progressBar.setInterpolator(new LinearInterpolator());

		android.widget.RelativeLayout.LayoutParams pbLp = new android.widget.RelativeLayout.LayoutParams(
				DeviceInfo.dpToPx(24.0F), DeviceInfo.dpToPx(24.0F));
		pbLp.addRule(RelativeLayout.CENTER_IN_PARENT);
		// Index 1 puts the spinner above the photo.
		layout.addView(progressBar, 1, pbLp);
		// The layout is both added to the container and returned as the page key, which
		// isViewFromObject compares against.
		container.addView(layout, LayoutParams.MATCH_PARENT,
				LayoutParams.MATCH_PARENT);
		loadImage(view, progressBar, position);
		return layout;
	}

	public void loadImage(PhotoView view, final ProgressBar progressBar,
			final int position) {
		// Requires paths to be set and position to be within it; only the three-argument
		// constructor sets paths.
		String path = paths.get(position);
		boolean isIpAddress = AppHelper.isIpAddress(path);
		boolean isHttpUrl = URLUtil.isNetworkUrl(path);
		// URLUtil.isNetworkUrl is true for http and https URLs.
		if (isIpAddress || isHttpUrl) {
			ImageCacheManager.getInstance().displayLocalImage(path, null, view, new ImageSize(imageSize,
					imageSize), options, new BitmapLoadListener(this, progressBar,
					position));
		} else {
			// anything else is treated as a path on the device
			ImageLoaderEngine.getInstance().displayImage("file://" + path, new ImageViewAware(view),
					new ImageSize(imageSize, imageSize), options,
                    new StrictBitmapLoadListener(this, progressBar, position));
		}
	}

	public void recycleBitmaps() {
		// Every stored bitmap is recycled, then the map is cleared so no recycled bitmap stays
		// referenced by position.
		synchronized (bitmaps) {
			for (Integer key : bitmaps.keySet()) {
				Bitmap bitmap = bitmaps.get(key);
				if (bitmap != null && !bitmap.isRecycled()) {
					bitmap.recycle();
				}
			}
			bitmaps.clear();
		}
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// This page's own entry is removed first, so the check in recycleBitmap only finds bitmaps
		// held for other pages.
		bitmaps.remove(position);
		recycleBitmap((RelativeLayout)object);
		container.removeView((View) object);
	}

	private void recycleBitmap(RelativeLayout object) {
		// Relies on instantiateItem having put the PhotoView at index 0.
		PhotoView view = (PhotoView)object.getChildAt(0);
		if (view != null) {
			Drawable drawable = view.getDrawable();
			if (drawable != null && drawable instanceof BitmapDrawable) {
				Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
				// a bitmap still held for another page is left alone
				for(int key:bitmaps.keySet()) {
					Bitmap bmp = bitmaps.get(key);
					if(bmp == bitmap) return;
				}
				if(bitmap != null && !bitmap.isRecycled()) {
					bitmap.recycle();
				}
			}
		}
	}

	@Override
	public int getCount() {
		// Throws if paths was never set, as after the no-argument constructor.
		return paths.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		// Matches only the layout instance returned by instantiateItem.
		return view.equals(object);
	}

	public int getCurrentPosition() {
		return currentPosition;
	}

	public void setCurrentPosition(int currentPosition) {
		this.currentPosition = currentPosition;
	}

}

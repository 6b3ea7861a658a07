/*
 * Supplies ViewPager pages that each show one zoomable photo over a progress spinner, taken from
 * either a URL list or a list of PhotoViewInfo entries. instantiateItem builds a page and either
 * loads it at once or schedules a DelayedLoadTask. The loaders' listeners report back through
 * onImageLoaded, which fills bitmapCache and forwards the bitmap to the PhotoPopup. destroyItem
 * drops a page's cache entry and recycles its bitmap unless another cached page still holds it.
 * The PhotoPopup supplies scale type, current position and gesture listeners, so it must be
 * non-null before any page is built.
 */
package com.caldario.xixinbase.widget.gallery;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;

import com.caldario.libs.imageloader.core.ImageDisplayOptions;
import com.caldario.libs.imageloader.core.ImageLoaderEngine;
import com.caldario.libs.imageloader.core.assist.ImageSize;
import com.caldario.libs.imageloader.view.ImageViewAware;
import com.caldario.xixinbase.ColorRes;
import com.caldario.xixinbase.LayoutIds;
import com.caldario.xixinbase.bean.PhotoViewInfo;
import com.caldario.xixinbase.util.ImageCacheManager;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import uk.co.senab.photoview.PhotoView;
import uk.co.senab.photoview.PhotoViewAttacher;

public class PhotoPagerAdapter extends PagerAdapter{
    private int currentIndex = -1;

    private Context context;
    private PhotoPopup listener;
    private boolean usesPhotoInfos;
    private ImageDisplayOptions displayOptions;

    /**
     * Keyed by page position; holds the loaded bitmap of each live page and decides which bitmaps
     * are still in use when a page is destroyed.
     */
    private Map<Integer, Bitmap> bitmapCache = new HashMap<Integer, Bitmap>();

    /**
     * Used as both width and height of the requested decode size; each constructor with arguments
     * overwrites it with displayWidth.
     */
    private int imageSize = 1100;

    /**
     * Lets only the first loaded bitmap report its dimensions for the transition animation;
     * setNeedReportSize re-arms it.
     */
    private boolean needReportSize = true;
    /**
     * Bound to the looper of the thread that creates the adapter; delayed page loads run there.
     */
    private Handler uiHandler = new Handler();
    private List<String> urls = null;
    private List<PhotoViewInfo> photoInfos = null;
    boolean loadEnabled;
    public void setLoadEnabled(boolean loadEnabled) {
		this.loadEnabled = loadEnabled;
	}

	public PhotoPagerAdapter() {

    }

    public PhotoPagerAdapter(Context context, List<PhotoViewInfo> photoInfos,
			ImageDisplayOptions displayOptions, int displayWidth,
			PhotoPopup listener) {
		this();
		// Marks the source as photoInfos, which loadImage and onImageLoaded branch on.
		this.usesPhotoInfos = true;
		this.photoInfos = photoInfos;
		this.context = context;
		this.listener = listener;
		this.displayOptions = displayOptions;
		this.imageSize = displayWidth;
		loadEnabled = true;
	}

	public PhotoPagerAdapter(Context context, List<String> urls,
			ImageDisplayOptions displayOptions, int displayWidth,
			PhotoPopup listener, boolean isAudit) {
		this();
		// URL mode: loadImage reads urls, and onImageLoaded never reports a size because that
		// needs photoInfos mode.
		this.usesPhotoInfos = false;
		this.urls = urls;
		this.context = context;
		this.listener = listener;
		this.displayOptions = displayOptions;
		this.imageSize = displayWidth;
		
	}

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        return createItemView(container, position);
    }

    @SuppressWarnings("deprecation")
    private View createItemView(ViewGroup container, int position) {
        Log.i("curTime", System.currentTimeMillis() + "instantiateItem"+ position);
        RelativeLayout itemLayout = new RelativeLayout(context);

        // Starts with a solid placeholder drawable until the loader delivers the bitmap.
        PhotoView image = new PhotoView(context);
        image.setImageDrawable(context.getResources().getDrawable(ColorRes.scan_image_color));
        image.setScaleType(listener.getScaleType());
        attachPhotoViewAttacher(image);
        LayoutParams imageParmas = new LayoutParams(LayoutParams.FILL_PARENT,
                LayoutParams.FILL_PARENT);
        imageParmas.addRule(RelativeLayout.CENTER_IN_PARENT);
        // The photo must stay at child index 0, because recycleBitmap reads it back from there.
        itemLayout.addView(image, 0, imageParmas);

        ProgressBar progress = (ProgressBar) LayoutInflater.from(context).inflate(LayoutIds.layout_widget_progresssbar, null);
        progress.setVisibility(View.VISIBLE);
        LayoutParams progressParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        progressParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        itemLayout.addView(progress, 1, progressParams);

        container.addView(itemLayout, LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT);

        // Only the page the popup currently shows loads at once; neighbouring pages wait 500 ms,
        // so the visible image is fetched first.
        if (position != listener.getCurrentPosition()) {
            uiHandler.postDelayed(new DelayedLoadTask(this, itemLayout, image, progress,
                    position), 500);
        } else {
            loadImage(itemLayout, image, progress, position);
        }
        return itemLayout;
    }

    public void loadImage(View parentLayout, PhotoView image, ProgressBar progress, int position) {
		String currentUrl;
		if (usesPhotoInfos) {
			PhotoViewInfo currentInfo = photoInfos.get(position);
			currentUrl = currentInfo.getUrl();
		} else {
			currentUrl = urls.get(position);
		}
    	int size = imageSize;
    	// Non-empty paths that are not http or https URLs are loaded as local files
    	if(TextUtils.isEmpty(currentUrl) || URLUtil.isNetworkUrl(currentUrl)){
    		ImageCacheManager.getInstance().displayImage(currentUrl, image, new ImageSize(size, size), displayOptions, 
	                new CacheImageListener(this, progress, position));
    	}else{
    		ImageLoaderEngine.getInstance().displayImage("file://" + currentUrl, new ImageViewAware(image), new ImageSize(size, size)
                    , displayOptions, new FileImageListener(this,progress, position));
    	}
    }

    void onImageLoaded(ProgressBar progress, int position, String url, Bitmap bitmap) {
        // The size is reported at most once while the flag is set; the flag is cleared even when
        // the listener or bitmap is null, so a null first result uses up the report.
        if (needReportSize && usesPhotoInfos) {
        	if (listener != null && bitmap != null) {
				listener.animateTransition(bitmap.getWidth(), bitmap.getHeight(),
						true);
			}
            needReportSize = false;
        }
        progress.setVisibility(View.GONE);
        bitmapCache.put(position, bitmap);
        listener.cacheBitmap(url, bitmap);
        if (listener.getCurrentPosition() == position) {
            // Only the page currently shown becomes the popup's current bitmap; other pages are
            // just cached.
            listener.setCurrentBitmap(bitmap);
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object item) {
        // Removing this page's entry first means its own bitmap no longer counts as in use, so it
        // is recycled unless another position still caches the same object; for example, if pages
        // 2 and 3 share bitmap B, destroying page 2 finds B under key 3 and keeps it.
        bitmapCache.remove(position);
        recycleBitmap((RelativeLayout)item);
        container.removeView((View) item);
    }
    private void recycleBitmap(RelativeLayout itemLayout) {
    	// Recycle the shown bitmap unless it is still held in the cache
    	PhotoView image = (PhotoView)itemLayout.getChildAt(0);
        if(image != null){
                Drawable tempDrawable = image.getDrawable();
                if (tempDrawable != null && tempDrawable instanceof BitmapDrawable) {
                        Bitmap tempBitmap = ((BitmapDrawable) tempDrawable).getBitmap();
                        Iterator<Integer> it = bitmapCache.keySet().iterator();
                        boolean used = false;
                        while (it.hasNext()) {
                                int cacheKey = it.next();
                                // Compares object identity, since only the same Bitmap instance
                                // would be unsafe to recycle.
                                if (bitmapCache.get(cacheKey) == tempBitmap) {
                                        used = true;
                                        break;
                                }
                        }
                        if (tempBitmap != null && !used && !tempBitmap.isRecycled()) {
                                tempBitmap.recycle();
                        }
                }
        }
    }
    @Override
    public int getCount() {
        // A null urls list means the adapter was built in photoInfos mode.
        return urls == null ? photoInfos.size() : urls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page layout itself, so a page matches its key only when they
        // are the same view.
        return view.equals(object);
    }

    private void attachPhotoViewAttacher(PhotoView image) {
        PhotoViewAttacher attacher = image.getAttacher();
        // The popup attaches its own gesture listeners to each photo's attacher.
        listener.setPhotoViewListeners(attacher);
    }

    /**
     * Returns null for a position that has not finished loading or whose page was destroyed.
     */
    public Bitmap getCachedBitmap(int position) {
        return bitmapCache.get(position);
    }

    public void setNeedReportSize(boolean need) {
        this.needReportSize = need;
    }
}

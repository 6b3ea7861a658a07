package com.caldario.xixinbase.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.widget.ImageView;

import com.caldario.libs.imageloader.core.ImageDisplayOptions;
import com.caldario.libs.imageloader.core.ImageLoaderConfiguration;
import com.caldario.libs.imageloader.core.ImageLoaderEngine;
import com.caldario.libs.imageloader.core.assist.ImageSize;
import com.caldario.libs.imageloader.core.assist.QueueProcessingType;
import com.caldario.libs.imageloader.io.ImageSizeUtils;
import com.caldario.libs.imageloader.io.LruDiskCache;
import com.caldario.libs.imageloader.io.Md5FileNameGenerator;
import com.caldario.libs.imageloader.io.MemoryCacheUtils;
import com.caldario.libs.imageloader.view.ImageViewAware;
import com.caldario.msgcloud.upload.DownloadTask;
import com.caldario.xixinbase.DrawableIds;
import com.caldario.xixinbase.modules.tcp.ChatManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Shared image entry point. Urls accepted by AppHelper.isIpAddress are first downloaded through
 * a DownloadTask to a file under imageDir. All other urls go straight to the loader.
 */
public class ImageCacheManager {
	private static ImageCacheManager instance;
	private ImageDisplayOptions displayOptions;

	private int memoryCacheSize = 10485760;
	private int diskCacheSize = 20971520;
	private final int maxFileCount = 500;
	private final int threadPoolSize = 2;
	private Context context;

	private ImageDisplayOptions.Builder defaultOptions;
	private ImageDisplayOptions defaultDisplayOptions;

	private ImageDisplayOptions.Builder placeholderOptions;
	private Md5FileNameGenerator keyGenerator;
	private String imageDir = PreferenceUtil.getRootDir() + File.separator + "images";
	/**
	 * Entries are added just before a download is submitted and removed by CloudImageCallback; a
	 * path listed here is treated as not yet available even when a file exists there.
	 */
	List<String> pendingPaths = new ArrayList<String>();
	/**
	 * new Handler() binds to the Looper of the constructing thread, so posted follow-ups run on
	 * the thread that first called getInstance.
	 */
	Handler handler;

	private ImageCacheManager() {
		defaultOptions = new ImageDisplayOptions.Builder()
				.setCacheOnDisk(true)
				.considerExifParams(true)
				.setEmptyImage(DrawableIds.lib_default_rect_failed)
				.setFailImage(DrawableIds.lib_default_rect_failed)
				.setLoadingImage(DrawableIds.lib_default_rect);
		defaultDisplayOptions = defaultOptions.build();

		placeholderOptions = new ImageDisplayOptions.Builder()
				.setCacheOnDisk(true)
				.considerExifParams(true)
				.setEmptyImage(DrawableIds.lib_default_rect_failed)
				.setFailImage(DrawableIds.lib_default_rect_failed)
				.setLoadingImage(DrawableIds.lib_default_rect);
		displayOptions = placeholderOptions.build();
		keyGenerator = new Md5FileNameGenerator();
		handler = new Handler();
	}

	public static ImageCacheManager getInstance() {
		if (instance == null) {
			instance = new ImageCacheManager();
		}
		return instance;
	}

	public ImageDisplayOptions.Builder newDisplayOptions() {
		return new ImageDisplayOptions.Builder()
				.setCacheOnDisk(true)
				.considerExifParams(true)
				.setEmptyImage(DrawableIds.lib_default_rect_failed)
				.setFailImage(DrawableIds.lib_default_rect_failed)
				.setLoadingImage(DrawableIds.lib_default_rect);
	}

	public String getLocalPath(String url) {
		File dir = new File(imageDir);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		if (new File(url).exists()) {
			url = "file://" + url;
		} 
		return imageDir + File.separator + keyGenerator.generate(url);
	}

	public String getLocalImagePath(String url) {
		return getLocalPath(url);
	}
	
	
	/**
	 * Gives each requested size its own file. For example, width 100 and height 80 append
	 * "100and80". Returns null when url or size is null.
	 */
	public String getLocalPathWithSize(String url, ImageSize size) {
		if (url == null || size == null) {
			return null;
		}
		String path = getLocalPath(url);
		return path + size.getWidth() + "and" + size.getHeight();
	}

	/**
	 * Three loader threads in LIFO order, plus a disk cache in imageDir that uses keyGenerator,
	 * the same generator getLocalPath hashes with, bounded by diskCacheSize and maxFileCount. The
	 * context is kept on the instance.
	 */
	private ImageLoaderConfiguration.Builder buildLoaderConfig(Context context) {
		this.context = context;
		ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context)
				.threadPoolSize(3).denyCacheImageMultipleSizesInMemory()
				.diskCacheFileNameGenerator(new Md5FileNameGenerator())
				.tasksProcessingOrder(QueueProcessingType.LIFO)
				.writeDebugLogs()
				.diskCache(new LruDiskCache(new File(imageDir), keyGenerator, diskCacheSize, maxFileCount))
				.memoryCacheSize(memoryCacheSize).memoryCacheExtraOptions(100, 100);
		return config;
	}

	public void init(Context context) {
		ImageLoaderConfiguration configuration = buildLoaderConfig(context).build();
		ImageLoaderEngine.getInstance().init(configuration);
	}

	public Bitmap displayImage(String url, android.widget.ImageView imageView, ImageSize size, ImageDisplayOptions displayOptions,EmptyImageListener listener) {
		return displayImage(url, imageView, size, displayOptions, listener, false);
	}

	public Bitmap displayImage(String url, android.widget.ImageView imageView, ImageSize size, ImageDisplayOptions displayOptions,EmptyImageListener listener, boolean enableResize) {
		ImageLoaderEngine imageLoader = ImageLoaderEngine.getInstance();

		// Without a size, the target is taken from the view, bounded by the engine's maximum
		// memory-cache dimensions.
		if (size == null) {
			size = ImageSizeUtils.defineTargetSizeForView(new ImageViewAware(imageView), new ImageSize(imageLoader.getConfiguration().maxImageWidthForMemoryCache, imageLoader.getConfiguration().maxImageHeightForMemoryCache));
		}
		Bitmap bitmap = null;
		if (AppHelper.isIpAddress(url)) {
			String uri = getLocalPath(url);
			// With resizing each size has its own local file, and setKeyInfo below passes the same
			// dimensions to the download.
			if (enableResize) {
				uri = getLocalPathWithSize(url, size);
			}
			if (displayOptions == null) {
				displayOptions = this.displayOptions;
			}
			String memoryCacheKey = MemoryCacheUtils.generateKey("file://" + uri, size);
			// Skipping the memory cache drops the cached entry, so the get below misses and the
			// decision falls to the file check.
			if (displayOptions.isSkipMemoryCache())
				imageLoader.getMemoryCache().remove(memoryCacheKey);
			bitmap = imageLoader.getMemoryCache().get(memoryCacheKey);
			// A file counts only when it exists and is not pending; a memory-cache hit is
			// displayed even while its path is still pending.
			if ((new File(uri).exists() && !isPending(uri)) || bitmap != null) {
				bitmap = imageLoader.displayImage("file://" + uri, new ImageViewAware(imageView),size, displayOptions, listener);
			} else {
				// Shows the loading image while the download runs; CloudImageCallback takes over
				// when the download reports back.
				if (imageView != null) {
					if (displayOptions.shouldShowImageOnLoading()) {
						imageView.setImageResource(displayOptions.getImageOnLoading());
					}
				}

				DownloadTask task = new DownloadTask(url,ChatManager.getInstance().getApplyInfo().getTermType(), 1,0, 0, ChatManager.getInstance().getApplyInfo().getAppId(), uri, "xixin", new CloudImageCallback(
						this, displayOptions, imageView, uri, imageLoader, size,listener, url));
				if (enableResize) {
					task.setKeyInfo(size.getWidth(), size.getHeight());
				}
				// Marked before submitting, so display calls for this path made before the
				// download reports back do not read the file.
				pendingPaths.add(uri);
				ChatManager.getInstance().submitDownload(task);
			}
		} else {
			// Urls not matched by AppHelper.isIpAddress go to the loader unchanged, and the
			// loader's return value is not kept, so this branch returns null.
			imageLoader.displayImage(url, new ImageViewAware(imageView), size,

					displayOptions, listener);
		}
		// Null whenever a download was started instead of a display.
		return bitmap;
	}
	
	/**
	 * 下载本地图片
	 * @param url  网络图片地址
	 */
	public Bitmap displayLocalImage(String url,String localUrl, android.widget.ImageView imageView, ImageSize size, ImageDisplayOptions displayOptions, EmptyImageListener listener) {
		return displayLocalImage(url, localUrl,imageView, size, displayOptions, listener, false);
	}

	/**
	 * Same flow as displayImage, except the download reports to ImageViewLoadCallback.
	 */
	public Bitmap displayLocalImage(String url, String localUrl,android.widget.ImageView imageView, ImageSize size, ImageDisplayOptions displayOptions, EmptyImageListener listener, boolean enableResize) {
		ImageLoaderEngine imageLoader = ImageLoaderEngine.getInstance();

		if (size == null) {
			size = ImageSizeUtils.defineTargetSizeForView(new ImageViewAware(imageView), new ImageSize(imageLoader.getConfiguration().maxImageWidthForMemoryCache, imageLoader.getConfiguration().maxImageHeightForMemoryCache));
		}
		Bitmap bitmap = null;
		if (AppHelper.isIpAddress(url)) {
			String uri = getLocalPath(url);
			if (enableResize) {
				uri = getLocalPathWithSize(url, size);
			}
			if (displayOptions == null) {
				displayOptions = this.displayOptions;
			}
			String memoryCacheKey = MemoryCacheUtils.generateKey("file://" + uri, size);
			if (displayOptions.isSkipMemoryCache())
				imageLoader.getMemoryCache().remove(memoryCacheKey);
			bitmap = imageLoader.getMemoryCache().get(memoryCacheKey);
			if ((new File(uri).exists() && !isPending(uri)) || bitmap != null) {
				bitmap = imageLoader.displayImage("file://" + uri, new ImageViewAware(imageView),size, displayOptions, listener);
			} else {
				if (imageView != null) {
					if (displayOptions.shouldShowImageOnLoading()) {
						imageView.setImageResource(displayOptions.getImageOnLoading());
					}
				}

				DownloadTask task = new DownloadTask(url,ChatManager.getInstance().getApplyInfo().getTermType(), 1,0, 0, ChatManager.getInstance().getApplyInfo().getAppId(), uri, "xixin", new ImageViewLoadCallback(
						this, displayOptions, imageView, uri, imageLoader, size,listener, url));
				if (enableResize) {
					task.setKeyInfo(size.getWidth(), size.getHeight());
				}
				pendingPaths.add(uri);
				ChatManager.getInstance().submitDownload(task);
			}
		} else {
			imageLoader.displayImage(url, new ImageViewAware(imageView), size,

					displayOptions, listener);
		}
		return bitmap;
	}
	

	/**
	 * Linear equals-based search of pendingPaths.
	 */
	private boolean isPending(String url) {
		return pendingPaths.indexOf(url) == -1 ? false : true;
	}

	/**
	 * Loads a bitmap without a view. Unlike displayImage it neither checks nor adds pendingPaths
	 * and never uses a size-specific file; parent goes to the loader and, when downloading, onto
	 * the task as user data.
	 */
	public Bitmap loadBitmap(String url, ImageSize bitmapSize,ImageDisplayOptions displayOptions, EmptyImageListener listener,Object parent) {
		ImageLoaderEngine imageLoader = ImageLoaderEngine.getInstance();

		// Without a size both dimensions are Integer.MAX_VALUE, which then also forms part of the
		// memory cache key.
		if (bitmapSize == null) {
			bitmapSize = new ImageSize(Integer.MAX_VALUE, Integer.MAX_VALUE);
		}
		Bitmap bitmap = null;
		if (AppHelper.isIpAddress(url)) {
			String uri = getLocalPath(url);
			String memoryCacheKey = MemoryCacheUtils.generateKey("file://" + uri, bitmapSize);
			// This check runs before the default options are applied, so null options never clear
			// the cached entry.
			if (displayOptions != null && displayOptions.isSkipMemoryCache())
				imageLoader.getMemoryCache().remove(memoryCacheKey);
			bitmap = imageLoader.getMemoryCache().get(memoryCacheKey);
			if (displayOptions == null) {
				displayOptions = this.displayOptions;
			}
			// A download starts only when neither the file nor a memory entry exists; otherwise
			// the loader is given the local file.
			if (!new File(uri).exists() && bitmap == null) {
				DownloadTask task = new DownloadTask(url,ChatManager.getInstance().getApplyInfo().getTermType(), 1,0, 0, ChatManager.getInstance().getApplyInfo().getAppId(), uri, "xixin", new GenericLoadCallback(
						this, imageLoader, uri, bitmapSize, displayOptions, listener,url));
				task.setUserData(parent);
				ChatManager.getInstance().submitDownload(task);
			} else {
				bitmap = imageLoader.loadImage("file://" + uri, bitmapSize,
						displayOptions, listener, parent);
			}
		} else {
			bitmap = imageLoader.loadImage(url, bitmapSize, displayOptions,listener, parent);
		}
		return bitmap;

	}
}

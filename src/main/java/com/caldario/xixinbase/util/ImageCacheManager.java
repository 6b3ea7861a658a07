package com.caldario.xixinbase.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.widget.ImageView;

import com.caldario.libs.b.a.a.b.c;
import com.caldario.libs.b.b.a.e;
import com.caldario.libs.b.b.d_2;
import com.caldario.libs.b.b.e_2;
import com.caldario.libs.b.b.f_2;
import com.caldario.libs.b.b.g_2;
import com.caldario.libs.b.b.h;
import com.caldario.libs.imageloader.io.a_2;
import com.caldario.msgcloud.upload.DownloadTask;
import com.caldario.xixinbase.DrawableIds;
import com.caldario.xixinbase.modules.tcp.ChatManager;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Shared image entry point. Urls accepted by AddressUtil.isIpAddress are first downloaded through
 * a DownloadTask to a file under imageDir. All other urls go straight to the loader.
 */
public class ImageCacheManager {
	private static ImageCacheManager instance;
	private d_2 displayOptions;

	/**
	 * 10 MiB in memory (10 × 1024 × 1024) and 20 MiB on disk, with at most 500 files.
	 */
	private int memoryCacheSize = 10485760;
	private int diskCacheSize = 20971520;
	private final int maxFileCount = 500;
	private final int threadPoolSize = 2;
	private Context context;

	private e_2 defaultOptions;
	private d_2 defaultDisplayOptions;

	private e_2 placeholderOptions;
	private c keyGenerator;
	private String imageDir = PreferenceUtil.getRootDir() + File.separator + "images";
	/**
	 * Local paths whose download has started but not yet reported back. While a path is listed,
	 * its file is treated as absent even if it exists.
	 */
	List<String> pendingPaths = new ArrayList<String>();
	Handler handler;

	private ImageCacheManager() {
		defaultOptions = new e_2()
				.d(true)
				.e(true)
				.c(DrawableIds.lib_default_rect_failed)
				.d(DrawableIds.lib_default_rect_failed)
				.a(DrawableIds.lib_default_rect);
		defaultDisplayOptions = defaultOptions.a();

		placeholderOptions = new e_2()
				.d(true)
				.e(true)
				.c(DrawableIds.lib_default_rect_failed)
				.d(DrawableIds.lib_default_rect_failed)
				.a(DrawableIds.lib_default_rect);
		displayOptions = placeholderOptions.a();
		keyGenerator = new c();
		handler = new Handler();
	}

	/**
	 * Not synchronized. The first call must come from a thread with a Looper, because the
	 * constructor creates a Handler, and download results are posted to that thread.
	 */
	public static ImageCacheManager getInstance() {
		if (instance == null) {
			instance = new ImageCacheManager();
		}
		return instance;
	}

	public e_2 newDisplayOptions() {
		return new e_2()
				.d(true)
				.e(true)
				.c(DrawableIds.lib_default_rect_failed)
				.d(DrawableIds.lib_default_rect_failed)
				.a(DrawableIds.lib_default_rect);
	}

	public String getLocalPath(String url) {
		File dir = new File(imageDir);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		if (new File(url).exists()) {
			url = "file://" + url;
		} 
		return imageDir + File.separator + keyGenerator.a(url);
	}

	public String getLocalImagePath(String url) {
		return getLocalPath(url);
	}
	
	
	/**
	 * Gives each requested size its own file. For example, size.a() 100 and size.b() 80 append
	 * "100and80". Returns null when url or size is null.
	 */
	public String getLocalPathWithSize(String url, e size) {
		if (url == null || size == null) {
			return null;
		}
		String path = getLocalPath(url);
		return path + size.a() + "and" + size.b();
	}

	private h buildLoaderConfig(Context context) {
		this.context = context;
		h config = new h(context)
				.a(3).a()
				.a(new c())
				.a(com.caldario.libs.b.b.a.g.LIFO)
				.b()
				.a(new com.caldario.libs.b.a.a.a.a.g(new File(imageDir), keyGenerator, diskCacheSize, maxFileCount))
				.b(memoryCacheSize).a(100, 100);
		return config;
	}

	public void init(Context context) {
		g_2 configuration = buildLoaderConfig(context).c();
		f_2.a().a(configuration);
	}

	public Bitmap displayImage(String url, android.widget.ImageView imageView,e size, d_2 displayOptions,EmptyImageListener listener) {
		return displayImage(url, imageView, size, displayOptions, listener, false);
	}

	/**
	 * A null size is taken from the view. A memory-cache hit, or an existing file with no download
	 * pending, loads from the file uri. Otherwise the placeholder is shown and a download to uri
	 * is queued. enableResize keeps a separate file per size and passes the size to the download.
	 */
	public Bitmap displayImage(String url, android.widget.ImageView imageView,e size, d_2 displayOptions,EmptyImageListener listener, boolean enableResize) {
		f_2 imageLoader = f_2.a();

		if (size == null) {
			size = a_2.a(new com.caldario.libs.b.b.e.b_2(imageView), new e(imageLoader.b.c, imageLoader.b.d));
		}
		Bitmap bitmap = null;
		if (AddressUtil.isIpAddress(url)) {
			String uri = getLocalPath(url);
			if (enableResize) {
				uri = getLocalPathWithSize(url, size);
			}
			if (displayOptions == null) {
				displayOptions = this.displayOptions;
			}
			String memoryCacheKey = com.caldario.libs.b.c.e.a("file://" + uri, size) + (displayOptions.z() ? displayOptions : "");
			if (displayOptions.w())
				imageLoader.c().b(memoryCacheKey);
			bitmap = imageLoader.c().a(memoryCacheKey);
			// A memory hit alone is enough, even while a download for this path is pending.
			if ((new File(uri).exists() && !isPending(uri)) || bitmap != null) {
				String uriTmp = "file://" + uri;
				bitmap = imageLoader.a(uriTmp, new com.caldario.libs.b.b.e.b_2(imageView),size, displayOptions, listener);
			} else {
				if (displayOptions.y()) {
					displayOptions.a(new com.caldario.libs.b.b.c.b_2(imageLoader.b.a, imageView));
				} else if (imageView != null) {
					if (displayOptions.a()) {
						imageView.setImageResource(displayOptions.g());
					}
				}

				DownloadTask task = new DownloadTask(url,ChatManager.getInstance().getApplyInfo().getTermType(), 1,0, 0, ChatManager.getInstance().getApplyInfo().getAppId(), uri, "xixin", new CloudImageCallback(
						this, displayOptions, imageView, uri, imageLoader, size,listener, url));
				if (enableResize) {
					task.setKeyInfo(size.a(), size.b());
				}
				// Marked pending before queueing. The download callback removes the mark on
				// completion or error.
				pendingPaths.add(uri);
				ChatManager.getInstance().addFilter(task);
			}
		} else {
			imageLoader.a(url, new com.caldario.libs.b.b.e.b_2(imageView), size,

					displayOptions, listener);
		}
		return bitmap;
	}
	
	/**
	 * 下载本地图片
	 * @param url  网络图片地址
	 */
	public Bitmap displayLocalImage(String url,String localUrl, android.widget.ImageView imageView,e size, d_2 displayOptions, EmptyImageListener listener) {
		return displayLocalImage(url, localUrl,imageView, size, displayOptions, listener, false);
	}

	/**
	 * Same flow as displayImage; completion is handled by ImageViewLoadCallback.
	 */
	public Bitmap displayLocalImage(String url, String localUrl,android.widget.ImageView imageView,e size, d_2 displayOptions, EmptyImageListener listener, boolean enableResize) {
		f_2 imageLoader = f_2.a();

		if (size == null) {
			size = a_2.a(new com.caldario.libs.b.b.e.b_2(imageView), new e(imageLoader.b.c, imageLoader.b.d));
		}
		Bitmap bitmap = null;
		if (AddressUtil.isIpAddress(url)) {
			String uri = getLocalPath(url);
			if (enableResize) {
				uri = getLocalPathWithSize(url, size);
			}
			if (displayOptions == null) {
				displayOptions = this.displayOptions;
			}
			String memoryCacheKey = com.caldario.libs.b.c.e.a("file://" + uri, size) + (displayOptions.z() ? displayOptions : "");
			if (displayOptions.w())
				imageLoader.c().b(memoryCacheKey);
			bitmap = imageLoader.c().a(memoryCacheKey);
			if ((new File(uri).exists() && !isPending(uri)) || bitmap != null) {
				bitmap = imageLoader.a("file://" + uri, new com.caldario.libs.b.b.e.b_2(imageView),size, displayOptions, listener);
			} else {
				if (displayOptions.y()) {
					displayOptions.a(new com.caldario.libs.b.b.c.b_2(imageLoader.b.a, imageView));
				} else if (imageView != null) {
					if (displayOptions.a()) {
						imageView.setImageResource(displayOptions.g());
					}
				}

				DownloadTask task = new DownloadTask(url,ChatManager.getInstance().getApplyInfo().getTermType(), 1,0, 0, ChatManager.getInstance().getApplyInfo().getAppId(), uri, "xixin", new ImageViewLoadCallback(
						this, displayOptions, imageView, uri, imageLoader, size,listener, url));
				if (enableResize) {
					task.setKeyInfo(size.a(), size.b());
				}
				pendingPaths.add(uri);
				ChatManager.getInstance().addFilter(task);
			}
		} else {
			imageLoader.a(url, new com.caldario.libs.b.b.e.b_2(imageView), size,

					displayOptions, listener);
		}
		return bitmap;
	}
	

	private boolean isPending(String url) {
		return pendingPaths.indexOf(url) == -1 ? false : true;
	}

	/**
	 * Loads with no view. A null size means Integer.MAX_VALUE in both directions. This method
	 * neither checks nor adds pendingPaths, and parent travels with the download as user data.
	 */
	public Bitmap loadBitmap(String url, e bitmapSize,d_2 displayOptions, EmptyImageListener listener,Object parent) {
		f_2 imageLoader = f_2.a();

		if (bitmapSize == null) {
			bitmapSize = new e(Integer.MAX_VALUE, Integer.MAX_VALUE);
		}
		Bitmap bitmap = null;
		if (AddressUtil.isIpAddress(url)) {
			String uri = getLocalPath(url);
			String memoryCacheKey = com.caldario.libs.b.c.e.a("file://" + uri, bitmapSize);
			if (displayOptions != null && displayOptions.z()) {
				memoryCacheKey += displayOptions;
			}
			if (displayOptions != null && displayOptions.w())
				imageLoader.c().b(memoryCacheKey);
			bitmap = imageLoader.c().a(memoryCacheKey);
			// The fallback comes after the cache key is built, so the key reflects only the
			// caller's options.
			if (displayOptions == null) {
				displayOptions = this.displayOptions;
			}
			if (!new File(uri).exists() && bitmap == null) {
				DownloadTask task = new DownloadTask(url,ChatManager.getInstance().getApplyInfo().getTermType(), 1,0, 0, ChatManager.getInstance().getApplyInfo().getAppId(), uri, "xixin", new GenericLoadCallback(
						this, imageLoader, uri, bitmapSize, displayOptions, listener,url));
				task.setUserData(parent);
				ChatManager.getInstance().addFilter(task);
			} else {
				bitmap = imageLoader.a("file://" + uri, bitmapSize,
						displayOptions, listener, parent);
			}
		} else {
			bitmap = imageLoader.a(url, bitmapSize, displayOptions,listener, parent);
		}
		return bitmap;

	}
}

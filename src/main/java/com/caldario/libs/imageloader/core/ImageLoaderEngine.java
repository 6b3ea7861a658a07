/*
 * A singleton front to Universal-Image-Loader's ImageLoader. init has to run first. It passes the
 * built configuration to the loader, and getMaxImageSize reads that configuration whenever no
 * target size is given. Displays and loads first work out a target size. With it they read the
 * memory cache under the loader's key, so a bitmap already in memory is returned at once. The
 * request then goes to the loader with a ListenerAdapter. The adapter turns the loader's callbacks
 * into this library's listener calls and converts the fail reason.
 */
package com.caldario.libs.imageloader.core;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.caldario.libs.imageloader.core.assist.FailReason;
import com.caldario.libs.imageloader.core.assist.ImageSize;
import com.caldario.libs.imageloader.io.ImageSizeUtils;
import com.caldario.libs.imageloader.io.MemoryCacheUtils;
import com.caldario.libs.imageloader.listener.ImageLoadingListener;
import com.caldario.libs.imageloader.view.ImageViewAware;
import com.nostra13.universalimageloader.cache.memory.MemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

/**
 * The app's image loader. Loading, decoding, the memory cache and the disk cache are done by
 * Universal-Image-Loader, which init configures. Listeners get, in the Object slot of failed and
 * complete, the view for a display and the caller's extra for a load.
 */
public class ImageLoaderEngine
{
  /**
   * Created on the first getInstance call and then shared by every caller.
   */
  private static ImageLoaderEngine instance;
  private final ImageLoader loader = ImageLoader.getInstance();
  private ImageLoaderConfiguration configuration;

  public static synchronized ImageLoaderEngine getInstance()
  {
    if (instance == null)
      instance = new ImageLoaderEngine();
    return instance;
  }

  /**
   * Must run before any display or load that has no target size. Until then configuration is null
   * and getMaxImageSize would throw a NullPointerException.
   */
  public void init(ImageLoaderConfiguration configuration)
  {
    this.configuration = configuration;
    this.loader.init(configuration.configuration);
  }

  public ImageLoaderConfiguration getConfiguration()
  {
    return this.configuration;
  }

  public MemoryCache getMemoryCache()
  {
    return this.loader.getMemoryCache();
  }

  public void displayImage(String uri, ImageView imageView)
  {
    displayImage(uri, new ImageViewAware(imageView), null, null, null);
  }

  public void displayImage(String uri, ImageView imageView, ImageDisplayOptions options)
  {
    displayImage(uri, new ImageViewAware(imageView), null, options, null);
  }

  public void displayImage(String uri, ImageView imageView, ImageDisplayOptions options, ImageLoadingListener listener)
  {
    displayImage(uri, new ImageViewAware(imageView), null, options, listener);
  }

  /**
   * Shows the image in the view, decoded to targetSize (the view's own size when null). Returns
   * the bitmap when the memory cache already holds it, else null while it loads.
   */
  public Bitmap displayImage(String uri, ImageViewAware imageAware, ImageSize targetSize, ImageDisplayOptions options, ImageLoadingListener listener)
  {
    // The view's size is used, and where the view has none the configured maximum; for example a
    // 300x0 view with a 1080x1920 maximum gives 300x1920.
    if (targetSize == null)
      targetSize = ImageSizeUtils.defineTargetSizeForView(imageAware, getMaxImageSize());
    // The key is built from the same uri and size the loader receives, so a hit here is the bitmap
    // the loader would take from memory; a null uri is not looked up.
    Bitmap cached = uri == null ? null : getMemoryCache().get(MemoryCacheUtils.generateKey(uri, targetSize));
    // With passView true, failure and completion callbacks get the view in their Object argument;
    // no listener means none is passed to the loader.
    ListenerAdapter adapter = listener == null ? null : new ListenerAdapter(listener, null, true);
    // The adapter is passed twice, as the loading listener and as the progress listener.
    this.loader.displayImage(uri, new ImageAwareAdapter(imageAware), toOptions(options), toSize(targetSize), adapter, adapter);
    return cached;
  }

  public Bitmap loadImage(String uri, ImageLoadingListener listener)
  {
    return loadImage(uri, null, null, listener, null);
  }

  public Bitmap loadImage(String uri, ImageSize targetSize, ImageDisplayOptions options, ImageLoadingListener listener)
  {
    return loadImage(uri, targetSize, options, listener, null);
  }

  /**
   * Loads the image with no view, at targetSize (the maximum size when null). The listener gets
   * extra with the result. Returns the bitmap when the memory cache already holds it.
   */
  public Bitmap loadImage(String uri, ImageSize targetSize, ImageDisplayOptions options, ImageLoadingListener listener, Object extra)
  {
    if (targetSize == null)
      targetSize = getMaxImageSize();
    Bitmap cached = uri == null ? null : getMemoryCache().get(MemoryCacheUtils.generateKey(uri, targetSize));
    // The adapter is made even for a null listener, since its methods check for null; passView
    // false makes failed and complete report extra instead of the view.
    ListenerAdapter adapter = new ListenerAdapter(listener, extra, false);
    this.loader.loadImage(uri, toSize(targetSize), toOptions(options), adapter, adapter);
    return cached;
  }

  public void pause()
  {
    this.loader.pause();
  }

  public void resume()
  {
    this.loader.resume();
  }

  private ImageSize getMaxImageSize()
  {
    // The memory-cache bounds from the configuration, which default to the screen size.
    return new ImageSize(this.configuration.maxImageWidthForMemoryCache, this.configuration.maxImageHeightForMemoryCache);
  }

  private static DisplayImageOptions toOptions(ImageDisplayOptions options)
  {
    return options == null ? null : options.options;
  }

  private static com.nostra13.universalimageloader.core.assist.ImageSize toSize(ImageSize size)
  {
    // Does not accept null; both callers set a target size before calling it.
    return new com.nostra13.universalimageloader.core.assist.ImageSize(size.getWidth(), size.getHeight());
  }

  /**
   * Forwards the loader's five callbacks to the library listener. Only failed and complete choose
   * between the view and extra; started, cancelled and progress always pass the view.
   */
  private static class ListenerAdapter
    implements com.nostra13.universalimageloader.core.listener.ImageLoadingListener, ImageLoadingProgressListener
  {
    private final ImageLoadingListener listener;
    private final Object extra;
    private final boolean passView;

    ListenerAdapter(ImageLoadingListener listener, Object extra, boolean passView)
    {
      this.listener = listener;
      this.extra = extra;
      this.passView = passView;
    }

    public void onLoadingStarted(String uri, View view)
    {
      if (this.listener != null)
        this.listener.onLoadingStarted(uri, view);
    }

    public void onLoadingFailed(String uri, View view, com.nostra13.universalimageloader.core.assist.FailReason reason)
    {
      if (this.listener != null)
        this.listener.onLoadingFailed(uri, this.passView ? view : this.extra, new FailReason(reason.getType().ordinal(), reason.getCause()));
    }

    public void onLoadingComplete(String uri, View view, Bitmap bitmap)
    {
      if (this.listener != null)
        this.listener.onLoadingComplete(uri, this.passView ? view : this.extra, bitmap);
    }

    public void onLoadingCancelled(String uri, View view)
    {
      if (this.listener != null)
        this.listener.onLoadingCancelled(uri, view);
    }

    public void onProgressUpdate(String uri, View view, int current, int total)
    {
      if (this.listener != null)
        this.listener.onLoadingProgress(uri, view, current, total);
    }
  }
}

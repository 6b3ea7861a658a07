/*
 * Collects the loader's thread count, queue order, disk cache and memory-cache limits on one
 * Universal-Image-Loader builder, then keeps the built configuration for ImageLoaderEngine.init.
 * It also keeps the largest in-memory image size, since ImageLoaderEngine uses it as the target
 * size when it has no view size. The Builder needs a Context both for the wrapped builder and for
 * the screen metrics read at build time.
 */
package com.caldario.libs.imageloader.core;

import android.content.Context;
import android.util.DisplayMetrics;

import com.caldario.libs.imageloader.core.assist.QueueProcessingType;
import com.caldario.libs.imageloader.io.LruDiskCache;
import com.caldario.libs.imageloader.io.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiskCache;

/**
 * The loader's threads, queue order and caches, handed on to Universal-Image-Loader.
 */
public final class ImageLoaderConfiguration
{
  /**
   * Built once from the wrapped builder when build is called, so later Builder calls do not change
   * it.
   */
  final com.nostra13.universalimageloader.core.ImageLoaderConfiguration configuration;

  /** The largest size an image is kept at in memory; the screen size unless set. */
  public final int maxImageWidthForMemoryCache;
  public final int maxImageHeightForMemoryCache;

  private ImageLoaderConfiguration(Builder builder)
  {
    this.configuration = builder.builder.build();
    DisplayMetrics metrics = builder.context.getResources().getDisplayMetrics();
    // Only a positive bound that was set wins; otherwise the screen size applies, so with no
    // bounds set on a 1080x1920 screen the result is 1080 by 1920.
    this.maxImageWidthForMemoryCache = builder.maxImageWidth > 0 ? builder.maxImageWidth : metrics.widthPixels;
    this.maxImageHeightForMemoryCache = builder.maxImageHeight > 0 ? builder.maxImageHeight : metrics.heightPixels;
  }

  public static class Builder
  {
    final Context context;
    final com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder builder;
    int maxImageWidth;
    int maxImageHeight;

    /**
     * The context is kept because the constructor of ImageLoaderConfiguration reads the display
     * metrics from it.
     */
    public Builder(Context context)
    {
      this.context = context;
      this.builder = new com.nostra13.universalimageloader.core.ImageLoaderConfiguration.Builder(context);
    }

    public Builder threadPoolSize(int threadPoolSize)
    {
      this.builder.threadPoolSize(threadPoolSize);
      return this;
    }

    public Builder denyCacheImageMultipleSizesInMemory()
    {
      this.builder.denyCacheImageMultipleSizesInMemory();
      return this;
    }

    public Builder diskCacheFileNameGenerator(Md5FileNameGenerator generator)
    {
      this.builder.diskCacheFileNameGenerator(generator);
      return this;
    }

    public Builder tasksProcessingOrder(QueueProcessingType type)
    {
      // Mapped by constant name, so LIFO has to exist in the loader's own enum.
      this.builder.tasksProcessingOrder(com.nostra13.universalimageloader.core.assist.QueueProcessingType.valueOf(type.name()));
      return this;
    }

    public Builder writeDebugLogs()
    {
      this.builder.writeDebugLogs();
      return this;
    }

    /**
     * Each image is kept under the generator's name for its uri alone, where
     * ImageCacheManager.getLocalPath looks for it (Universal-Image-Loader's size-limited cache adds
     * an entry index to the name), so the folder is used without limits.
     */
    public Builder diskCache(LruDiskCache cache)
    {
      // The null argument means no reserve folder, so every file goes into cacheDir under
      // fileNameGenerator's name.
      this.builder.diskCache(new UnlimitedDiskCache(cache.cacheDir, null, cache.fileNameGenerator));
      return this;
    }

    public Builder memoryCacheSize(int memoryCacheSize)
    {
      this.builder.memoryCacheSize(memoryCacheSize);
      return this;
    }

    /**
     * The bounds are stored here as well as passed on, because the outer constructor reads them
     * for maxImageWidthForMemoryCache and maxImageHeightForMemoryCache.
     */
    public Builder memoryCacheExtraOptions(int maxImageWidth, int maxImageHeight)
    {
      this.maxImageWidth = maxImageWidth;
      this.maxImageHeight = maxImageHeight;
      this.builder.memoryCacheExtraOptions(maxImageWidth, maxImageHeight);
      return this;
    }

    public ImageLoaderConfiguration build()
    {
      return new ImageLoaderConfiguration(this);
    }
  }
}

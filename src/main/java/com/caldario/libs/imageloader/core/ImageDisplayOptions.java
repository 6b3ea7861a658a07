package com.caldario.libs.imageloader.core;

import android.graphics.Bitmap;

import com.caldario.libs.imageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.display.BitmapDisplayer;

/**
 * How one kind of image is shown: the placeholders for loading, empty and failed images, the
 * caching, decoding and the displayer. Built with Builder and handed on to Universal-Image-Loader.
 */
public final class ImageDisplayOptions
{
  final DisplayImageOptions options;
  private final int imageOnLoading;
  private final boolean skipMemoryCache;
  private final String cacheDir;

  private ImageDisplayOptions(Builder builder)
  {
    this.options = builder.builder.build();
    this.imageOnLoading = builder.imageOnLoading;
    this.skipMemoryCache = builder.skipMemoryCache;
    this.cacheDir = builder.cacheDir;
  }

  public boolean shouldShowImageOnLoading()
  {
    return this.imageOnLoading != 0;
  }

  public int getImageOnLoading()
  {
    return this.imageOnLoading;
  }

  /**
   * Whether the image is read again each time rather than taken from the memory cache.
   */
  public boolean isSkipMemoryCache()
  {
    return this.skipMemoryCache;
  }

  public static class Builder
  {
    final DisplayImageOptions.Builder builder = new DisplayImageOptions.Builder();
    int imageOnLoading;
    boolean skipMemoryCache;
    String cacheDir;

    public Builder setLoadingImage(int resId)
    {
      this.imageOnLoading = resId;
      this.builder.showImageOnLoading(resId);
      return this;
    }

    public Builder setEmptyImage(int resId)
    {
      this.builder.showImageForEmptyUri(resId);
      return this;
    }

    public Builder setFailImage(int resId)
    {
      this.builder.showImageOnFail(resId);
      return this;
    }

    public Builder resetViewBeforeLoading(boolean reset)
    {
      this.builder.resetViewBeforeLoading(reset);
      return this;
    }

    public Builder setCacheInMemory(boolean cache)
    {
      this.builder.cacheInMemory(cache);
      return this;
    }

    public Builder setCacheOnDisk(boolean cache)
    {
      this.builder.cacheOnDisk(cache);
      return this;
    }

    /**
     * Caching in memory and on disk, both on or both off.
     */
    public Builder setCacheable(boolean cache)
    {
      this.builder.cacheInMemory(cache).cacheOnDisk(cache);
      return this;
    }

    public Builder considerExifParams(boolean consider)
    {
      this.builder.considerExifParams(consider);
      return this;
    }

    public Builder skipMemoryCache(boolean skip)
    {
      this.skipMemoryCache = skip;
      return this;
    }

    public Builder bitmapConfig(Bitmap.Config config)
    {
      this.builder.bitmapConfig(config);
      return this;
    }

    public Builder imageScaleType(ImageScaleType scaleType)
    {
      this.builder.imageScaleType(com.nostra13.universalimageloader.core.assist.ImageScaleType.valueOf(scaleType.name()));
      return this;
    }

    public Builder setDisplayer(BitmapDisplayer displayer)
    {
      this.builder.displayer(displayer);
      return this;
    }

    /**
     * The folder these images belong in. Universal-Image-Loader keeps one disk cache for all
     * images, so the folder is only kept with the options.
     */
    public Builder setCacheDir(String cacheDir)
    {
      this.cacheDir = cacheDir;
      return this;
    }

    public ImageDisplayOptions build()
    {
      return new ImageDisplayOptions(this);
    }
  }
}

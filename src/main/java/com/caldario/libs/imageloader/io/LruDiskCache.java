package com.caldario.libs.imageloader.io;

import java.io.File;

/**
 * The disk cache of the loader: a folder, with the most bytes and files it is meant to keep. The
 * configuration opens it without limits, since only that cache keeps each image under the name
 * ImageCacheManager reads it from.
 */
public class LruDiskCache
{
  public final File cacheDir;
  public final Md5FileNameGenerator fileNameGenerator;
  public final long maxSize;
  public final int maxFileCount;

  public LruDiskCache(File cacheDir, Md5FileNameGenerator fileNameGenerator, long maxSize, int maxFileCount)
  {
    this.cacheDir = cacheDir;
    this.fileNameGenerator = fileNameGenerator;
    this.maxSize = maxSize;
    this.maxFileCount = maxFileCount;
  }
}

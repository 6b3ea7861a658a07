package com.caldario.libs.imageloader.io;

import java.io.File;

/**
 * The disk cache of the loader: a folder that keeps at most maxSize bytes and maxFileCount files,
 * dropping the least recently used first. The configuration opens it.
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

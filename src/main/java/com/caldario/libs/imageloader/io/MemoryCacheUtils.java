package com.caldario.libs.imageloader.io;

import com.caldario.libs.imageloader.core.assist.ImageSize;

public final class MemoryCacheUtils
{
  /**
   * The memory-cache key the loader files an image under: its uri and target size.
   */
  public static String generateKey(String imageUri, ImageSize targetSize)
  {
    return com.nostra13.universalimageloader.utils.MemoryCacheUtils.generateKey(imageUri,
      new com.nostra13.universalimageloader.core.assist.ImageSize(targetSize.getWidth(), targetSize.getHeight()));
  }
}

package com.caldario.libs.imageloader.io;

import com.caldario.libs.imageloader.core.ImageAwareAdapter;
import com.caldario.libs.imageloader.core.assist.ImageSize;
import com.caldario.libs.imageloader.view.ViewAware;

public final class ImageSizeUtils
{
  /**
   * The size an image is decoded to for this view: the view's size, or maxImageSize in a
   * direction where the view has none.
   */
  public static ImageSize defineTargetSizeForView(ViewAware viewAware, ImageSize maxImageSize)
  {
    com.nostra13.universalimageloader.core.assist.ImageSize size = com.nostra13.universalimageloader.utils.ImageSizeUtils.defineTargetSizeForView(
      new ImageAwareAdapter(viewAware), new com.nostra13.universalimageloader.core.assist.ImageSize(maxImageSize.getWidth(), maxImageSize.getHeight()));
    return new ImageSize(size.getWidth(), size.getHeight());
  }
}

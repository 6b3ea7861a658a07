/*
 * An immutable width and height in pixels, converted field by field into the loader's own size.
 */
package com.caldario.libs.imageloader.core.assist;

public class ImageSize
{
  private final int width;
  private final int height;

  public ImageSize(int width, int height)
  {
    this.width = width;
    this.height = height;
  }

  public int getWidth()
  {
    return this.width;
  }

  public int getHeight()
  {
    return this.height;
  }
}

package com.caldario.libs.imageloader.core.assist;

/**
 * How a decoded image is scaled to its target size.
 */
public enum ImageScaleType
{
  /** Scaled to exactly the target size, up as well as down. */
  EXACTLY_STRETCHED
}

package com.caldario.libs.imageloader.io;

/**
 * Told of each chunk IoUtils.copyStream copies; returning false asks it to stop.
 */
public abstract interface CopyListener
{
  public abstract boolean onBytesCopied(int current, int total);
}

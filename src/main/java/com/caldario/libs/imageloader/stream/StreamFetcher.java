package com.caldario.libs.imageloader.stream;

import java.io.InputStream;

/**
 * Opens a stream for the given string, with a caller-supplied extra object.
 */
public abstract interface StreamFetcher
{
  public abstract InputStream open(String uri, Object extra);
}

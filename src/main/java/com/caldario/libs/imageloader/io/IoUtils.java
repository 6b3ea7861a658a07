package com.caldario.libs.imageloader.io;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class IoUtils
{
  /**
   * Copies in chunks of bufferSize bytes, using available() as the expected total. Returns false if
   * the listener stops the copy, and true at end of stream. The output is neither flushed nor
   * closed here.
   */
  public static boolean copyStream(InputStream is, OutputStream os, CopyListener listener, int bufferSize)
    throws IOException
  {
    int current = 0;
    int total = is.available();
    byte[] bytes = new byte[bufferSize];
    // The listener is consulted once with 0 bytes copied, before the first read.
    if (shouldStopCopy(listener, current, total))
      return false;
    int count;
    while ((count = is.read(bytes, 0, bufferSize)) != -1)
    {
      os.write(bytes, 0, count);
      current += count;
      if (shouldStopCopy(listener, current, total))
        return false;
    }
    return true;
  }

  // Stops only when the listener declines to go on before 75% of the data is copied, or when the total is unknown
  private static boolean shouldStopCopy(CopyListener listener, int current, int total)
  {
    return (listener != null) && (!listener.onBytesCopied(current, total)) && (total == 0 || current * 100 / total < 75);
  }

  /**
   * Drains the stream in 32 KB reads. It is always closed, even when a read fails.
   */
  public static void consumeStream(InputStream is)
  {
    try
    {
      byte[] bytes = new byte[32768];
      while (is.read(bytes, 0, 32768) != -1);
    }
    catch (IOException e)
    {
    }
    finally
    {
      closeSilently(is);
    }
  }

  /**
   * Any exception is swallowed, including the NullPointerException from a null argument.
   */
  public static void closeSilently(Closeable closeable)
  {
    try
    {
      closeable.close();
    }
    catch (Exception e)
    {
    }
  }
}

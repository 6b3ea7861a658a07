package com.caldario.libs.imageloader.io;

import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public final class IoUtils
{
  /**
   * Copies in chunks of paramInt bytes, using available() as the expected total. Returns false if
   * the listener stops the copy, and true at end of stream. The output is neither flushed nor
   * closed here.
   */
  public static boolean copyStream(InputStream paramInputStream, OutputStream paramOutputStream, CopyListener paramCopyListener, int paramInt)
    throws IOException
  {
    int i = 0;
    int j = paramInputStream.available();
    byte[] arrayOfByte = new byte[paramInt];
    // The listener is consulted once with 0 bytes copied, before the first read.
    if (shouldStopCopy(paramCopyListener, i, j))
      return false;
    int k;
    while ((k = paramInputStream.read(arrayOfByte, 0, paramInt)) != -1)
    {
      paramOutputStream.write(arrayOfByte, 0, k);
      i += k;
      if (shouldStopCopy(paramCopyListener, i, j))
        return false;
    }
    return true;
  }

  // Stops only when the listener declines to go on before 75% of the data is copied, or when the total is unknown
  private static boolean shouldStopCopy(CopyListener paramCopyListener, int paramInt1, int paramInt2)
  {
    return (paramCopyListener != null) && (!paramCopyListener.onBytesCopied(paramInt1, paramInt2)) && (paramInt2 == 0 || paramInt1 * 100 / paramInt2 < 75);
  }

  /**
   * Drains the stream in 32 KB reads. It is always closed, even when a read fails.
   */
  public static void consumeStream(InputStream paramInputStream)
  {
    try
    {
      byte[] arrayOfByte = new byte[32768];
      while (paramInputStream.read(arrayOfByte, 0, 32768) != -1);
    }
    catch (IOException localIOException)
    {
    }
    finally
    {
      closeSilently(paramInputStream);
    }
  }

  /**
   * Any exception is swallowed, including the NullPointerException from a null argument.
   */
  public static void closeSilently(Closeable paramCloseable)
  {
    try
    {
      paramCloseable.close();
    }
    catch (Exception localException)
    {
    }
  }
}

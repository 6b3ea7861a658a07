/*
 * Listener base whose hooks do nothing; subclasses override the ones needed.
 */
package com.caldario.msgcloud.upload;

public class DownloadListener
{
  public void onError(int code, Object userData)
  {
  }

  public void onComplete(Object userData)
  {
  }

  public void onProgress(long downloaded, long total, Object userData)
  {
  }
}

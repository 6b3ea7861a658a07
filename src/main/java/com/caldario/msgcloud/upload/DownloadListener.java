package com.caldario.msgcloud.upload;

public class DownloadListener
{
  public void onError(int paramInt, Object paramObject)
  {
  }

  public void onComplete(Object paramObject)
  {
  }

  public void onProgress(long paramLong1, long paramLong2, Object paramObject)
  {
  }
}

package com.caldario.msgcloud.upload;

class ServerTimeoutException extends Exception
{
  final DownloadManager manager;

  public ServerTimeoutException(DownloadManager paramDownloadManager, String paramString)
  {
    super(paramString);
    this.manager = paramDownloadManager;
  }
}

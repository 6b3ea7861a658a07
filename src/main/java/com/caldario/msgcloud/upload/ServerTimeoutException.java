/*
 * Marks an idle timeout from IdleCheckTask; classifyError maps it to code 7.
 */
package com.caldario.msgcloud.upload;

class ServerTimeoutException extends Exception
{
  final DownloadManager manager;

  public ServerTimeoutException(DownloadManager manager, String message)
  {
    super(message);
    this.manager = manager;
  }
}

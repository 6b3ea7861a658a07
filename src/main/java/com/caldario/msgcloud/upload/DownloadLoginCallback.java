/*
 * Handles the login result for a download task: on success it touches the task timer and sends a
 * resume request, and on failure it reports the error to the listeners or retries the login.
 */
package com.caldario.msgcloud.upload;

import com.caldario.msgcloud.SubmitAfterLoginCommand;
import com.caldario.msgcloud.callback.LoginCallback;

class DownloadLoginCallback
  implements LoginCallback
{
  final DownloadManager manager;

  DownloadLoginCallback(DownloadManager manager)
  {
    this.manager = manager;
  }

  @Override
  public void onFailure(int code, Object object) {
    DownloadTask task = (DownloadTask)object;
    // Codes 4 and 1 end the task without a retry, and a null listener list means no one is told.
    if ((code == 4) || (code == 1)) {
      if (task.listeners != null)
        for (DownloadListener listener : task.listeners)
          listener.onError(code, task.userData);
      return;
    }

    manager.controller.retryLogin(new SubmitAfterLoginCommand(
      manager.controller, task), object);
  }

  @Override
  public void onSuccess(Object object)
  {
    try
    {
      ((DownloadTask)object).timer.touch();
      manager.sendResumeRequest((DownloadTask)object);
    }
    catch (Exception e) {
      manager.handleError((DownloadTask)object, e);
    }
  }
}

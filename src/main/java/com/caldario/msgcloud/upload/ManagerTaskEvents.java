package com.caldario.msgcloud.upload;

import com.caldario.msgcloud.SubmitAfterLoginCommand;
import com.caldario.msgcloud.callback.LoginCallback;

class ManagerTaskEvents
  implements LoginCallback
{
  final DownloadManager manager;

  ManagerTaskEvents(DownloadManager paramDownloadManager)
  {
    this.manager = paramDownloadManager;
  }

  @Override
  public void onFailure(int paramInt, Object paramObject) {
    DownloadTask localDownloadTask = (DownloadTask)paramObject;
    if ((paramInt == 4) || (paramInt == 1)) {
      if (localDownloadTask.listeners != null)
        for (DownloadListener localDownloadListener : localDownloadTask.listeners)
          localDownloadListener.onError(paramInt, localDownloadTask.userData);
      return;
    }

    manager.session.retryLogin(new SubmitAfterLoginCommand(
      manager.session, localDownloadTask), paramObject);
  }

  @Override
  public void onSuccess(Object paramObject)
  {
    try
    {
      ((DownloadTask)paramObject).timer.touch();
      manager.sendResumeRequest((DownloadTask)paramObject);
    }
    catch (Exception localException) {
      manager.handleError((DownloadTask)paramObject, localException);
    }
  }
}

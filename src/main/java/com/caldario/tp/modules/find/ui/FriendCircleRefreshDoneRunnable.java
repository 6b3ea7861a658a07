/*
 * Stops the friend circle pull refresh indicator, reaching the fragment through the callback that
 * posts this runnable to the UI thread.
 */
package com.caldario.tp.modules.find.ui;

class FriendCircleRefreshDoneRunnable
  implements Runnable
{
  final FriendCircleDataCallback callback;

  FriendCircleRefreshDoneRunnable(FriendCircleDataCallback callback)
  {
    this.callback = callback;
  }

  @Override
  public void run()
  {
    callback.fragment.pullListView.stopRefresh();
  }
}

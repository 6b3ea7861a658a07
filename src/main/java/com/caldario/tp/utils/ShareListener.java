/*
 * Receives the result of a share message and reports it on the activity's UI thread. onMessage
 * posts ShareListenerSuccessRunnable and onMessageCode posts ShareListenerFailedRunnable, whatever
 * the code. When the activity is null, nothing is posted.
 */
package com.caldario.tp.utils;

import android.app.Activity;

import com.caldario.xixinbase.modules.chat.bean.MessageData;
import com.caldario.xixinbase.modules.chat.dao.MessageListener;

final class ShareListener extends MessageListener
{
  final Activity activity;

  ShareListener(Activity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onMessage(MessageData data)
  {
    if (this.activity != null)
      this.activity.runOnUiThread(new ShareListenerSuccessRunnable(this));
  }

  @Override
  public void onMessageCode(int code, MessageData data)
  {
    if (this.activity != null)
      this.activity.runOnUiThread(new ShareListenerFailedRunnable(this));
  }
}

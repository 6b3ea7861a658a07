/*
 * Receives the result of sending a link share message and reports it on the activity's UI thread.
 * onMessage posts the success toast and onMessageCode posts the failure toast, whatever the code.
 * When the activity is null, neither callback posts anything.
 */
package com.caldario.tp.utils;

import android.app.Activity;

import com.caldario.xixinbase.modules.chat.bean.MessageData;
import com.caldario.xixinbase.modules.chat.dao.MessageListener;

final class LinkShareListener extends MessageListener
{
  final Activity activity;

  LinkShareListener(Activity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onMessage(MessageData data)
  {
    if (this.activity != null)
      this.activity.runOnUiThread(new LinkShareSuccessRunnable(this));
  }

  @Override
  public void onMessageCode(int code, MessageData data)
  {
    if (this.activity != null)
      this.activity.runOnUiThread(new LinkShareFailedRunnable(this));
  }
}

package com.caldario.tp.utils;

import android.app.Activity;

import com.caldario.xixinbase.modules.chat.bean.MessageData;
import com.caldario.xixinbase.modules.chat.dao.MessageListener;

/**
 * Posts TextShareSuccessToast or TextShareFailureToast to the UI thread; any result code is
 * treated as a failure.
 */
final class TextShareListener extends MessageListener
{
  final Activity activity;

  TextShareListener(Activity activity)
  {
    this.activity = activity;
  }

  @Override
  public void onMessage(MessageData data)
  {
    if (this.activity != null)
      this.activity.runOnUiThread(new TextShareSuccessToast(this));
  }

  @Override
  public void onMessageCode(int code, MessageData data)
  {
    if (this.activity != null)
      this.activity.runOnUiThread(new TextShareFailureToast(this));
  }
}

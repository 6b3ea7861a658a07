/*
 * Posted to the UI thread by ShareListener when a share succeeds; shows a long success toast of
 * type 2 on the listener's activity unless that activity is null.
 */
package com.caldario.tp.utils;

import android.widget.Toast;

import com.caldario.libs.widget.CustomToast;
import com.caldario.tp.hd.R;

class ShareListenerSuccessRunnable
  implements Runnable
{
  final ShareListener listener;

  ShareListenerSuccessRunnable(ShareListener listener)
  {
    this.listener = listener;
  }

  public void run()
  {
    if (this.listener.activity != null)
      CustomToast.makeText(this.listener.activity, R.string.toast_share_success, Toast.LENGTH_LONG, true).setType(2).show();
  }
}

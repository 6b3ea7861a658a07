/*
 * Posted to the UI thread by ShareListener when a share fails; shows a long failure toast of type
 * 0 on the listener's activity unless that activity is null.
 */
package com.caldario.tp.utils;

import android.widget.Toast;

import com.caldario.libs.widget.CustomToast;
import com.caldario.tp.hd.R;

class ShareListenerFailedRunnable
  implements Runnable
{
  final ShareListener listener;

  ShareListenerFailedRunnable(ShareListener listener)
  {
    this.listener = listener;
  }

  public void run()
  {
    if (this.listener.activity != null)
      CustomToast.makeText(this.listener.activity, R.string.toast_share_failed, Toast.LENGTH_LONG, true).setType(0).show();
  }
}

/*
 * Shows a long toast_share_failed toast of type 0 on the host callback's activity, and does
 * nothing when that activity is null.
 */
package com.caldario.tp.utils;

import android.widget.Toast;

import com.caldario.libs.widget.CustomToast;
import com.caldario.tp.hd.R;

class ShareFailedToastRunnable
  implements Runnable
{
  final ActivityShareCallback host;

  ShareFailedToastRunnable(ActivityShareCallback host)
  {
    this.host = host;
  }

  public void run()
  {
    if (this.host.activity != null)
      CustomToast.makeText(this.host.activity, R.string.toast_share_failed, Toast.LENGTH_LONG, true).setType(0).show();
  }
}

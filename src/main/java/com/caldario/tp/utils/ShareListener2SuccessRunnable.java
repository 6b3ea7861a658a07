package com.caldario.tp.utils;

import com.caldario.libs.widget.CustomToast;
import com.caldario.tp.hd.R;

class ShareListener2SuccessRunnable
  implements Runnable
{
  final ShareListener2 listener;

  ShareListener2SuccessRunnable(ShareListener2 listener)
  {
    this.listener = listener;
  }

  /**
   * Success toast, type 2; shown only while the listener holds an activity.
   */
  public void run()
  {
    if (this.listener.activity != null)
      CustomToast.makeText(this.listener.activity, R.string.toast_share_success, 1, true).setType(2).show();
  }
}

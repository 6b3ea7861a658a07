/*
 * Ends a grade circle post send. Success removes shuo from the fragment; failure shows the
 * returned data as a toast and leaves the post in place.
 */
package com.caldario.tp.modules.find.ui;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.friendcircle.before.bean.ShuoShuo;

class GradeCircleSendCallback extends ResultCallback
{
  final GradeCircleFragment fragment;
  final ShuoShuo shuo;

  GradeCircleSendCallback(GradeCircleFragment fragment, ShuoShuo shuo)
  {
    this.fragment = fragment;
    this.shuo = shuo;
  }

  @Override
  public void onFailure(int errorCode, Object data)
  {
    super.onFailure(errorCode, data);
    this.fragment.showToast(data);
  }

  @Override
  public void onSuccess(Object data)
  {
    super.onSuccess(data);
    this.fragment.removeShuoShuo(this.shuo);
  }
}

/*
 * Defers a call to the info fragment's loadData with a fixed refreshOnDone flag until some code
 * runs it as a SimpleCallback.
 */
package com.caldario.tp.modules.find.ui;

import com.caldario.libs.utils.SimpleCallback;

class GradeCircleInfoRefreshListener
  implements SimpleCallback
{
  final GradeCircleInfoFragment fragment;
  final boolean refreshOnDone;

  GradeCircleInfoRefreshListener(GradeCircleInfoFragment fragment, boolean refreshOnDone)
  {
    this.fragment = fragment;
    this.refreshOnDone = refreshOnDone;
  }

  @Override
  public void execute()
  {
    this.fragment.loadData(this.refreshOnDone);
  }
}

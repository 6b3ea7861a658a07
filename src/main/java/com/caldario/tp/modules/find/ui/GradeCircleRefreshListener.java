/*
 * Defers a call to the grade circle fragment's loadShuoShuos with a fixed refreshOnDone flag until
 * some code runs it as a SimpleCallback.
 */
package com.caldario.tp.modules.find.ui;

import com.caldario.libs.utils.SimpleCallback;

class GradeCircleRefreshListener
  implements SimpleCallback
{
  final GradeCircleFragment fragment;
  final boolean refreshOnDone;

  GradeCircleRefreshListener(GradeCircleFragment fragment, boolean refreshOnDone)
  {
    this.fragment = fragment;
    this.refreshOnDone = refreshOnDone;
  }

  @Override
  public void execute()
  {
    this.fragment.loadShuoShuos(this.refreshOnDone);
  }
}

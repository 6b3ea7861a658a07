/*
 * Handles taps on the grade circle stay view, keeping the last tap time in the fragment's lastTime
 * so that a second tap within 300 ms scrolls to the top.
 */
package com.caldario.tp.modules.find.ui;

import android.view.View;

class GradeCircleScrollTopListener
  implements View.OnClickListener
{
  final GradeCircleFragment fragment;

  GradeCircleScrollTopListener(GradeCircleFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view)
  {
    // a second tap within 300 ms scrolls the list back to the top
    if (System.currentTimeMillis() - this.fragment.lastTime <= 300L)
    {
      // Beyond row 5 the list jumps to row 5 first, so the smooth scroll stays short.
      if (this.fragment.listView.getFirstVisiblePosition() > 5)
        this.fragment.listView.setSelection(5);
      this.fragment.listView.smoothScrollToPosition(0);
      this.fragment.lastTime = 0L;
      return;
    }
    this.fragment.lastTime = System.currentTimeMillis();
  }
}

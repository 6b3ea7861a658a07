/*
 * Wraps one call to the fragment's processMsgs with a fixed list and reset flag, so the call can
 * be handed on as a Runnable and run later.
 */
package com.caldario.tp.modules.find.ui;

import java.util.List;

class FriendCircleAddRunnable
  implements Runnable
{
  final FriendCircleFragment fragment;
  final List list;
  final boolean reset;

  FriendCircleAddRunnable(FriendCircleFragment fragment, List list, boolean reset)
  {
    this.fragment = fragment;
    this.list = list;
    this.reset = reset;
  }

  @Override
  public void run()
  {
    this.fragment.processMsgs(this.list, this.reset);
  }
}

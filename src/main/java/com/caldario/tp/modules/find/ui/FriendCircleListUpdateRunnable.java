/*
 * Appends a batch of friend circle messages to the fragment's msgs, clearing it first when reset
 * is set. It then shows the fragment, re-enables load more and auto load, and redraws the list.
 */
package com.caldario.tp.modules.find.ui;


import java.util.ArrayList;

class FriendCircleListUpdateRunnable
  implements Runnable
{
  final ArrayList items;

  final boolean reset;

  final FriendCircleFragment fragment;

  FriendCircleListUpdateRunnable(FriendCircleFragment fragment, boolean reset, ArrayList items)
  {
    this.fragment = fragment;
    this.reset = reset;
    this.items = items;
  }

  @Override
  public void run()
  {
    if (this.reset)
    {
      this.fragment.msgs.clear();
    }
    this.fragment.msgs.addAll(this.items);
    this.fragment.onShow();
    this.fragment.pullListView.setPullLoadEnable(true);
    this.fragment.pullListView.setAutoLoadEnable(true);
    this.fragment.adapter.notifyDataSetChanged();
  }
}

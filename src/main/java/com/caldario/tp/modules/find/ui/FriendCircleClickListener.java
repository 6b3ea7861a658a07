/*
 * Routes taps on the friend circle screen by view id to publishing, photo selection, the camera,
 * the person home for the fragment's user info, or new messages. A double tap on the stay view
 * scrolls the list to the top, keeping its state in the fragment's lastStayClickTime.
 */
package com.caldario.tp.modules.find.ui;

import android.view.View;

import com.caldario.tp.hd.R;
import com.caldario.tp.modules.find.util.FindJumpManager;
import com.caldario.tp.utils.BaseJumpManager;

import java.util.ArrayList;

class FriendCircleClickListener
  implements View.OnClickListener
{
  final FriendCircleFragment fragment;

  FriendCircleClickListener(FriendCircleFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view)
  {
    if (view.getId() == R.id.btn_publish_talk)
      FindJumpManager.jumpToPublishWithPhotosAndTopic(this.fragment.getActivity(), 11, null, null);
    else if (view.getId() == R.id.btn_upload_photo)
      BaseJumpManager.jumpToSelectPhotos(this.fragment.activity, 2, R.string.friend_circle, new ArrayList<String>());
    else if (view.getId() == R.id.btn_camera)
      BaseJumpManager.jumpToCamera(this.fragment.activity, R.string.friend_circle, 1);
    else if ((view.getId() == R.id.person_head_pic) || (view.getId() == R.id.person_username))
      this.fragment.activity.openPersonHome(this.fragment.getUserInfo(), 0, null, null);
    else if (view.getId() == R.id.new_msg_layout)
    {
      this.fragment.activity.openNewMsg();
      // The find tab tip is recomputed only after openNewMsg has run.
      this.fragment.getMainActivity().refreshFindTabTip();
    }
    else if (view.getId() == R.id.friend_stay_view)
    {
      // a second tap within 300 ms scrolls the list back to the top
      if (System.currentTimeMillis() - this.fragment.lastStayClickTime <= 300L)
      {
        // Jumping to row 5 first keeps the smooth scroll short when the list is far down; from row
        // 40 the animated scroll covers only 5 rows.
        if (this.fragment.pullListView.getFirstVisiblePosition() > 5)
          this.fragment.pullListView.setSelection(5);
        this.fragment.pullListView.smoothScrollToPosition(0);
        // Resetting to 0 makes a third quick tap start a new pair instead of scrolling again.
        this.fragment.lastStayClickTime = 0L;
      }
      else
      {
        // A first tap, or one more than 300 ms after the last, only records its time.
        this.fragment.lastStayClickTime = System.currentTimeMillis();
      }
    }
  }
}

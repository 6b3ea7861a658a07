/*
 * Routes taps on the grade circle screen by view id to the publish screen, topic publishing with
 * the fragment's title, photo selection, the camera, or the person info page for the fragment's
 * user info. Other ids are ignored.
 */
package com.caldario.tp.modules.find.ui;

import android.view.View;

import com.caldario.tp.hd.R;
import com.caldario.tp.modules.find.util.FindJumpManager;
import com.caldario.tp.utils.BaseJumpManager;

import java.util.ArrayList;

class GradeCircleClickListener
  implements View.OnClickListener
{
  final GradeCircleFragment fragment;

  GradeCircleClickListener(GradeCircleFragment fragment)
  {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view)
  {
    // Plain posts pass 44 and topic posts 77 as the second argument, while
    // FriendCircleClickListener passes 11 for the same publish button.
    if (view.getId() == R.id.btn_publish_talk)
      FindJumpManager.jumpToPublishWithPhotosAndTopic(this.fragment.activity, 44, null, null);
    else if (view.getId() == R.id.topic_info_btn_send)
      FindJumpManager.jumpToPublishWithPhotosAndTopic(this.fragment.activity, 77, null, this.fragment.title);
    else if (view.getId() == R.id.btn_upload_photo)
      BaseJumpManager.jumpToSelectPhotos(this.fragment.activity, 2, R.string.grade_circle, new ArrayList<String>());
    else if (view.getId() == R.id.btn_camera)
      BaseJumpManager.jumpToCamera(this.fragment.activity, R.string.grade_circle, 1);
    else if ((view.getId() == R.id.person_head_pic) || (view.getId() == R.id.person_username))
      this.fragment.activity.openPersonInfo(this.fragment.getUserInfo(), 0, false, 0);
  }
}

/*
 * Handles taps on a talk row's avatar or user name by opening a person page through the owning
 * adapter's activity.
 */
package com.caldario.tp.modules.find.adapter;

import android.view.View;

import com.caldario.tp.hd.R;

class UserClickListener implements View.OnClickListener
{
    private int uid;
    final TalkListAdapter adapter;
    public UserClickListener(TalkListAdapter adapter, int uid)
    {
        this.adapter = adapter;
        this.uid = uid;
    }

    @Override
    public void onClick(View v)
    {
        // Views with any other id are ignored.
        if (v.getId() == R.id.person_head_img || v.getId() == R.id.talk_user_name)
        {
            // For the fragment's current user, the existing user-info object is passed with uid 0;
            // for anyone else, null is passed with the post's uid.
            if(uid == adapter.fragment.getUserInfo().getUserId())
            {
                adapter.activity.openPersonInfo(adapter.fragment.getUserInfo(), 0, false, R.string.talk_info);
            }
            else
            {
                adapter.activity.openPersonInfo(null, uid, false, R.string.talk_info);
            }
        }
    }
}

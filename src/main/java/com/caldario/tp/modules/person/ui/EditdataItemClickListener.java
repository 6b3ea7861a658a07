/*
 * Avatar menu handler for EditdataActivity: row 0 closes the menu and opens the camera, and row 1
 * closes it and opens the head image picker. Any other row does nothing and leaves the menu open.
 */
package com.caldario.tp.modules.person.ui;

import android.view.View;
import android.widget.AdapterView;

import com.caldario.tp.hd.R;
import com.caldario.tp.utils.BaseJumpManager;

class EditdataItemClickListener implements AdapterView.OnItemClickListener {
    final EditdataActivity activity;

    EditdataItemClickListener(EditdataActivity editdataActivity) {
        this.activity = editdataActivity;
    }

    @Override 
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (position) {
            case 0:
                activity.avatarMenu.dismiss();
                BaseJumpManager.jumpToCamera(activity, R.string.usercenter, 1);
                break;
            case 1:
                activity.avatarMenu.dismiss();
                BaseJumpManager.jumpToSelectHeadImage(activity, 2, R.string.editdata);
                break;
        }
    }
}

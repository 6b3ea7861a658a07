/*
 * Handles the send-to control in MobileRadioActivity. It clears the keyboard and the face panel
 * before opening member selection.
 */
package com.caldario.tp.modules.desk.ui;

import android.view.View;

import com.caldario.tp.hd.R;
import com.caldario.tp.modules.desk.helper.SelectJumpManager;
import com.caldario.xixinbase.listener.SafeClickListener;

class PublishClickListener extends SafeClickListener {

    final MobileRadioActivity activity;

    PublishClickListener(MobileRadioActivity activity) {
        this.activity = activity;
    }

    @Override
    public void avertRepeatOnClick(View v) {
        if (v.getId() == R.id.sendto) {
            activity.hideSoftInput(activity.contentEdit);
            if (activity.faceWidget.isPanelVisible()) {
                activity.faceWidget.hide();
            }
            // The current selectedUsers are passed in, so the member picker opens with the earlier
            // choice.
            SelectJumpManager.openSelectMember(R.string.publish, activity, 3, activity.selectedUsers);
        }
    }
}

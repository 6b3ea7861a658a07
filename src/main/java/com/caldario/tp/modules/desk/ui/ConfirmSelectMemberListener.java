/*
 * Confirms the member selection in SelectmemberActivity. For jump type 1003 it returns the chosen
 * users to the caller. Otherwise it enforces a limit of ten people and builds a confirmation text
 * listing their names, then hands the text and the user list to sendMessage.
 */
package com.caldario.tp.modules.desk.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.caldario.libs.widget.CustomToast;
import com.caldario.tp.hd.R;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.listener.BaseInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

class ConfirmSelectMemberListener implements View.OnClickListener {

    final SelectmemberActivity activity;

    ConfirmSelectMemberListener(SelectmemberActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // This branch skips the ten-person check, so any number of users is returned as a
        // Serializable extra under "userlist".
        if (activity.jumpType == 1003) {
            Intent data = new Intent();
            data.putExtra("userlist", (Serializable) activity.userInfoList);
            activity.setResult(Activity.RESULT_OK, data);
            activity.finish();
        } else if (activity.userInfoList.size() > 10) {
            CustomToast.makeText(activity, R.string.most_ten_people, Toast.LENGTH_SHORT, true).show();
        } else {
            List<BaseInfo> infoList = new ArrayList<BaseInfo>();
            String names = "";
            // Each name is followed by the separator "、". For users A and B the loop builds
            // "A、B、", and the substring below drops the trailing separator to give "A、B".
            for (UserInfo info : activity.userInfoList) {
                names += info.getUserName() + "、";
                infoList.add(info);
            }
            // With an empty list the name string stays empty and is passed through unchanged,
            // because substring(0, -1) would throw.
            String content = activity.getString(R.string.confirm_send, names.isEmpty() ? names : names.substring(0, names.length() - 1));
            activity.sendMessage(content, infoList);
        }
    }
}

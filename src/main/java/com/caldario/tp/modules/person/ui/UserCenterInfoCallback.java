/*
 * Receives the user profile for UserCenterActivity. On success it stores the UserInfo and its
 * avatar on the activity, refreshes the views, then caches the profile through AppStorage under
 * USER_INFO followed by userId. On failure it hides the progress bar and shows a short
 * loading-failed toast.
 */
package com.caldario.tp.modules.person.ui;

import android.widget.Toast;

import com.caldario.libs.utils.AppStorage;
import com.caldario.libs.widget.CustomToast;
import com.caldario.tp.hd.R;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.bean.UserInfo;

import java.io.IOException;

class UserCenterInfoCallback extends ResultCallback {
    final UserCenterActivity activity;

    UserCenterInfoCallback(UserCenterActivity userCenterActivity) {
        this.activity = userCenterActivity;
    }

    @Override
    public void onSuccess(Object object) {
        activity.hideProgressBarInTitle();
        activity.userInfo = (UserInfo) object;
        activity.avatarUrl = activity.userInfo.getAvatar();
        // Views refresh before the cache write, so a storage IOException, which is only printed,
        // does not affect what is displayed.
        activity.refreshViews();
        try {
            AppStorage.saveObject("USER_INFO" + activity.userId, activity.userInfo);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int status, Object obj) {
        activity.hideProgressBarInTitle();
        CustomToast.makeText(activity, R.string.loading_failed, Toast.LENGTH_SHORT, true).setType(0).show();
    }
}

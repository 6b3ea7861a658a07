/*
 * Stores the role returned by a role request on the fragment, on the current UserInfo and in
 * preferences. It then shows the bottom panel with one of its two class buttons hidden. Nothing at
 * all happens when jumpToGroupType is 1.
 */
package com.caldario.tp.modules.relation.ui;

import android.view.View;

import com.caldario.libs.utils.Logger;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.util.PreferenceUtil;

class GradeRoleCallback extends ResultCallback {

    final GradeFragment fragment;

    GradeRoleCallback(GradeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object data) {
        Logger.log("debug", "jumpToGroup:是否执行");
        if (fragment.jumpToGroupType != 1) {
            fragment.userRole = (Integer) data;
            UserInfo userInfo = fragment.getUserInfo();
            userInfo.setUserRole(fragment.userRole);
            // The key is USER_ROLE followed by the user id, so user 42 is stored under USER_ROLE42
            // and each account keeps its own value.
            PreferenceUtil.putIntPref(
                "USER_ROLE"
                    + userInfo.getUserId(), fragment.userRole);
            fragment.bottomPanel.setVisibility(View.VISIBLE);
            Logger.log("debug", "userRole: " + fragment.userRole + "data:"
                + data.toString());

            // Roles -1, 0, 1, 4 and 5 hide the create-class button and keep the into-class one;
            // any other role, such as 2, hides the into-class button instead.
            if (fragment.userRole != -1
                    && fragment.userRole != 0
                    && fragment.userRole != 1
                    && fragment.userRole != 4
                    && fragment.userRole != 5) {
                fragment.intoClassButton.setVisibility(View.GONE);
            } else {
                fragment.createClassButton.setVisibility(View.GONE);
            }
        }
    }
}

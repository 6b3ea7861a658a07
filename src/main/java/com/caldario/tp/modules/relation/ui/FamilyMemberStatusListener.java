/*
 * Applies one user's online-status change to the matching entry in userList, then re-sorts and
 * redraws. The match uses indexOf with a UserInfo holding only the id, so it depends on
 * UserInfo.equals. An unknown id changes no entry, but the list is still re-sorted and redrawn.
 */
package com.caldario.tp.modules.relation.ui;

import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.modules.relation.callback.ProgressCallback;

class FamilyMemberStatusListener implements ProgressCallback {

    final FamilyMemberFragment fragment;

    FamilyMemberStatusListener(FamilyMemberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgress(int userId, int onlineStatus, int clientType) {
        UserInfo ui = new UserInfo();
        ui.setUserId(userId);
        int index = fragment.userList.indexOf(ui);
        if (index != -1) {
            fragment.userList.get(index).setCstatus(onlineStatus);
        }
        fragment.sortAndShowMembers();
    }
}

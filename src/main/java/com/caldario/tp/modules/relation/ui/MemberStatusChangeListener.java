/*
 * Writes a member's new status into allMembers, then posts a redraw of the member list to the
 * attached activity's UI thread.
 */
package com.caldario.tp.modules.relation.ui;

import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.modules.relation.callback.ProgressCallback;

class MemberStatusChangeListener implements ProgressCallback {
    final ClassMemberListFragment fragment;
    MemberStatusChangeListener(ClassMemberListFragment classfragment){
        this.fragment = classfragment;
    }
                @Override
                public void onProgress(int userId, int status, int type) {
                    // A placeholder UserInfo that holds only the id is used for indexOf, so the
                    // member is found only if UserInfo equality compares user ids.
                    UserInfo user = new UserInfo();
                    user.setUserId(userId);
                    int index = fragment.allMembers.indexOf(user);
                    // An unknown id leaves the list unchanged, but the redraw is still posted. The
                    // type argument is not used.
                    if (index != -1) {
                        UserInfo cur = fragment.allMembers.get(index);
                        cur.setCstatus(status);
                    }
                    fragment.attachedActivity.runOnUiThread(new NotifyStatusChangedRunnable(this));
                }
}

/*
 * Rebuilds fragment.members from a fetched user list, then adds the add button and, when
 * flagPending is set, the delete button, and redraws the adapter. A failed fetch only shows a
 * toast.
 */
package com.caldario.tp.modules.chat.ui;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.bean.UserInfo;

import java.util.List;

class MemberListCallback extends ResultCallback {
    final ChatDetailFragment fragment;
    final long groupId;

    MemberListCallback(ChatDetailFragment fragment, long groupId) {
        super();
        this.fragment = fragment;
        this.groupId = groupId;
    }

    @Override
    public void onSuccess(Object result) {
        List<UserInfo> teacherInfos = (List<UserInfo>) result;
        // Cleared even for a null or empty result, which then leaves an empty list with no
        // buttons.
        fragment.members.clear();
        if (teacherInfos != null && teacherInfos.size() > 0) {
            UserInfo currentUser = null;
            for (int i = 0, cnt = teacherInfos.size(); i < cnt; i++) {
                UserInfo info = teacherInfos.get(i);
                // The entry whose user id equals groupId goes to the adapter; with role 3 it sets
                // flagPending and is held back, otherwise it clears flagPending and is inserted
                // like any other member.
                if (groupId == info.getUserId()) {
                    fragment.adapter.setUserInfo(info);
                    if (info.getUserRole() == 3)
	 {
                        fragment.flagPending = true;
                        currentUser = info;
                    } else {
                        fragment.flagPending = false;
                        fragment.insertMember(fragment.toChatInfoBean(info));
                    }
                } else {
                    fragment.insertMember(fragment.toChatInfoBean(info));
                }
            }
            // A held-back role 3 entry goes to index 0, ahead of everyone added by insertMember;
            // the same flag then adds the delete button after the add button.
            if (fragment.flagPending) {
                fragment.members.add(0, fragment.toChatInfoBean(currentUser));
            }
            fragment.addAddButton();
            if (fragment.flagPending) {
                fragment.addDeleteButton();
            }
        }
        fragment.adapter.notifyDataSetChanged();
    }

    @Override
    public void onFailure(int errCode, Object result) {
        super.onFailure(errCode, result);
        fragment.showToast("网络不给力或者请稍候重试");
    }

}

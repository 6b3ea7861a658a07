/*
 * Handles the reply to the adapter's admin query: it stores the returned users as adminList and
 * sets inGroup to whether the signed-in user, taken from the class fragment, is among them.
 */
package com.caldario.tp.modules.relation.adapter;

import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.b.ResultCallback;

import java.util.List;

class ClassMemberCallback extends ResultCallback {
    final MemberListAdapter adapter;

    ClassMemberCallback(MemberListAdapter adapter){
        this.adapter = adapter;
    }
    @Override
    public void onSuccess(final Object result) {
        final List<UserInfo> userList = (List<UserInfo>) result;
        // A null or empty reply returns before either field is touched, so adminList and inGroup
        // keep their earlier values.
        if (userList == null || userList.isEmpty()) {
            return;
        }
        adapter.adminList = userList;
        // Stops at the first id match with inGroup true; otherwise each pass sets it false.
        for(UserInfo u:userList){
            if(u.getUserId() == adapter.fragment.getUserInfo().getUserId()){
                adapter.inGroup = true;
                return;
            }
            adapter.inGroup = false;
        }
    }
}

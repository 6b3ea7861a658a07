/*
 * Handles the family-group query result, a list of GroupInfo of which only the first entry is
 * used. That group's members replace userList, get their online status refreshed, are sorted by
 * pinyin and shown. A null or empty list, a null first group, or a group without members instead
 * hides the member container and shows the empty layout.
 */
package com.caldario.tp.modules.relation.ui;

import android.view.View;

import com.caldario.libs.utils.Logger;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;
import com.caldario.xixinbase.modules.relation.sync.RelationManager;

import java.util.List;

class FamilyMemberQueryCallback extends ResultCallback {

    final FamilyMemberFragment fragment;

    FamilyMemberQueryCallback(FamilyMemberFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object data) {
        @SuppressWarnings("unchecked")
        List<GroupInfo> groups = (List<GroupInfo>) data;
        Logger.d("FamilyMemberFragment", "queryFamilyMember userInfoList=" + groups);

        if (groups != null && !groups.isEmpty() && groups.get(0) != null) {
            GroupInfo gi = groups.get(0);
            List<UserInfo> members = gi.getMembers();
            if (members != null && members.size() > 0) {
                // Clearing and refilling, rather than assigning a new list, keeps userList the
                // same object for any code already holding it.
                fragment.userList.clear();
                fragment.userList.addAll(members);
                fragment.refreshOnlineStatus();
                // Sorting happens after the status refresh and before notifyDataSetChanged, so the
                // list redraws once in its final order.
                RelationManager
                        .getInstance().sortByPinyin(fragment.userList);
                fragment.memberAdapter.notifyDataSetChanged();

                fragment.hasMemberContainer.setVisibility(View.VISIBLE);
            } else {
                fragment.hasMemberContainer.setVisibility(View.GONE);
                fragment.noGroupDataLayout.setVisibility(View.VISIBLE);
            }
        } else {
            fragment.hasMemberContainer.setVisibility(View.GONE);
            fragment.noGroupDataLayout.setVisibility(View.VISIBLE);
        }
    }
}

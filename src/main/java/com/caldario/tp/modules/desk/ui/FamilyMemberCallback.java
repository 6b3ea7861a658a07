/*
 * Handles the family member query result by taking the members of the first returned group,
 * sorting them by pinyin and showing them with the letter side bar. When there is nothing to show,
 * it switches to the empty view instead.
 */
package com.caldario.tp.modules.desk.ui;

import android.view.View;

import com.caldario.libs.utils.Logger;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;
import com.caldario.xixinbase.modules.relation.sync.RelationManager;

import java.util.List;

class FamilyMemberCallback extends ResultCallback {
    final FamilyFragment fragment;

    FamilyMemberCallback(
            FamilyFragment familyFragment) {
        fragment = familyFragment;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onSuccess(Object object) {
        List<GroupInfo> rs = (List<GroupInfo>) object;
        Logger.verbose("TPBaseFragment", "queryFamilyMember userInfoList=" + rs);
        // A null result, an empty result or a null first group shows the refresh layout as the
        // empty state; only the first group is ever read.
        if (rs == null || rs.isEmpty() || rs.get(0) == null) {
            fragment.refreshLayout.setVisibility(View.VISIBLE);

            fragment.selectActivity.hideProgressBarInTitle();
            fragment.hasMemberContainer.setVisibility(View.GONE);
        } else {
            List<UserInfo> userInfoList = rs.get(0).getMembers();
            // A group with no members falls into the same empty state as a missing group.
            if (userInfoList != null && userInfoList.size() > 0) {
                // Members are replaced rather than appended, so a repeated load does not duplicate
                // rows.
                fragment.members.clear();
                fragment.members.addAll(userInfoList);
                RelationManager.getInstance().sortByPinyin(
                        fragment.members);
                fragment.sideBar.setList(fragment.members);
                fragment.showMembers(fragment.members);
                fragment.hasMemberContainer.setVisibility(View.VISIBLE);
                fragment.refreshLayout.setVisibility(View.GONE);
            } else {
                fragment.selectActivity.hideProgressBarInTitle();
                fragment.hasMemberContainer.setVisibility(View.GONE);
                fragment.refreshLayout.setVisibility(View.VISIBLE);
            }
        }
    }
}

/*
 * Handles taps on GroupFragment's list by the fragment's jumpType: 1003 opens the class member
 * list, 1001, 1002 and 1007 ask the host activity to send a confirmation for the group, 1005
 * returns the group as an activity result, 10 inside ChooseCardActivity swaps in a
 * ClassMemberListFragment, and any other value opens a group chat or group details depending on
 * flagType.
 */
package com.caldario.tp.modules.relation.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.caldario.libs.utils.Logger;
import com.caldario.tp.hd.R;
import com.caldario.tp.modules.chat.ui.ChooseCardActivity;
import com.caldario.xixinbase.listener.BaseInfo;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

class GroupItemClickListener implements AdapterView.OnItemClickListener {
    final GroupFragment groupFragment;

    GroupItemClickListener(final GroupFragment fragment) {
        groupFragment = fragment;
    }

    @Override
    public void onItemClick(final AdapterView<?> parent, final View view, final int position,
                            final long id) {
        // Negative positions are ignored, and so are rows whose item is null.
        if (position < 0) {
            return;
        }
        GroupInfo groupInfo = (GroupInfo) parent.getItemAtPosition(position);
        if (groupInfo == null) {
            return;
        }
        if (groupFragment.jumpType == 1003) {
            groupFragment.openClassMemberList(R.string.address_book_group, groupInfo,
                                     1003);

        } else if (groupFragment.jumpType == 1001
                || groupFragment.jumpType == 1002
                || groupFragment.jumpType == 1007) {

            // The group goes in as a one-element list of BaseInfo, the form sendMessage takes.
            List<BaseInfo> selectedInfos = new ArrayList<BaseInfo>();
            selectedInfos.add(groupInfo);
            String groupName = groupInfo.getBaseName();
            // A null or empty name falls back to the R.string.group_discuz_group text, so the
            // confirmation string always gets a name to format in.
            if (groupName == null || "".equals(groupName)) {
                groupName = groupFragment.getString(R.string.group_discuz_group);
            }
            String moreDialogContent = groupFragment.getActivity().getString(
                    R.string.confirm_send_group, groupName);
            // If the fragment's activity field is null nothing is sent and the tap has no effect.
            if (null != groupFragment.activity) {
                groupFragment.activity.sendMessage(moreDialogContent,
                        selectedInfos);
            }
        } else if (groupFragment.jumpType == 1005) {
            Intent intent = new Intent();
            List<GroupInfo> selectedGroups = new ArrayList<GroupInfo>();
            selectedGroups.add(groupInfo);
            // The single group is wrapped in an ArrayList and cast to Serializable, so the caller
            // reads a list under INTENT_FLAG_OBJ even for one pick.
            intent.putExtra("INTENT_FLAG_OBJ", (Serializable) selectedGroups);
            groupFragment.getActivity().setResult(Activity.RESULT_OK, intent);
            groupFragment.getActivity().finish();
        } else if (groupFragment.jumpType == 10
                && groupFragment.getActivity() instanceof ChooseCardActivity) {
            // jumpType 10 only acts when hosted by ChooseCardActivity; in any other activity it
            // falls through to the final else branch.
            Bundle bundle = new Bundle();
            bundle.putInt("INTENT_FLAG_TYPE", groupFragment.jumpType);
            bundle.putSerializable("INTENT_FLAG_OBJ", groupInfo);
            ClassMemberListFragment memberList = new ClassMemberListFragment();
            memberList.setArguments(bundle);
            ((ChooseCardActivity) groupFragment.getActivity()).replaceFragment(memberList,
                    "memberList");

        } else {
            Logger.log("debug", "groupInfo.getBaseType()---------->" + groupInfo.getBaseType());
            // flagType 2, set when the discussion tab is chosen, opens a chat; any other value
            // opens details under the current titleResId.
            if (groupFragment.flagType == 2) {
                groupFragment.openNewChatForGroup(R.string.group_discuz_group, groupInfo,
                                                  2);
            } else {
                groupFragment.openMoreDetailGroup(groupFragment.titleResId, groupInfo,
                                                  2);
            }
        }
    }
}

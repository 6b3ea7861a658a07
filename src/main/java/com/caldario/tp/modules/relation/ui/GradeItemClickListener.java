/*
 * Handles taps on the group list. It marks the tapped GroupInfo with qun type 4, then acts on the
 * fragment's jumpType: it opens the class member list, confirms a share to the group in one of two
 * forms, pushes a member list inside ChooseCardActivity, returns the group as an activity result,
 * or opens the class detail. The share branches forward the fragment's pending content, path,
 * duration and message fields unchanged. Any jumpType not matched falls through to the
 * class-detail screen.
 */
package com.caldario.tp.modules.relation.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import com.caldario.tp.hd.R;
import com.caldario.tp.modules.chat.ui.ChooseCardActivity;
import com.caldario.tp.utils.ShareHelper;
import com.caldario.xixinbase.listener.BaseInfo;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

class GradeItemClickListener implements AdapterView.OnItemClickListener {

    final GradeFragment fragment;

    GradeItemClickListener(GradeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
        long id) {
        // Negative positions are ignored, and a null item from getItemAtPosition also does
        // nothing.
        if (position >= 0) {
            GroupInfo group = (GroupInfo) parent.getItemAtPosition(position);
            if (group != null) {
                // The qun type is set before any branch runs, so every destination receives the
                // group already marked 4.
                group.setQunType(4);

                if (fragment.jumpType == 1003) {
                    fragment.openClassMemberList(
                        R.string.address_book_grade, group,
                        fragment.jumpType);
                } else if (fragment.jumpType == 1001
                        || fragment.jumpType == 1002) {
                    // The share helper takes a list, so the single group is wrapped. The class id
                    // and class name identify the target, and the 1 after the name is passed
                    // through as is.
                    List<BaseInfo> infoList = new ArrayList<BaseInfo>();
                    infoList.add(group);
                    ShareHelper.showShareConfirm(
                        fragment.getActivity(),
                        group.getClassId().intValue(),
                        fragment.getUserInfo(),
                        fragment.pathType,
                        fragment.content,
                        fragment.pathDuration,
                        fragment.jumpType,
                        group.getClassName(),
                        1,
                        infoList,
                        fragment.message);
                } else if (fragment.jumpType == 1007) {
                    List<BaseInfo> infoList = new ArrayList<BaseInfo>();
                    infoList.add(group);
                    // The label starts as the numeric group id and is replaced by the group name
                    // only when that name is non-null and non-empty. For example, id 57 with name
                    // "" gives "57" inside the confirm_send text.
                    String qunName = group.getGroupId() + "";
                    if (group.getGroupName() != null
                        && !group.getGroupName().equals("")) {
                        qunName = group.getGroupName();
                    }
                    String confirm = fragment.formatString(
                        R.string.confirm_send, qunName);
                    ShareHelper.showFragmentShareConfirm(fragment,
                        fragment.getUserInfo(), fragment.pathType,
                        fragment.content, fragment.pathDuration,
                        fragment.jumpType, confirm, infoList,
                        fragment.message, fragment.messageList);
                } else if (fragment.jumpType == 10
                        && fragment.activity instanceof ChooseCardActivity) {
                    // Type 10 takes this branch only inside ChooseCardActivity; in any other host
                    // it falls to the final else and opens the class detail. The member list is
                    // swapped in under the tag memberList, and its arguments carry the jump type
                    // and the group.
                    ChooseCardActivity activity = (ChooseCardActivity) fragment.activity;
                    Bundle bundle = new Bundle();
                    bundle.putInt("INTENT_FLAG_TYPE",
                        fragment.jumpType);
                    bundle.putSerializable(
                        "INTENT_FLAG_OBJ", group);
                    ClassMemberListFragment memberListFragment = new ClassMemberListFragment();
                    memberListFragment.setArguments(bundle);
                    activity.replaceFragment(memberListFragment,
                        "memberList");
                } else if (fragment.jumpType == 1005) {
                    // Type 1005 returns the group to the caller as a one-item list in
                    // INTENT_FLAG_OBJ with RESULT_OK, then finishes the activity. The ArrayList is
                    // cast to Serializable to pick that putExtra overload.
                    Intent intent = new Intent();
                    List<BaseInfo> infos = new ArrayList<BaseInfo>();
                    infos.add(group);
                    intent.putExtra("INTENT_FLAG_OBJ",
                        (Serializable) infos);
                    fragment.activity.setResult(Activity.RESULT_OK,
                        intent);
                    fragment.activity.finish();
                } else if (fragment.jumpType == 2) {
                    fragment.openClassMemberList(
                        R.string.add_student, group,
                        2);
                } else {
                    // The fallback passes 1 as the group type either way and only picks the title
                    // resource: teacher_qun when jumpToGroupType is 1, address_book_grade
                    // otherwise.
                    if (fragment.jumpToGroupType == 1) {
                        fragment.openMoreDetailClass(
                            R.string.teacher_qun, group,
                            fragment.jumpToGroupType);
                    } else {
                        fragment.openMoreDetailClass(
                            R.string.address_book_grade, group, 1);
                    }
                }
            }
        }
    }
}

/*
 * Handles the dialog's confirm button: it clears every selection set on the activity, refreshes
 * both adapters, and finishes the activity with RESULT_OK and the fragment's group under the
 * groupinfo extra.
 */
package com.caldario.tp.modules.desk.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

class GradeMemberConfirmListener implements DialogInterface.OnClickListener {
    final GradeMemberListfragment fragment;

    GradeMemberConfirmListener(
            GradeMemberListfragment gradeMemberListfragment) {
        this.fragment = gradeMemberListfragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Selections are cleared before finishing, so the result carries only the group and no
        // individual members.
        dialog.dismiss();
        fragment.activity.checkedUserIds.clear();
        fragment.activity.userInfoList.clear();
        fragment.activity.selectedUserIds.clear();
        fragment.activity.refreshAdapter();
        fragment.memberAdapter.notifyDataSetChanged();

        Intent intent = new Intent();
        intent.putExtra("groupinfo", fragment.group);
        fragment.activity.setResult(Activity.RESULT_OK, intent);
        fragment.activity.finish();
    }
}

/*
 * Handles the result of joining a group from the group detail page. Success tags the passed group
 * and announces the join to RelationManager, then shows a confirmation dialog. Failure shows the
 * returned payload as a toast.
 */
package com.caldario.tp.modules.relation.ui;

import android.graphics.Color;

import com.caldario.tp.hd.R;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;
import com.caldario.xixinbase.modules.relation.sync.RelationManager;
import com.caldario.xixinbase.widget.CustomAlertDialog;

/**
 * Join result. info is the group passed in, which may differ from fragment.groupInfo.
 */
class GroupInfoLoadCallback extends ResultCallback {
    final MoreDetailGroupFragment fragment;
    final GroupInfo info;

    GroupInfoLoadCallback(MoreDetailGroupFragment fragment, GroupInfo groupInfo) {
        this.fragment = fragment;
        this.info = groupInfo;
    }

    @Override
    public void onSuccess(Object object) {
        // Marked as qun type 1 before RelationManager announces the join.
        this.info.setQunType(1);
        RelationManager.getInstance().notifyGroupJoined(this.info, null);

        // The dialog text comes only from fixed string resources, and the result object is not
        // read on success.
        CustomAlertDialog alertDialog = new CustomAlertDialog(this.fragment.getActivity(), false, false);
        alertDialog.setTitle(R.string.add_success);
        alertDialog.setTitleColor(Color.BLACK);
        alertDialog.setMessageResource(R.string.not_valide);
        // No click listener is passed for the confirm button, so pressing it runs no code in this
        // class.
        alertDialog.setOkButton(this.fragment.resolveString(R.string.confirm), null, true, this.fragment.getResources().getDrawable(
                R.drawable.dialog_floor_selector));
        alertDialog.show();
        // Both outcomes hide loading and re-enable the add button.
        this.fragment.hideTitleProgressBar();
        this.fragment.addGroupButton.setEnabled(true);
    }

    @Override
    public void onFailure(int errorType, Object object) {
        // Unlike success, the toast appears here before loading is hidden.
        this.fragment.showToast(object);
        this.fragment.hideTitleProgressBar();
        this.fragment.addGroupButton.setEnabled(true);
    }
}

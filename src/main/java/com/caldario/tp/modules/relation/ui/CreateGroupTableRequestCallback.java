/*
 * Receives the create-group response for CreateGroupTableFragment. The spinner is hidden and the
 * complete button re-enabled on both outcomes, so another submit can be made.
 */
package com.caldario.tp.modules.relation.ui;

import com.caldario.tp.hd.R;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;
import com.caldario.xixinbase.b.ResultCallback;

class CreateGroupTableRequestCallback extends ResultCallback {
    final CreateGroupTableFragment owner;

    CreateGroupTableRequestCallback(final CreateGroupTableFragment createGroupTableFragment) {
        this.owner = createGroupTableFragment;
    }

    @Override
    public void onSuccess(Object object) {
        GroupInfo info = (GroupInfo) object;
        this.owner.showCreateSuccess(info.getClassId(), info.getClassName());
        // Shows the success dialog, then pops the back stack if the fragment still has a fragment
        // manager.
        this.owner.completeDialog.show();
        this.owner.hideTitleProgressBar();
        this.owner.completeButton.setClickable(true);
        if (this.owner.getFragmentManager() != null) {
            this.owner.getFragmentManager().popBackStackImmediate();
        }
    }

    @Override
    public void onFailure(int errorCode, Object object) {
        // On failure the user stays on the form, with focus back on the group name field.
        this.owner.groupNameEdit.requestFocus();
        this.owner.showToast(R.string.create_group_failed);
        this.owner.hideTitleProgressBar();
        this.owner.completeButton.setClickable(true);
    }
}

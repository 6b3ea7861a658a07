/*
 * Confirm handler that shows the spinner and asks RelationManager to remove the friend whose
 * profile is shown.
 */
package com.caldario.tp.modules.relation.ui;

import android.content.DialogInterface;

import com.caldario.xixinbase.modules.relation.sync.RelationManager;

class DetailInfoRemoveFriendDialogListener implements DialogInterface.OnClickListener {
    final DetailInfoFragment owner;

    DetailInfoRemoveFriendDialogListener(final DetailInfoFragment detailInfoFragment) {
        this.owner = detailInfoFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.owner.showTitleProgressBar();
        // The response goes to the fragment's shared resultCallback.
        RelationManager.getInstance().removeFriend(this.owner.userId, this.owner.resultCallback);
    }
}

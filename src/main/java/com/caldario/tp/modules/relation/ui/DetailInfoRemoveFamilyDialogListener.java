/*
 * Confirm handler that shows the spinner and asks RelationManager to delete the family relation
 * with the user whose profile is shown.
 */
package com.caldario.tp.modules.relation.ui;

import android.content.DialogInterface;

import com.caldario.xixinbase.modules.relation.sync.RelationManager;

class DetailInfoRemoveFamilyDialogListener implements DialogInterface.OnClickListener {
    final DetailInfoFragment owner;

    DetailInfoRemoveFamilyDialogListener(final DetailInfoFragment detailInfoFragment) {
        this.owner = detailInfoFragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.owner.showTitleProgressBar();
        // The response goes to the fragment's shared resultCallback.
        RelationManager.getInstance().deleteFamily(this.owner.getActivity(), this.owner.userId, this.owner.resultCallback);
    }
}

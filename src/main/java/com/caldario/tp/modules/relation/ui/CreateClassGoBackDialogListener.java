/*
 * Dialog button handler that opens the invitation page for the class described by the GroupInfo it
 * was built with.
 */
package com.caldario.tp.modules.relation.ui;

import android.content.DialogInterface;

import com.caldario.tp.hd.R;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;

class CreateClassGoBackDialogListener implements DialogInterface.OnClickListener {
    final CreateClassFragment owner;
    final GroupInfo groupInfo;

    CreateClassGoBackDialogListener(final CreateClassFragment createClassFragment, final GroupInfo groupInfo) {
        this.owner = createClassFragment;
        this.groupInfo = groupInfo;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // getClassId is unboxed through longValue, so the GroupInfo given to the constructor must
        // carry a class id.
        this.owner.openInvitation(R.string.go_back, this.groupInfo.getClassId().longValue());
    }
}

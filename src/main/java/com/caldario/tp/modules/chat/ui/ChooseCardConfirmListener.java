/*
 * On confirming the dialog, returns the chosen card to the caller of ChooseCardActivity as a
 * RESULT_OK intent and finishes the activity.
 */
package com.caldario.tp.modules.chat.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.modules.relation.bean.PublicAccountInfo;

class ChooseCardConfirmListener implements DialogInterface.OnClickListener {
    final ChooseCardActivity activity;
    final UserInfo user;
    final PublicAccountInfo publicAccount;

    ChooseCardConfirmListener(ChooseCardActivity activity, UserInfo user,
            PublicAccountInfo publicAccount) {
        super();
        this.activity = activity;
        this.user = user;
        this.publicAccount = publicAccount;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        final Intent intent = new Intent();
        // A user takes precedence: publicAccount is read only when user is null, and must then be
        // non-null. Type code 101 marks a user, while a public account gets 106 when its type is 1
        // and 102 otherwise.
        if (user != null) {
            intent.putExtra("INTENT_FLAG_OBJ", user);
            intent.putExtra("INTENT_FLAG_TYPE", 101);
        } else {
            intent.putExtra("INTENT_FLAG_OBJ", publicAccount);
            intent.putExtra("INTENT_FLAG_TYPE", publicAccount.getType().intValue() == 1 ? 106 : 102);
        }
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

}

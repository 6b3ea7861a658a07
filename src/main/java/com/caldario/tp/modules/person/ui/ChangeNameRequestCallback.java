/*
 * Request callback for ChangeNameActivity: when the request starts it calls refreshAccount. On
 * error it hides the title progress bar and shows the update-failure toast.
 */
package com.caldario.tp.modules.person.ui;

import com.caldario.libs.widget.CustomToast;
import com.caldario.tp.hd.R;
import com.caldario.xixinbase.b.ResultCallback;

class ChangeNameRequestCallback extends ResultCallback {
    final ChangeNameActivity activity;

    ChangeNameRequestCallback(ChangeNameActivity changeNameActivity) {
        this.activity = changeNameActivity;
    }

    @Override 
    public void onStart() {
        activity.refreshAccount();
    }

    @Override 
    public void onError(int status) {
        activity.hideProgressBarInTitle();
        CustomToast.makeError(activity, activity.getString(R.string.update_failure)).show();
    }
}

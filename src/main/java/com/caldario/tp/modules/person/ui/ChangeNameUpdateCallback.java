/*
 * Finishes a name change for ChangeNameActivity. On success it hides the title progress bar,
 * passes the real name on through CallbackDispatcher, confirms with a toast and navigates back. On
 * failure it hides the progress bar and shows the error toast.
 */
package com.caldario.tp.modules.person.ui;

import com.caldario.libs.widget.CustomToast;
import com.caldario.tp.callback.CallbackDispatcher;
import com.caldario.tp.hd.R;
import com.caldario.xixinbase.b.ResultCallback;

class ChangeNameUpdateCallback extends ResultCallback {
    final ChangeNameActivity activity;

    ChangeNameUpdateCallback(ChangeNameActivity changeNameActivity) {
        this.activity = changeNameActivity;
    }

    @Override 
    public void onSuccess(Object obj) {
        activity.hideProgressBarInTitle();
        // Passes the real name read from getUserInfo to CallbackDispatcher.notifyNameChanged before
        // the page closes.
        CallbackDispatcher.getInstance().notifyNameChanged(activity.getUserInfo().getRealName());
        CustomToast.makeSuccess(activity, activity.getString(R.string.update_successfully)).show();
        activity.getMainActivity().navigateBack();
    }

    @Override 
    public void onFailure(int status, Object obj) {
        activity.hideProgressBarInTitle();
        // The page stays open after a failure, so the user can edit and submit again.
        CustomToast.makeError(activity, activity.getString(R.string.update_failure)).show();
    }
}

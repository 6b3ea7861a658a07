/*
 * Finishes a profile update for EditdataActivity. Success hides the title progress bar, calls
 * onAvatarChanged and shows a success toast; failure hides the progress bar and shows the error
 * toast. The page stays open in both cases, unlike the name change flow.
 */
package com.caldario.tp.modules.person.ui;

import com.caldario.libs.widget.CustomToast;
import com.caldario.tp.hd.R;
import com.caldario.xixinbase.b.ResultCallback;

class EditdataUpdateCallback extends ResultCallback {
    final EditdataActivity activity;

    EditdataUpdateCallback(EditdataActivity editdataActivity) {
        this.activity = editdataActivity;
    }

    @Override 
    public void onSuccess(Object obj) {
        activity.hideProgressBarInTitle();
        activity.onAvatarChanged();
        CustomToast.makeSuccess(activity, activity.getString(R.string.update_successfully)).show();
    }

    @Override 
    public void onFailure(int status, Object obj) {
        activity.hideProgressBarInTitle();
        CustomToast.makeError(activity, activity.getString(R.string.update_failure)).show();
    }
}

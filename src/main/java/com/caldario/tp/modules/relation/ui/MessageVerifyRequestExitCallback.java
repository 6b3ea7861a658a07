/*
 * On success, shows a success toast and closes the page. On failure, hides the loading dialog and
 * shows the error object's text.
 */
package com.caldario.tp.modules.relation.ui;

import com.caldario.tp.hd.R;
import com.caldario.xixinbase.b.ResultCallback;

class MessageVerifyRequestExitCallback extends ResultCallback {
    final MessageVerifyFragment fragment;

    MessageVerifyRequestExitCallback(MessageVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object object) {
        this.fragment.showSuccessToast(R.string.request_success);
        this.fragment.closePage();
    }

    @Override
    public void onFailure(int errorType, Object object) {
        // The loading dialog is hidden first on every failure.
        this.fragment.hideLoadingDialog();
        // Error 4411 also pops the back stack right away after the toast; every other error leaves
        // the page open.
        if (errorType == 4411) {
            this.fragment.showToast(object.toString());
            this.fragment.getFragmentManager().popBackStackImmediate();
        } else {
            this.fragment.showToast(object.toString());
        }
    }
}

/*
 * On success, toasts and closes the page. On failure, shows the error text and hides the loading
 * dialog.
 */
package com.caldario.tp.modules.relation.ui;

import com.caldario.tp.hd.R;
import com.caldario.xixinbase.b.ResultCallback;

class MessageVerifySendCallback extends ResultCallback {
    final MessageVerifyFragment fragment;

    MessageVerifySendCallback(MessageVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object object) {
        this.fragment.showSuccessToast(R.string.request_success);
        this.fragment.closePage();
    }

    @Override
    public void onFailure(int errorType, Object object) {
        // No error code is singled out here, so the page stays open on any failure.
        this.fragment.showToast(object.toString());
        this.fragment.hideLoadingDialog();
    }
}

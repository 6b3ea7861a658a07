/*
 * Reports the result of sending a friend verify message to MessageVerifyFragment, showing a toast
 * for either outcome.
 */
package com.caldario.tp.modules.relation.ui;

import com.caldario.tp.hd.R;
import com.caldario.xixinbase.b.ResultCallback;

class MessageVerifyFriendSendCallback extends ResultCallback {
    final MessageVerifyFragment fragment;

    MessageVerifyFriendSendCallback(MessageVerifyFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Success closes the page (closePage); failure shows the error and hides the loading
     * dialog.
     */
    @Override
    public void onSuccess(Object object) {
        this.fragment.showSuccessToast(R.string.request_success);
        this.fragment.closePage();
    }

    @Override
    public void onFailure(int errorType, Object object) {
        // The failure object is shown as text, and the page stays open.
        this.fragment.showToast(object.toString());
        this.fragment.hideLoadingDialog();
    }
}

/*
 * Reacts to cancelling a public account follow. onStart resets the attention UI as the follow
 * callback does, but sets attentionPending to true. It also refreshes subscriptions and resets the
 * receive-message checkbox icon. Failures go to onAttentionResult.
 */
package com.caldario.tp.modules.relation.ui;

import com.caldario.tp.hd.R;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.chat.dao.SessionHelper;

class PublicAccountInfoCancelAttentionCallback extends ResultCallback {

    final PublicAccountInfoFragment fragment;

    PublicAccountInfoCancelAttentionCallback(PublicAccountInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {

        fragment.attentionButton.setEnabled(true);
        fragment.hideTitleProgressBar();
        fragment.showSuccessToast(R.string.public_info_cancel_attention_success);
        fragment.attentionPending = true;
        fragment.updateAttentionButton();
        fragment.updateMsgLayout();

        SessionHelper.refreshSubscription();
        fragment.receiveMsgCheckBox.setButtonDrawable(
                R.drawable.check_on_pressed);

        // For jumpType 6001 or 6002 the screen is popped from the back stack, provided a fragment
        // manager exists; for 6001 the main activity is also notified, even without that check.
        if ((fragment.jumpType == 6001 || fragment.jumpType == 6002) && fragment.getFragmentManager() != null) {
            fragment.getFragmentManager().popBackStackImmediate();
        }
        if ((fragment.jumpType == 6001)) {
            fragment.getMainActivity().onAttentionCancelled();
        }

    }

    @Override
    public void onFailure(int failType, Object errorInfo) {
        fragment.onAttentionResult(errorInfo);
    }
}

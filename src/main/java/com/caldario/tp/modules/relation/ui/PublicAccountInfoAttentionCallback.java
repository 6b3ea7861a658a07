/*
 * Reacts to a follow request for a public account. onStart re-enables the button, hides the
 * progress bar, shows the success toast, clears attentionPending and refreshes the button and the
 * message layout. Failures go to onAttentionResult.
 */
package com.caldario.tp.modules.relation.ui;

import com.caldario.tp.hd.R;
import com.caldario.xixinbase.b.ResultCallback;

class PublicAccountInfoAttentionCallback extends ResultCallback {

    final PublicAccountInfoFragment fragment;

    PublicAccountInfoAttentionCallback(PublicAccountInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {

        fragment.attentionButton.setEnabled(true);
        fragment.hideTitleProgressBar();
        fragment.showSuccessToast(R.string.public_info_attention_success);
        // attentionPending is set before the two update calls, so they read the new state.
        fragment.attentionPending = false;
        fragment.updateAttentionButton();
        fragment.updateMsgLayout();

    }

    @Override
    public void onFailure(int failType, Object errorInfo) {
        fragment.onAttentionResult(errorInfo);
    }
}

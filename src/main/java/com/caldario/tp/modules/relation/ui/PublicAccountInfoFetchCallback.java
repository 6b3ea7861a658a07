/*
 * Receives a fetched public account for the fragment held by a PublicAccountInfoLoadCallback,
 * stores it and refreshes the screen. On failure it hides the progress bar and reports the error
 * through onAttentionResult.
 */
package com.caldario.tp.modules.relation.ui;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.bean.PublicAccountInfo;

class PublicAccountInfoFetchCallback extends ResultCallback {

    final PublicAccountInfoLoadCallback holder;

    PublicAccountInfoFetchCallback(final PublicAccountInfoLoadCallback holder) {
        this.holder = holder;
    }

    @Override
    public void onSuccess(Object object) {
        // Store the account first, so it is already set when updateAccountInfo runs.
        holder.fragment.accountInfo = (PublicAccountInfo) object;
        holder.fragment.updateAccountInfo();
    }

    @Override
    public void onFailure(int failType, Object errorInfo) {
        holder.fragment.hideTitleProgressBar();
        holder.fragment.onAttentionResult(errorInfo);
    }
}

/*
 * Loads public account details in two steps. The first result is stored as accountInfo, then its
 * publicId is loaded again and PublicAccountInfoLoadedCallback fills the views.
 */
package com.caldario.tp.modules.relation.ui;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.bean.PublicAccountInfo;

class PublicAccountInfoCallback extends ResultCallback {

    final PublicAccountInfoFragment fragment;

    PublicAccountInfoCallback(PublicAccountInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object result) {
        fragment.accountInfo = (PublicAccountInfo) result;
        fragment.loadPublicAccount(fragment.accountInfo.getPublicId(), new PublicAccountInfoLoadedCallback(this));
    }

    @Override
    public void onFailure(int errCode, Object obj) {
        // On failure the error object's text is shown as a toast before the progress bar is
        // hidden.
        fragment.showToast(obj.toString());
        fragment.hideTitleProgressBar();
    }

}

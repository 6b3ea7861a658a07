/*
 * Maps mobile-lookup results onto a ResultCallback. Unlike the email lookup, a type-0 result goes
 * to onSuccess, and searchMobile sets the result type to IsBindPhoneBean.
 */
package com.caldario.xixinbase.modules.setting.api;

import com.caldario.libs.utils.DownloadAdapter;
import com.caldario.xixinbase.b.ResultCallback;

final class SearchMobileCallback extends DownloadAdapter {

    ResultCallback listener;

    SearchMobileCallback(ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onCode(int code) {
        // The listener is not null-checked, so one must be supplied.
        listener.onError(code);
    }

    @Override
    public void onError(Object object, int type, int errorCode, String message) {
        if (type == 0){
            listener.onSuccess(object);
        }else{
            listener.onError(errorCode);
        }
    }
}

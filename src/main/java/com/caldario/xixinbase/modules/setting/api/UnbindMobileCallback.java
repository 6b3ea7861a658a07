/*
 * Unlike most setting callbacks, takes the unbind-mobile outcome from onMessage and onCode: a
 * message goes to onSuccess and a status code goes to onError.
 */
package com.caldario.xixinbase.modules.setting.api;

import com.caldario.libs.utils.DownloadAdapter;
import com.caldario.libs.utils.Logger;
import com.caldario.xixinbase.b.ResultCallback;

final class UnbindMobileCallback extends DownloadAdapter {

    ResultCallback listener;
    
    UnbindMobileCallback(ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onCode(int code) {
        // Neither override calls super, unlike ReportFeedbackCallback.
        listener.onError(code);
        Logger.d("", "");
    }

    @Override
    public void onMessage(String message) {
        listener.onSuccess(message);
        Logger.d("", "");
    }
}

/*
 * Routes every bind-email outcome through onError. A type of 0 is passed on as progress carrying
 * the result object and code, any other type as an error, and each call is logged.
 */
package com.caldario.xixinbase.modules.setting.api;

import com.caldario.libs.utils.DownloadAdapter;
import com.caldario.libs.utils.Logger;
import com.caldario.xixinbase.b.ResultCallback;

final class BindEmailCallback extends DownloadAdapter {

    ResultCallback listener;

    BindEmailCallback(ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onError(Object object, int type, int errorCode, String message) {
        if (type == 0){
            listener.onProgress(object, errorCode);
        } else{
            listener.onError(errorCode);
        }
        Logger.d("test", "Object:" + object + "  resultCode: " + type + " errCode:" + errorCode + "  " + message);
    }
}

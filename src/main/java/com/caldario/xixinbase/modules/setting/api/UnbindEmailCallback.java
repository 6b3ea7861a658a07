/*
 * Passes unbind-email results on to a ResultCallback, reporting success through onStart and
 * failure through onError.
 */
package com.caldario.xixinbase.modules.setting.api;

import com.caldario.libs.utils.DownloadAdapter;
import com.caldario.libs.utils.Logger;
import com.caldario.xixinbase.b.ResultCallback;

final class UnbindEmailCallback extends DownloadAdapter {

    ResultCallback listener;

    UnbindEmailCallback(ResultCallback listener) {
        this.listener = listener;
    }
    
    @Override
    public void onError(Object object, int type, int errorCode, String message) {
        // Type 0 with errorCode 0 counts as success through onStart; anything else passes
        // errorCode to onError.
        if (type == 0 && errorCode == 0){
            listener.onStart();
        } else{
            listener.onError(errorCode);
        }
        // Every result is logged under the "test" tag with its object, type, code and message,
        // whichever branch ran.
        Logger.d("test", "Object:" + object + "  resultCode: " + type + " errCode:" + errorCode + "  " + message);
    }
}

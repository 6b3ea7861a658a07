/*
 * Reports password checks. For type 0, errorCode 10004 fails and any other code, including
 * non-zero ones, succeeds through onStart; other types and every status code fail through onError.
 */
package com.caldario.xixinbase.modules.setting.api;

import com.caldario.libs.utils.DownloadAdapter;
import com.caldario.libs.utils.Logger;
import com.caldario.xixinbase.b.ResultCallback;

/**
 * 验证密码是否正确
 */
final class VerifyPasswordCallback extends DownloadAdapter {

    ResultCallback listener;

    VerifyPasswordCallback(ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onError(Object object, int type, int errorCode, String message) {

        if (type == 0) {
            // Example: type 0 with errorCode 10004 calls onError(10004), type 0 with errorCode 7
            // calls onStart, and type 2 with errorCode 0 calls onError(0).
            if (errorCode == 10004) {
                listener.onError(errorCode);
            } else {
                listener.onStart();
            }
        } else {
            listener.onError(errorCode);
        }
        Logger.d("test", "Object:" + object + "  resultCode: " + type + " errCode:" + errorCode + "  " + message);
    }

    @Override
    public void onCode(int code) {
        listener.onError(code);
    }
}

/*
 * Reports profile-update results. Only type 0 with errorCode 0 counts as success, and it is
 * signalled through onStart rather than onSuccess; every other result and each status code go to
 * onError.
 */
package com.caldario.xixinbase.modules.setting.api;

import com.caldario.libs.utils.DownloadAdapter;
import com.caldario.libs.utils.Logger;
import com.caldario.xixinbase.b.ResultCallback;

/**
 * 更新用户信息
 */
final class SetInfoCallback extends DownloadAdapter {

    ResultCallback listener;

    SetInfoCallback(ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onError(Object object, int type, int errorCode, String message) {

        // Example: type 0 with errorCode 3 goes to onError(3).
        if (type == 0 && errorCode == 0) {
            listener.onStart();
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

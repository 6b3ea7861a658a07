package com.caldario.xixinbase.modules.setting.api;

import com.caldario.libs.utils.DownloadAdapter;
import com.caldario.libs.utils.Logger;
import com.caldario.xixinbase.b.ResultCallback;

/**
 * 修改密码
 */
final class ChangePasswordCallback extends DownloadAdapter {

    ResultCallback listener;

    ChangePasswordCallback(ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onError(Object object, int type, int errorCode, String message) {

        // Type 0 counts as success only when errorCode is 0. With no onCode override, codes get only
        // DownloadAdapter's own handling.
        if (type == 0 && errorCode == 0) {
            listener.onStart();
        } else {
            listener.onError(errorCode);
        }
        Logger.d("test", "Object:" + object + "  resultCode: " + type + " errCode:" + errorCode + "  " + message);
    }
}

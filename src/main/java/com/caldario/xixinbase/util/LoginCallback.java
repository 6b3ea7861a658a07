/*
 * Turns a token request's outcome into ResultCallback calls. onCode forwards its code as a
 * failure. onMessage parses the body as JSON: if errcode is present, it reports failure with that
 * code; otherwise it maps the whole body onto MCToken with Gson and reports success.
 */
package com.caldario.xixinbase.util;

import com.caldario.libs.utils.DownloadAdapter;
import com.caldario.msgcloud.login.bean.MCToken;
import com.caldario.xixinbase.b.ResultCallback;
import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

final class LoginCallback extends DownloadAdapter {
    final ResultCallback callback;

    LoginCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCode(int code) {
        if (callback != null) {
            callback.onFailure(code, null);
        }
    }

    @Override
    public void onMessage(String msg) {
        JSONObject obj = null;
        try {
            obj = new JSONObject(msg);
            if (obj.has("errcode")) {
                int code = obj.getInt("errcode");
                if (callback != null) {
                    callback.onFailure(code, null);
                }
            } else {
                // A body without errcode is taken as a token even if fields are absent; Gson
                // leaves those fields at their defaults.
                Gson gson = new Gson();
                MCToken token = gson.fromJson(msg, MCToken.class);
                if (callback != null) {
                    callback.onSuccess(token);
                }
            }
        } catch (JSONException e) {
            // If msg is not valid JSON, the callback hears a failure with code -1.
            e.printStackTrace();
            if (callback != null) {
                callback.onFailure(-1, null);
            }
        }
    }
}

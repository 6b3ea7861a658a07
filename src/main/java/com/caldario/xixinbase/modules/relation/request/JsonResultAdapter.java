/*
 * Parses a raw JSON reply itself and reports it to a ResultCallback, failing with onError and a
 * single code.
 */
package com.caldario.xixinbase.modules.relation.request;

import com.caldario.libs.utils.DownloadAdapter;
import com.caldario.xixinbase.b.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

final class JsonResultAdapter extends DownloadAdapter {
    final ResultCallback callback;

    JsonResultAdapter(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCode(int errcode) {
        if (callback != null)
            callback.onError(errcode);
    }
    
    @Override
    public void onMessage(String jsonString) {
        try {
            // Invalid JSON, or a missing or non-numeric ret or errcode, throws here; the exception
            // is printed and no callback is made.
            JSONObject jsonObject = new JSONObject(jsonString);
            int ret = jsonObject.getInt("ret");
            int errcode = jsonObject.getInt("errcode");
            if (callback != null) {
                if (ret == 0 && errcode == 0) {
                    callback.onSuccess(jsonObject);
                } else {
                    // Failures report errcode, not ret: {"ret":1,"errcode":0} gives onError(0).
                    callback.onError(errcode);
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    
}

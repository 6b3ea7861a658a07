/*
 * Handles the video-token reply by reading the token and the success flag from the JSON result. On
 * success the file is uploaded with the token and a lowercase hash of the token followed by
 * "video", and the wrapped callback receives the upload's results. Failures pass through with
 * their code and errors are reported as code 3. A false flag or bad JSON becomes failure code 2.
 */
package com.caldario.xixinbase.modules.desk.manager;

import android.app.Activity;

import com.caldario.libs.utils.HashUtils;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.desk.net.DeskRequests;

import org.json.JSONException;
import org.json.JSONObject;

 class TokenCallback extends ResultCallback {
    final AppInfoManager outer;
    final Activity activity;
    final String filePath;
    final ResultCallback callback;

     TokenCallback(AppInfoManager outer, Activity activity, String filePath,
            ResultCallback callback) {
        super();
        this.outer = outer;
        this.activity = activity;
        this.filePath = filePath;
        this.callback = callback;
    }

     @Override
    public void onFailure(int code, Object msg) {
        if(callback != null)
            callback.onFailure(code, msg);
    }

     @Override
    public void onSuccess(Object result) {
        Boolean flag = Boolean.valueOf(false);
        try
        {
            // getString and getBoolean throw JSONException when a key is missing or mistyped, and
            // the catch turns that into failure 2.
            JSONObject json = new JSONObject(result.toString());
            String token = json.getString("token");
            flag = Boolean.valueOf(json.getBoolean("success"));
            if(flag.booleanValue()){
                // A token of abc, for example, is hashed as the string abcvideo.
                String hashStr = HashUtils.hash((new StringBuilder()).append(token).append("video").toString()).toLowerCase();
                DeskRequests.uploadVideo(activity, filePath, token, hashStr, callback);
            }else{
                callback.onFailure(2, "token is not success");
            }
        }
        catch(JSONException e)
        {
            e.printStackTrace();
            if(callback != null)
                callback.onFailure(2, "JSONException");
        }
    }

    @Override
    public void onError(int flag)
    {
        if(callback != null)
            callback.onError(3);
    }
}

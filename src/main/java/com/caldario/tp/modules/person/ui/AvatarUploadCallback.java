/*
 * Handles the avatar upload response for EditdataActivity. On success it reads the image value
 * from the response JSON and passes it as the sixth saveUserInfo argument, with every other field
 * null. If parsing fails or the request reports an error, it shows the upload-failed toast.
 */
package com.caldario.tp.modules.person.ui;

import android.widget.Toast;

import com.caldario.libs.widget.CustomToast;
import com.caldario.tp.hd.R;
import com.caldario.xixinbase.b.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

class AvatarUploadCallback extends ResultCallback {
    final EditdataActivity activity;

    AvatarUploadCallback(EditdataActivity editdataActivity) {
        this.activity = editdataActivity;
    }

    @Override 
    public void onSuccess(Object obj) {
        activity.hideProgressBarInTitle();
        // The payload is the JSON text that is parsed below.
        String str = (String) obj;
        try {
            // Expects a JSON body with data.image; bad JSON or a missing key throws JSONException,
            // which is logged and reported to the user.
            activity.saveUserInfo(null, null, null, null, null, new JSONObject(str).getJSONObject("data").getString("image"));
        } catch (JSONException e) {
            activity.hideProgressBarInTitle();
            e.printStackTrace();
            CustomToast.makeText(activity, R.string.upload_face_failed, Toast.LENGTH_LONG, true).setType(0).show();
        }
        // Reached whether or not parsing succeeded, so the middle progress bar is hidden on both
        // success paths.
        activity.hideMiddleProgressBar();
    }

    @Override 
    public void onError(int status) {
        activity.hideProgressBarInTitle();
        CustomToast.makeText(activity, R.string.upload_face_failed, Toast.LENGTH_LONG, true).setType(0).show();
    }
}

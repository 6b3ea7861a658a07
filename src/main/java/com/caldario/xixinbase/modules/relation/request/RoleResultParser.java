/*
 * Reads a role number from a raw response. onMessage parses the JSON text, takes its "data" member
 * as a string, parses that string as JSON again, and passes its integer "role" to onSuccess.
 * onCode reports the code as a failure with an empty message.
 */
package com.caldario.xixinbase.modules.relation.request;

import com.caldario.libs.utils.DownloadAdapter;
import com.caldario.xixinbase.b.ResultCallback;

import org.json.JSONException;
import org.json.JSONObject;

final class RoleResultParser extends DownloadAdapter {
    final ResultCallback listener;

    RoleResultParser(ResultCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onCode(int code) {
        if(this.listener != null) {
            this.listener.onFailure(code, "");
        }

    }

    @Override
    public void onMessage(String response) {
        try {
            JSONObject responseJSON = new JSONObject(response);
            String dataStr = responseJSON.getString("data");
            // The "data" member is expected to be a JSON object encoded as a string, which is why
            // it is parsed a second time.
            JSONObject dataJSON = new JSONObject(dataStr);
            int role = dataJSON.getInt("role");
            this.listener.onSuccess(role);
        } catch (JSONException e) {
            e.printStackTrace();
            // A parse failure or a missing key reports code 0 with the raw response as the
            // message.
            this.listener.onFailure(0, response);
        }

    }
}

/*
 * Result callback for user registration: on success it returns the registered user and the entered
 * password to the caller through the activity result and finishes; on error it shows a toast
 * chosen by app state and error code.
 */
package com.caldario.tp.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.caldario.libs.utils.Logger;
import com.caldario.tp.hd.R;
import com.caldario.xixinbase.bean.RegistUser;
import com.caldario.xixinbase.b.ResultCallback;

class RegisterCallback extends ResultCallback {
    private final RegisterUserActivity activity;
    private final String password;

    RegisterCallback(RegisterUserActivity activity, String password) {
        this.activity = activity;
        this.password = password;
    }

    @Override
    public void onSuccess(Object result) {
        // A null result neither sets a result nor finishes the activity; it is only logged.
        if (result != null) {
            RegistUser user = (RegistUser) result;
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("INTENT_FLAG_REGIST_USER", user);
            // The password comes from the constructor, not from the server's result.
            bundle.putString("INTENT_FLAG_REGIST_PWD", password);
            intent.putExtras(bundle);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }
        Logger.d("ttt", "result:" + result);
    }

    @Override
    public void onError(int errorType) {
        // Any app state other than 1 shows the timeout message whatever the code; in state 1, code
        // 409 shows user_name_is_exist and every other code the timeout message.
        if (activity.getTPApplication().getAppState() != 1) {
            activity.showToastError(R.string.login_error_time_out);
        } else if (errorType == 409) {
            activity.showToastError(R.string.user_name_is_exist);
        } else {
            activity.showToastError(R.string.login_error_time_out);
        }
    }
}

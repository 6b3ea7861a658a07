/*
 * When triggered, sets the app center's result to RESULT_OK before navigating back through the
 * main activity, so the result is in place as the screen is left.
 */
package com.caldario.tp.modules.desk.ui;

import android.app.Activity;

import com.caldario.tp.callback.SimpleCallback;

class AppCenterFinishCallback implements SimpleCallback {

    final AppCenter appCenter;

    AppCenterFinishCallback(AppCenter appCenter) {
        this.appCenter = appCenter;
    }

    @Override
    public void onTrigger() {
        appCenter.setResult(Activity.RESULT_OK);
        appCenter.getMainActivity().navigateBack();
    }

}

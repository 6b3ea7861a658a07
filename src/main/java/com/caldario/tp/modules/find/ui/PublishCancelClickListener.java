/*
 * Dialog button handler that ends PublishActivity with RESULT_CANCELED, so the launching activity
 * receives a cancelled result.
 */
package com.caldario.tp.modules.find.ui;

import android.app.Activity;
import android.content.DialogInterface;

class PublishCancelClickListener implements DialogInterface.OnClickListener {
    final PublishActivity activity;

    PublishCancelClickListener(PublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}

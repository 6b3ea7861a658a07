/*
 * Result handler for a share request. On success the returned ShuoShuo goes back to the caller
 * under INTENT_FLAG_ACTION. On failure the base handler runs first, and then the error is shown.
 */
package com.caldario.tp.modules.find.ui;

import android.content.Intent;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.friendcircle.before.bean.ShuoShuo;

class PublishShareCallback extends ResultCallback {
    final PublishActivity activity;

    PublishShareCallback(PublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        // A new Intent carries only this extra, unlike the comment flow, which reuses getIntent.
        Intent intent = new Intent();
        intent.putExtra("INTENT_FLAG_ACTION", (ShuoShuo) result);
        activity.finishWithIntent(intent);
    }

    @Override
    public void onFailure(int actionId, Object result) {
        super.onFailure(actionId, result);
        activity.showRequestError(result);
    }
}

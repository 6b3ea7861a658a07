/*
 * Handles the update dialog's postpone button: under a forced upgrade it finishes the Activity
 * unless the callback keeps it alive, otherwise it reports onFinish and then result 3.
 */
package com.caldario.xixinbase.util;

import android.content.DialogInterface;

class UpdateLaterClickListener implements DialogInterface.OnClickListener {
    final ApkUpdateChecker owner;

    UpdateLaterClickListener(ApkUpdateChecker owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 强制更新时用户不更新则关闭界面
        if (ApkUpdateChecker.forceUpgrade) {
            owner.finishActivity();
        } else {
            if (owner.callback != null) {
                owner.callback.onFinish();
                owner.callback.onResult(3);
            }
        }
    }
}

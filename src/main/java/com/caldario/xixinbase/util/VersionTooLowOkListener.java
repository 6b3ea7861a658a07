/*
 * Moves from the version-too-low warning to the full update dialog, where forceUpgrade hides the
 * no-remind box and postponing finishes the Activity.
 */
package com.caldario.xixinbase.util;

import android.content.DialogInterface;

import com.caldario.xixinbase.bean.ApkUpdateInfo;

class VersionTooLowOkListener implements DialogInterface.OnClickListener {
    final ApkUpdateChecker owner;

    final ApkUpdateInfo apkInfo;

    VersionTooLowOkListener(ApkUpdateChecker owner, ApkUpdateInfo info) {
        this.owner = owner;
        this.apkInfo = info;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        owner.showUpdateDialog(apkInfo);
    }

}

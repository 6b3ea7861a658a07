/*
 * Receives the outcome of the update request started by ApkUpdateChecker.check(). Both paths clear
 * owner.request, which stops the timeout task from acting, then claim the shared checkDone flag
 * under LOCK so only one handler reports. A parsed response is compared with the installed version
 * code to choose between the forced dialog, the update dialog and a plain result of 1.
 */
package com.caldario.xixinbase.util;

import com.caldario.libs.utils.DownloadAdapter;
import com.caldario.libs.utils.Logger;
import com.caldario.libs.utils.ResponseXmlHandler;
import com.caldario.xixinbase.bean.ApkUpdateInfo;
import com.caldario.xixinbase.parser.ApkUpdateXmlHandler;

class UpdateResultCallback extends DownloadAdapter {
    final ApkUpdateChecker owner;

    final boolean noRemind;

    final boolean autoCheck;

    UpdateResultCallback(ApkUpdateChecker owner, boolean noRemind,
            boolean autoCheck) {
        super();
        this.owner = owner;
        this.noRemind = noRemind;
        this.autoCheck = autoCheck;
    }

    @Override
    public void onCode(int errorType) {
        // answered: the timeout of this check, which reads the shared checkDone, spares a later one
        owner.request = null;
        synchronized (ApkUpdateChecker.LOCK) {
        // 已经处理过则不再处理
            if (ApkUpdateChecker.checkDone)
                return;
            ApkUpdateChecker.checkDone = true;
        }

        Logger.error("debug", "\u66f4\u65b0\u5e94\u7528\u51fa\u9519    errorType:" + errorType);

        if (owner.callback != null) {
            // Errors report -1 and then finish, the reverse of the timeout task's order.
            owner.callback.onResult(-1);
            owner.callback.onFinish();
        }
    }

    @Override
    public void onXmlError(ResponseXmlHandler handler, int state, String errorMsg) {
        ApkUpdateInfo info;
        int versionCode;
        boolean isForceUpgrade;

        owner.request = null;
        ApkUpdateXmlHandler parser = (ApkUpdateXmlHandler) handler;
        info = parser.getUpdateInfo();

        versionCode = PreferenceUtil.getVersionCode(owner.context);
        // For example, a minimum of 20 with 18 installed forces the upgrade.
        isForceUpgrade = info.getMinVersionCode() > versionCode;

        Logger.debug("debug", "isForceUpgrade:" + isForceUpgrade
                + "     isUpgraded:" + ApkUpdateChecker.checkDone);

        synchronized (ApkUpdateChecker.LOCK) {
            // A forced upgrade still proceeds even if a timeout or an earlier check has already
            // set checkDone.
            if (ApkUpdateChecker.checkDone && !isForceUpgrade){
                return;
            }else
            ApkUpdateChecker.checkDone = true;
        }

        if (isForceUpgrade) {
            // 弹出一次不能取消的对话框
            ApkUpdateChecker.forceUpgrade = true;
            owner.showVersionTooLowDialog(info, owner.callback);
        } else {
            if (info.getVersionCode() > versionCode) {
                // The dialog is skipped only for an automatic check while the no-remind window
                // holds; a manual check always shows it.
                if (!noRemind || !autoCheck) {
                    owner.showUpdateDialog(info);
                } else if (owner.callback != null) {
                    owner.callback.onResult(1);
                    owner.callback.onFinish();
                }
            } else if (owner.callback != null) {
                owner.callback.onResult(1);
                owner.callback.onFinish();
            }
        }
    }
}

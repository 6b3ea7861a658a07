/*
 * Result callback for the QR scan: errors are only logged, while a progress report with code 0
 * passes the scanned id and type to the activity's jumpToTarget.
 */
package com.caldario.tp.ui;

import com.caldario.libs.utils.Logger;
import com.caldario.xixinbase.bean.QRInfo;
import com.caldario.xixinbase.b.ResultCallback;

class QRScanCallback extends ResultCallback {
    private final SaoyiSaoActivity activity;

    QRScanCallback(SaoyiSaoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(int errorType) {
        Logger.d("SaoyiSaoActivity", "errorType= " + errorType);
    }

    @Override
    public void onProgress(Object result, int resultCode) {
        Logger.d("SaoyiSaoActivity", "resultCode= " + resultCode);
        // Any other code is only logged; code 0 requires the result to be a QRInfo, or the cast
        // throws.
        if (resultCode == 0) {
            QRInfo qrInfo = (QRInfo) result;
            int id = qrInfo.getId();
            String type = qrInfo.getType();
            Logger.d("SaoyiSaoActivity", "id=   " + id + "   type=  " + type);
            activity.jumpToTarget(id, type);
        }
    }
}

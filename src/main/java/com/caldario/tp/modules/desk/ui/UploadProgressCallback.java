/*
 * Reports upload progress and the final outcome to AddVideoActivity. A null data value means
 * failure. Otherwise the total argument picks the stage: 2 shows a percentage, 1 shows the end of
 * the transfer and 4 carries the finished video info. Any exception thrown while handling these is
 * reported as a failure.
 */
package com.caldario.tp.modules.desk.ui;

import com.caldario.tp.hd.R;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.desk.bean.VideoInfoGoodChild;

class UploadProgressCallback extends ResultCallback {

    final AddVideoActivity activity;

    final String uploadTag;

    UploadProgressCallback(AddVideoActivity activity, String tag) {
        this.activity = activity;
        uploadTag = tag;
    }

    @Override
    public void onProgress(Object data, int total) {
        try {
            // 上传出错
            if (data == null) {
                activity.hideProgressBar();
                activity.showToastError(R.string.upload_fail_please_try);
            } else {
                // 上传中
                if (total == 2) {
                    // For example, with the tag "Uploading " and a data value of 45, the message
                    // reads "Uploading 45 %".
                    activity.updateProBarMessage(uploadTag + data.toString() + " %");

                } else if (total == 1) {
                    activity.updateProBarMessage(uploadTag + "100 %");
                    // The 100 % text is replaced at once by the please-wait message while the
                    // upload finishes.
                    activity.updateProBarMessage(activity.getString(R.string.please_wait));

                } else if (total == 4) {
                    activity.hideProgressBar();
                    activity.showToastSuccess(R.string.upload_succces);
                    activity.finish();
                    // Only stage 4 casts data to VideoInfoGoodChild; a different type throws, and
                    // the catch block reports it as a failed upload.
                    VideoInfoGoodChild detailInfo = (VideoInfoGoodChild) data;
                    // The jump to the article happens only when the same-to check box is ticked,
                    // and only after finish has been called.
                    if (activity.sameToFcCheck.isChecked()) {
                        activity.jumpToArticle(detailInfo);
                    }
                }
            }
        } catch (Exception e) {
            activity.hideProgressBar();
            activity.showToastError(R.string.upload_fail_please_try);
            e.printStackTrace();
        }
    }

    @Override
    public void onFailure(int errorType, Object errorCode) {
        activity.hideProgressBar();
        activity.showToastError(R.string.upload_fail_please_try);
    }
}

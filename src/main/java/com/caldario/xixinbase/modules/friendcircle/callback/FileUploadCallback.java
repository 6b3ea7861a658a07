/*
 * Handles the outcome of uploading one image out of a batch. Many callbacks share one imageUrls
 * array and one TaskCounter, and each writes only its own index. Every success or failure is
 * recorded on the counter. The callback that finds the counter all done makes the final report to
 * FriendCircleApi: success only when the counter holds no failures, otherwise failure.
 */
package com.caldario.xixinbase.modules.friendcircle.callback;

import android.app.Activity;

import com.caldario.libs.utils.Logger;
import com.caldario.msgcloud.upload.UploadListener;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.util.AppHelper;
import com.caldario.xixinbase.util.TaskCounter;

final class FileUploadCallback implements UploadListener {

    final String[] imageUrls;
    final int index;
    final TaskCounter counter;
    final ResultCallback listener;
    final Activity activity;

    FileUploadCallback(String[] imageUrls, int index, TaskCounter counter, ResultCallback listener, Activity activity) {
        this.imageUrls = imageUrls;
        this.index = index;
        this.counter = counter;
        this.listener = listener;
        this.activity = activity;
    }

    @Override
    public void onProgress(long progress, long max, Object tag) {

    }

    @Override
    public void onSuccess(Object content, String fileId, String appKey) {
        Logger.debug("tprequest", "upload success ");
        String str = appKey + "|" + fileId;
        Logger.debug("appkey", str);
        // The slot is overwritten only when AppHelper.isIpAddress accepts the combined
        // "appKey|fileId" string; otherwise imageUrls[index] keeps whatever value the caller
        // stored there.
        if (AppHelper.isIpAddress(str)) {
            imageUrls[index] = FriendCircleUrls.FILE_URL_PREFIX + fileId;
        }
        // The URL is written before counting, so the callback that completes the batch passes an
        // array that already holds this entry.
        counter.incrementSuccess();
        if (counter.isAllDone()) {//上传图片都完成了
            // Any earlier failure turns the whole batch into a failure report, even though this
            // upload succeeded.
            if (counter.getFailureCount() == 0) {
                FriendCircleApi.notifyUploadSucceeded(counter, imageUrls, listener, activity);
            } else {//部分失败
                FriendCircleApi.notifyUploadFailed(counter, listener, activity);
            }
        }
    }

    @Override
    public void onFailed(int statuCode, Object error) {

        Logger.debug("tprequest", "upload fail ");
        // A failed upload leaves its imageUrls slot unchanged and is only counted.
        counter.incrementFailure();
        Logger.debug("upload", "upload error failCount=" + counter.getFailureCount() + " sucCount=" + counter.getSuccessCount());
        // The last upload to finish reports failure here without checking counts, because this
        // upload has just failed.
        if (counter.isAllDone())
            FriendCircleApi.notifyUploadFailed(counter, listener, activity);
    }
}

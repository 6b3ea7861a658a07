/*
 * Upload outcome callbacks; attach is the task's userData, except in onProgress, which gets the
 * task itself.
 */
package com.caldario.msgcloud.upload;

public interface UploadListener {
    void onSuccess(Object attach, String remoteFileName, String serverLocation);
    void onProgress(long progress, long max, Object attach);
    void onFailed(int reason, Object attach);
}

/*
 * Passes upload results on to a ResultCallback and, only on success, deletes the local file whose
 * path was given as the tag.
 */
package com.caldario.xixinbase.modules.setting.api;

import com.caldario.libs.utils.FileUtils;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.util.UploadCallback;

final class AvatarUploadCallback extends UploadCallback {

    ResultCallback listener;

    String tag;

    AvatarUploadCallback(ResultCallback listener, String tag) {
        this.listener = listener;
        this.tag = tag;
    }

    @Override
    public void onSuccess(Object object) {//上传成功
        listener.onSuccess(object);
        // Deletion runs after the listener returns, so the listener can still read the file;
        // neither failure path removes it.
        FileUtils.deletePath(tag);
    }

    @Override
    public void onFailure(int code) {//上传失败
        listener.onError(code);
    }

    @Override
    public void onError(int type, Object object, String info) {
        listener.onError(type);
    }
}

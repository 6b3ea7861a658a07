/*
 * Runs on the handler's thread to report an image upload failure, with its original code, to the
 * listener's callback.
 */
package com.caldario.xixinbase.modules.friendcircle.cache;

class SendFailRunnable implements Runnable {
    final ImageUploadListener owner;
    final int code;

    SendFailRunnable(ImageUploadListener owner, int code) {
        this.owner = owner;
        this.code = code;
    }

    @Override
    public void run() {
        owner.callback.onFailure(code, "上传失败");
    }
}

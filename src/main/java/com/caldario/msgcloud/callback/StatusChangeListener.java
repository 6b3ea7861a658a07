package com.caldario.msgcloud.callback;

/**
 * onSuccess receives the status value that was sent in the request, as stored by ImClient.
 */
public interface StatusChangeListener {
    /**
     * 请求成功的回调
     *
     * @param type 请求中设置的状态
     */
    void onSuccess(int type);

    /**
     * 请求失败回调
     */
    void onFailure(int errorCode);
}

package com.caldario.msgcloud.callback;

/**
 * Both outcomes carry an untyped Object, which receivers must cast themselves.
 */
public interface ResultListener {
    /**
     * 请求成功的回调
     *
     * @param result 请求的结果
     */
    void onSuccess(Object result);

    /**
     * 请求失败回调
     */
    void onFailure(Object result);
}

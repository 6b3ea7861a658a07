/*
 * Receives the QueryOnlineResponse for an online-status query, or the nonzero result code when
 * ImClient reports a failure.
 */
package com.caldario.msgcloud.callback;

import com.caldario.msgcloud.sync.proto.QueryOnlineResponse;

public interface StatusQueryListener {
    /**
     * 请求成功的回调
     *
     * @param response 请求的结果
     */
    void onSuccess(QueryOnlineResponse response);

    /**
     * 请求失败回调
     */
    void onFailure(int errorCode);
}

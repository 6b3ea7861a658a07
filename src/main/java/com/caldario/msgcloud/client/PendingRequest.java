/*
 * One request awaiting a reply: its listener, the Rnd_num used to match the reply, and the
 * requested status.
 */
package com.caldario.msgcloud.client;

class PendingRequest {
    final ImClient client;
    Object callback;
    int requestId;
    int type;

    public PendingRequest(ImClient client, Object listener, int type, int requestId) {
        this.client = client;
        this.callback = listener;
        this.requestId = requestId;
        this.type = type;
    }
}

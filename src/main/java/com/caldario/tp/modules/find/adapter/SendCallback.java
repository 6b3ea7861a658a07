/*
 * Finishes a resend started from ItemClickListener by updating that listener's message: state 2 on
 * failure, send sequence 0 on success. Each outcome then refreshes the fragment when one exists.
 */
package com.caldario.tp.modules.find.adapter;

import com.caldario.xixinbase.b.ResultCallback;

/**
 * 发送的回调
 */
class SendCallback extends ResultCallback {

    ItemClickListener parent;

    SendCallback(ItemClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onFailure(int errorCode, Object obj) {
        // Both callbacks run the base handling first.
        super.onFailure(errorCode, obj);
        parent.msg.setSendState(2);
        if (parent.adapter.fragment != null) {
            parent.adapter.fragment.refreshAdapter();
        }
    }

    @Override
    public void onSuccess(Object obj) {
        super.onSuccess(obj);
        parent.msg.setSendSeq(0);
        if (parent.adapter.fragment != null) {
            parent.adapter.fragment.refreshAdapter();
        }
    }
};

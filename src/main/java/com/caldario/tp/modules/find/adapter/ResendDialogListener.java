package com.caldario.tp.modules.find.adapter;

import android.content.DialogInterface;

import com.caldario.xixinbase.modules.friendcircle.bean.FriendGroupMsg;

class ResendDialogListener implements DialogInterface.OnClickListener {

    private FriendCircleAdapter adapter;
    private FriendGroupMsg msg;

    ResendDialogListener(FriendCircleAdapter adapter, FriendGroupMsg msg) {
        this.adapter = adapter;
        this.msg = msg;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Send state 0 deletes the message on the server through loadPraiseComment. Any other
        // state deletes it locally and redraws the list.
        if (msg.getSendState() == 0) {
            adapter.loadPraiseComment(msg, null, -1);
        } else {
            adapter.deleteMsg(msg);
            adapter.notifyDataSetChanged();
        }
    }
};

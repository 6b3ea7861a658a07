package com.caldario.tp.modules.chat.adapter;

import android.view.View;

import com.caldario.xixinbase.listener.SafeClickListener;

/**
 * Consumes the click and performs no action.
 */
class PaipaiContentClickNoop extends SafeClickListener {
    final MessageListAdapter owner;

    PaipaiContentClickNoop(MessageListAdapter paramMessageListAdapter) {
        this.owner = paramMessageListAdapter;
    }

    @Override
    public void avertRepeatOnClick(View paramView) {
    }
}

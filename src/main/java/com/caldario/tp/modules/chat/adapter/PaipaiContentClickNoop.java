/*
 * Gives MessageListAdapter a click listener whose avertRepeatOnClick override has an empty body,
 * so clicking it changes nothing at all.
 */
package com.caldario.tp.modules.chat.adapter;

import android.view.View;

import com.caldario.xixinbase.listener.SafeClickListener;

/**
 * Consumes the click and performs no action.
 */
class PaipaiContentClickNoop extends SafeClickListener {
    final MessageListAdapter owner;

    PaipaiContentClickNoop(MessageListAdapter owner) {
        this.owner = owner;
    }

    @Override
    public void avertRepeatOnClick(View view) {
    }
}

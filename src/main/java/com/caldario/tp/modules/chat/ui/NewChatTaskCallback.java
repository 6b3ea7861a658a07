/*
 * A ResultCallback for NewChatFragment that overrides only onStart, with an empty body.
 */
package com.caldario.tp.modules.chat.ui;

import com.caldario.xixinbase.b.ResultCallback;

class NewChatTaskCallback extends ResultCallback {

    final NewChatFragment fragment;

    NewChatTaskCallback(NewChatFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onStart() {
    }

}

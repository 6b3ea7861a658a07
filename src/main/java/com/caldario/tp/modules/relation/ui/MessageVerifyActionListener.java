/*
 * Sends the verification request when the title bar's right button is pressed. The fragment's
 * requestType chooses a friend, family or class application, and each request carries the
 * fragment's current defaultMessage.
 */
package com.caldario.tp.modules.relation.ui;

import android.view.View;

import com.caldario.tp.ui.RightClickListener;

class MessageVerifyActionListener implements RightClickListener {
    final MessageVerifyFragment fragment;

    MessageVerifyActionListener(MessageVerifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRightClick(View view) {
        if (this.fragment.requestType == 3) {
            this.fragment.sendFamilyApply(this.fragment.defaultMessage);
        } else if (this.fragment.requestType == 1) {
            this.fragment.sendFriendApply(this.fragment.defaultMessage);
        } else if (this.fragment.requestType == 7) {
            if (this.fragment.isFriendRequest) {
                this.fragment.sendFriendApply(this.fragment.defaultMessage);
            } else {
                this.fragment.sendFamilyApply(this.fragment.defaultMessage);
            }
        } else if (this.fragment.requestType == 5) {
            this.fragment.sendClassApply(this.fragment.defaultMessage);
        }
    }
}

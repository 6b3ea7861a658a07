/*
 * Applies the result of a group membership check, where object is a Boolean. True enables the
 * member list and the chat button, hides the add button and loads the class list. False does the
 * reverse and loads nothing.
 */
package com.caldario.tp.modules.relation.ui;

import android.view.View;

import com.caldario.xixinbase.b.ResultCallback;

class GroupMembersCallback extends ResultCallback {
    final MoreDetailGroupFragment fragment;

    GroupMembersCallback(MoreDetailGroupFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(Object object) {
        if (((Boolean) object).booleanValue()) {
            this.fragment.memberLayout.setEnabled(true);
            this.fragment.chatButton.setVisibility(View.VISIBLE);
            this.fragment.addGroupButton.setVisibility(View.GONE);
            this.fragment.loadClassList();
            return;
        }
        this.fragment.memberLayout.setEnabled(false);
        this.fragment.chatButton.setVisibility(View.GONE);
        this.fragment.addGroupButton.setVisibility(View.VISIBLE);
    }
}

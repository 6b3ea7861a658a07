/*
 * Turns each change of the receive-messages checkbox into a setPublicAccountMsgType request for
 * the fragment's accountId, passing the new state on to PublicAccountAttentionCallback.
 */
package com.caldario.tp.modules.relation.ui;

import android.widget.CompoundButton;

import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.sync.RelationManager;

class PublicAccountCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final PublicAccountInfoFragment fragment;

    PublicAccountCheckedListener(PublicAccountInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int newState = isChecked ? 0 : 1;//0接收消息，1不接收消息
        // The callback keeps both isChecked and the state, so the box and msgStatus change only
        // after the request succeeds.
        ResultCallback callback = new PublicAccountAttentionCallback(this, isChecked, newState);
        RelationManager.getInstance().setPublicAccountMsgType(fragment.getActivity(),
                fragment.accountId, newState, callback);
    }

}

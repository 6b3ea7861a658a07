/*
 * Completes a receive-messages toggle on PublicAccountInfoFragment. On success it sets the
 * checkbox drawable and stores the new msgStatus; on failure it reports the error and redraws from
 * the old msgStatus.
 */
package com.caldario.tp.modules.relation.ui;

import com.caldario.tp.hd.R;
import com.caldario.xixinbase.b.ResultCallback;

class PublicAccountAttentionCallback extends ResultCallback {

    final PublicAccountCheckedListener checkedListener;
    final boolean isChecked;
    final int state;

    PublicAccountAttentionCallback(PublicAccountCheckedListener checkedListener, boolean isChecked, int state) {
        this.checkedListener = checkedListener;
        this.isChecked = isChecked;
        this.state = state;
    }

    @Override
    public void onFailure(int errCode, Object obj) {
        // msgStatus is left unchanged on failure, so the view is rebuilt from the state held
        // before the toggle.
        checkedListener.fragment.onAttentionResult(obj);
        checkedListener.fragment.updateReceiveMsgState(checkedListener.fragment.msgStatus);
    }

    @Override
    public void onSuccess(Object result) {

        // A checked box is given check_off_normal and an unchecked box check_on_pressed.
        if (isChecked)
            checkedListener.fragment.receiveMsgCheckBox.setButtonDrawable(R.drawable.check_off_normal);
        else
            checkedListener.fragment.receiveMsgCheckBox.setButtonDrawable(R.drawable.check_on_pressed);
        checkedListener.fragment.msgStatus = state;
        checkedListener.fragment.updateReceiveMsgState(checkedListener.fragment.msgStatus);
    }

}

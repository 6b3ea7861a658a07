/*
 * Ties the register button to the agreement checkbox: it is looked up on each change and enabled
 * exactly while the box is checked.
 */
package com.caldario.tp.ui;

import android.widget.CompoundButton;

import com.caldario.tp.hd.R;

class RegisterAgreementListener implements CompoundButton.OnCheckedChangeListener {
    private final RegisterUserActivity activity;

    RegisterAgreementListener(RegisterUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.findViewById(R.id.register_reg).setEnabled(true);
        } else {
            activity.findViewById(R.id.register_reg).setEnabled(false);
        }
    }
}

/*
 * Dialog button listener that dials the phone number held by a PhoneClickSpan, using that span's
 * activity, whichever button index it receives.
 */
package com.caldario.xixinbase.modules.chat.helper;

import android.content.DialogInterface;

import com.caldario.xixinbase.util.IntentHelper;

class CallDialogListener implements DialogInterface.OnClickListener {
    final PhoneClickSpan phoneClickSpan;

    CallDialogListener(PhoneClickSpan phoneClickSpan) {
       this.phoneClickSpan = phoneClickSpan;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
       IntentHelper.dialPhone(this.phoneClickSpan.activity, this.phoneClickSpan.phoneNumber);
    }
 }

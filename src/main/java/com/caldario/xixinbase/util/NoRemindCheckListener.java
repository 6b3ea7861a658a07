/*
 * Stores the update dialog's do-not-remind choice, and when it is checked also records the current
 * time, which check() compares against its seven-day window; unchecking only clears the flag.
 */
package com.caldario.xixinbase.util;

import android.widget.CompoundButton;

import com.caldario.libs.utils.AppStorage;

class NoRemindCheckListener implements CompoundButton.OnCheckedChangeListener {

    final ApkUpdateChecker owner;

    NoRemindCheckListener(ApkUpdateChecker owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        AppStorage.putBooleanPref("APK_UPDATE_CONFIG", isChecked);
        if (isChecked)
            AppStorage.putLongPref(
                    "APK_UPDATE_EXPIRE_CONFIG", System
                            .currentTimeMillis());

    }

}

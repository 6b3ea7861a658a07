/*
 * Applies birthday choices for EditdataActivity. A picked date is shown as text, the dialog and
 * chooser close, and timeInMillis is saved as the fifth saveUserInfo argument. Reset clears the
 * text, closes the same dialog and chooser, and saves an empty string in that slot.
 */
package com.caldario.tp.modules.person.ui;

import com.caldario.libs.utils.Logger;
import com.caldario.tp.widget.TimeChooseCallback;
import com.caldario.xixinbase.bean.TimeInfo;

class TimePickerCallback extends TimeChooseCallback {
    final EditdataActivity activity;

    TimePickerCallback(EditdataActivity editdataActivity) {
        this.activity = editdataActivity;
    }

    @Override 
    public void onTimeSelected(TimeInfo currentTime, TimeInfo yearTime, TimeInfo monthTime, String resultTime, long timeInMillis) {
        activity.birthdayText.setText(resultTime);
        activity.birthdayDialog.dismiss();
        activity.birthdayChooser.hide();
        Logger.d("myTest", "millis:" + timeInMillis);
        // Saved as decimal text; for example, 1234 becomes "1234".
        activity.saveUserInfo(null, null, null, null, timeInMillis + "", null);
    }

    @Override 
    public void onReset() {
        activity.birthdayText.setText("");
        activity.birthdayDialog.dismiss();
        activity.birthdayChooser.hide();
        activity.saveUserInfo(null, null, null, null, "", null);
    }
}

/*
 * Handler that turns microphone level messages into one of eight backgrounds for the activity's
 * microphone icon. Only messages with what 9 are handled, and the db value in the message bundle
 * picks the icon.
 */
package com.caldario.tp.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.caldario.tp.hd.R;

class VolumeLevelHandler extends Handler {
    private final P1PActivity activity;

    VolumeLevelHandler(P1PActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // Other message codes are ignored.
        if (msg.what == 9) {
            Bundle data = msg.getData();
            data.getString("v");
            data.getInt("value");
            // A missing db key reads as 0.0, which falls in the lowest band.
            double dbValue = data.getDouble("db");
            // Bands include their lower bound: below 25 gives laba0, and 25, 31, 35, 39, 45, 50
            // and 55 start laba1 to laba7. Example: 37.5 is at least 35 and under 39, so laba3. A
            // NaN value matches no branch and leaves the icon unchanged.
            if (dbValue < 25.0d) {
                activity.microIcon.setBackgroundResource(R.drawable.laba0);
            } else if (dbValue >= 25.0d && dbValue < 31.0d) {
                activity.microIcon.setBackgroundResource(R.drawable.laba1);
            } else if (dbValue >= 31.0d && dbValue < 35.0d) {
                activity.microIcon.setBackgroundResource(R.drawable.laba2);
            } else if (dbValue >= 35.0d && dbValue < 39.0d) {
                activity.microIcon.setBackgroundResource(R.drawable.laba3);
            } else if (dbValue >= 39.0d && dbValue < 45.0d) {
                activity.microIcon.setBackgroundResource(R.drawable.laba4);
            } else if (dbValue >= 45.0d && dbValue < 50.0d) {
                activity.microIcon.setBackgroundResource(R.drawable.laba5);
            } else if (dbValue >= 50.0d && dbValue < 55.0d) {
                activity.microIcon.setBackgroundResource(R.drawable.laba6);
            } else if (dbValue >= 55.0d) {
                activity.microIcon.setBackgroundResource(R.drawable.laba7);
            }
        }
    }
}

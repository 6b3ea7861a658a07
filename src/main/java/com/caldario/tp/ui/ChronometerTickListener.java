/*
 * Counts chronometer ticks into the activity's elapsedTime and shows the total as HH:MM:SS in
 * recordTimer.
 */
package com.caldario.tp.ui;

import android.widget.Chronometer;

class ChronometerTickListener implements Chronometer.OnChronometerTickListener {
    private final P1PActivity activity;

    ChronometerTickListener(P1PActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChronometerTick(Chronometer chronometer) {
        // Each tick adds one, and the formatting below treats elapsedTime as seconds.
        activity.elapsedTime = activity.elapsedTime + 1;
        long mm = (activity.elapsedTime % 3600) / 60;
        // Each part below ten gets a leading zero. Example: 3725 gives hours 1, minutes 2, seconds
        // 5, shown as 01:02:05; hours above 99 show all their digits.
        String time = new StringBuilder().append(activity.elapsedTime / 3600 > 9 ? Long.valueOf(activity.elapsedTime / 3600) : "0" + (activity.elapsedTime / 3600)).append(":").append(mm > 9 ? Long.valueOf(mm) : "0" + mm).append(":").append(activity.elapsedTime % 60 > 9 ? Long.valueOf(activity.elapsedTime % 60) : "0" + (activity.elapsedTime % 60)).toString();
        activity.recordTimer.setText(time);
    }
}

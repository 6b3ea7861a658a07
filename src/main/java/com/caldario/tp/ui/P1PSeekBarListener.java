/*
 * Applies the pen-size seek bar to the drawing palette: each progress change sets both pen and
 * eraser widths, and releasing the thumb closes the popups.
 */
package com.caldario.tp.ui;

import android.widget.SeekBar;

class P1PSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    private final P1PActivity activity;

    P1PSeekBarListener(P1PActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        activity.dismissPopups();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        activity.penSize = progress;
        // State 2 keeps the size in photoPenSize and other states in recordPenSize, so each mode
        // remembers its own size.
        if (activity.videoState == 2) {
            activity.photoPenSize = progress;
        } else {
            activity.recordPenSize = progress;
        }
        // Both widths come from the same progress value through the activity's penWidthFor and
        // eraserWidthFor.
        activity.palette.setWidth(activity.penWidthFor(progress));
        activity.palette.setEaserWidth(activity.eraserWidthFor(progress));
    }
}

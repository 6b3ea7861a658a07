/*
 * Watches touches on the personal app grid to leave edit mode after a tap. It records the vertical
 * position on touch down and compares it on touch up; a swipe keeps the current mode.
 */
package com.caldario.tp.modules.desk.ui;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

class PersonalAppTouchListener implements View.OnTouchListener {

    final PersonalAppFragment fragment;

    PersonalAppTouchListener(PersonalAppFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent e) {
        switch (e.getAction()) {
        case MotionEvent.ACTION_DOWN:
            // The pending-edit flag is cleared at the start of each gesture, so only state set
            // during this gesture counts on release.
            fragment.adapter.setPendingEdit(false);
            fragment.downY = e.getY(0);
            break;
        case MotionEvent.ACTION_UP:
            boolean isPending = fragment.adapter.isPendingEdit();
            // For example, down at y=100 and up at y=120 moves 20 pixels, which is under 30 and
            // counts as a tap; up at y=140 moves 40 pixels and leaves the mode unchanged.
            fragment.upY = e.getY();
            // a tap (not a swipe) outside an item or without a pending edit leaves edit mode
            if (Math.abs(fragment.upY - fragment.downY) < 30.0F) {
                int position = fragment.gridView.pointToPosition((int) e.getX(), (int) e.getY());
                if (position == AdapterView.INVALID_POSITION || !isPending) {
                    fragment.editMode = false;
                    fragment.adapter.setDeleteModeAndRefresh(fragment.editMode);
                }
            }
            break;
        }
        // Returning false lets the grid still handle the event for scrolling and item clicks.
        return false;
    }
}

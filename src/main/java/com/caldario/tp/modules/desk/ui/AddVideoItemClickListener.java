/*
 * Maps a tap in the add-video action sheet to an action. Row 0 starts video capture, row 1 opens
 * the video picker, and any other row does nothing; the sheet is dismissed in every case.
 */
package com.caldario.tp.modules.desk.ui;

import android.view.View;
import android.widget.AdapterView;

import com.caldario.tp.utils.ListSelectDialog;

class AddVideoItemClickListener implements AdapterView.OnItemClickListener {

    final AddVideoActivity activity;
    final ListSelectDialog actionSheet;

    AddVideoItemClickListener(AddVideoActivity activity, ListSelectDialog actionSheet) {
        this.activity = activity;
        this.actionSheet = actionSheet;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (position) {
            case 0:
                activity.captureVideo();
                break;
            case 1:
                activity.pickVideo();
                break;
        }
        // This runs after the switch, so the sheet also closes for a position that has no case.
        actionSheet.dismissDialog();
    }

}

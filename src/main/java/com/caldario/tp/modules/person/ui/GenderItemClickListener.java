/*
 * Gender menu handler for EditdataActivity: choosing a row closes the menu and saves the gender as
 * the first saveUserInfo argument, with every other field null.
 */
package com.caldario.tp.modules.person.ui;

import android.view.View;
import android.widget.AdapterView;

class GenderItemClickListener implements AdapterView.OnItemClickListener {
    final EditdataActivity activity;

    GenderItemClickListener(EditdataActivity editdataActivity) {
        this.activity = editdataActivity;
    }

    @Override 
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (position) {
            case 0:
                activity.sexMenu.dismiss();
                // Row 0 sends "1" and row 1 sends "0". Any other position returns with the menu
                // still open and nothing saved.
                activity.saveUserInfo("1", null, null, null, null, null);
                return;
            case 1:
                activity.sexMenu.dismiss();
                activity.saveUserInfo("0", null, null, null, null, null);
                return;
            default:
                return;
        }
    }
}

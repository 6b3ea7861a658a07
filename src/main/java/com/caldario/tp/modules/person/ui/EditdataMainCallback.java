/*
 * Back hook for EditdataActivity: when triggered, it asks the hosting main activity to navigate
 * back instead of finishing the page itself.
 */
package com.caldario.tp.modules.person.ui;

import com.caldario.tp.callback.SimpleCallback;

class EditdataMainCallback implements SimpleCallback {
    final EditdataActivity activity;

    EditdataMainCallback(EditdataActivity editdataActivity) {
        this.activity = editdataActivity;
    }

    @Override 
    public void onTrigger() {
        activity.getMainActivity().navigateBack();
    }
}

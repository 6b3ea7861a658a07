/*
 * Back hook for ChangeNameActivity: when triggered, it asks the hosting main activity to navigate
 * back rather than finishing the page itself.
 */
package com.caldario.tp.modules.person.ui;

import com.caldario.tp.callback.SimpleCallback;

class ChangeNameBackCallback implements SimpleCallback {
    final ChangeNameActivity activity;

    ChangeNameBackCallback(ChangeNameActivity changeNameActivity) {
        this.activity = changeNameActivity;
    }

    @Override 
    public void onTrigger() {
        activity.getMainActivity().navigateBack();
    }
}

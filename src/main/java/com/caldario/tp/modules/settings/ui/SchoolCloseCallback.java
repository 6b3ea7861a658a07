/*
 * Closes CSchoolActivity when the action it is registered for executes; finish is its only effect.
 */
package com.caldario.tp.modules.settings.ui;

import com.caldario.xixinbase.util.ActionCallback;

class SchoolCloseCallback implements ActionCallback {
    final CSchoolActivity schoolActivity;

    SchoolCloseCallback(CSchoolActivity activity) {
        schoolActivity = activity;
    }

    @Override
    public void execute() {
        schoolActivity.finish();
    }
}

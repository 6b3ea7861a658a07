/*
 * Passes a successful result unchanged to CSchoolActivity.onSchoolsLoaded; errors go to the
 * ResultCallback base behavior.
 */
package com.caldario.tp.modules.settings.ui;

import com.caldario.xixinbase.b.ResultCallback;

class SchoolResultCallback extends ResultCallback {
    final CSchoolActivity schoolActivity;

    SchoolResultCallback(CSchoolActivity activity) {
        schoolActivity = activity;
    }

    @Override
    public void onSuccess(Object object) {
        schoolActivity.onSchoolsLoaded(object);
    }
}

/*
 * Result callback that logs the reloaded school info and passes the result, unchanged and
 * unchecked, to the activity's onSchoolInfoLoaded.
 */
package com.caldario.tp.ui;

import com.caldario.libs.utils.Logger;
import com.caldario.xixinbase.b.ResultCallback;

    class SchoolInfoCallback extends ResultCallback {

        final MainActivity activity;

        SchoolInfoCallback(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(Object result) {
            Logger.d("MainActivity", "reloadSchoolInfo result=" + result);
            activity.onSchoolInfoLoaded(result);
        }
    }

package com.caldario.tp.ui;

import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.b.ResultCallback;

    class UserInfoCallback extends ResultCallback {

        final MainActivity activity;

        UserInfoCallback(MainActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onSuccess(Object result) {
            // The result must be a UserInfo or null; any other type throws ClassCastException.
            UserInfo userInfo = (UserInfo) result;
            if (userInfo != null) {
                // LoginManager.saveUserInfo stored it before this call, so the stored copy
                // matches what is shown. A null result changes nothing.
                activity.refreshUserInfo(userInfo);
            }
        }

        /**
         * Failures are ignored; the current user info stays as it was.
         */
        @Override
        public void onFailure(int errCode, Object object) {
        }
    }

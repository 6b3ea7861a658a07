/*
 * Result callback that takes a list of invitation codes, stores each one in AppStorage under a key
 * built from the current user's id, the role digit and InvitationFragment.classId, then has the
 * fragment show the stored codes. Failure hides the progress bar and toasts any message.
 */
package com.caldario.tp.modules.relation.ui;

import java.util.List;

import com.caldario.libs.utils.AppStorage;
import com.caldario.libs.utils.Logger;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.bean.InvateCodeBean;

class InvitationCodeCallback extends ResultCallback {
    final InvitationFragment invitationFragment;

    InvitationCodeCallback(final InvitationFragment fragment) {
        invitationFragment = fragment;
    }

    @Override
    public void onSuccess(final Object obj) {
        invitationFragment.hideTitleProgressBar();
        // A null list is only logged, and the shown codes are then left as they are.
        List<InvateCodeBean> list = (List<InvateCodeBean>) obj;
        if (list == null) {
            Logger.d("dev", "list = null");
        } else {
            Logger.d("dev", "list = " + list.size());
            // Only roles 1, 4 and 2 are stored; other roles are skipped. Keys are plain string
            // joins, e.g. user id 57, role 4 and classId 9 give the key "5749".
            for (InvateCodeBean inc : list) {
                int userRole = inc.getUserRole();
                String applyCode = inc.getApplyCode();
                // A later entry with the same role overwrites the earlier code under the same key.
                if (userRole == 1) {
                    Logger.log("dev", "学生的验证码 = " + applyCode);
                    AppStorage.putStringPref(invitationFragment.getUserInfo().getUserId() + "1"
                            + invitationFragment.classId, applyCode);
                } else if (userRole == 4) {
                    Logger.log("dev", "家长的验证码 = " + applyCode);
                    AppStorage.putStringPref(invitationFragment.getUserInfo().getUserId() + "4"
                            + invitationFragment.classId, applyCode);
                } else if (userRole == 2) {
                    Logger.log("dev", "老师的验证码 = " + applyCode);
                    AppStorage.putStringPref(invitationFragment.getUserInfo().getUserId() + "2"
                            + invitationFragment.classId, applyCode);
                }
            }
            // Display runs after every write, so it reads the codes just saved.
            invitationFragment.showStoredCodes();
        }

    }

    @Override
    public void onFailure(final int code, final Object obj) {
        invitationFragment.hideTitleProgressBar();
        // A null failure object shows nothing beyond hiding the progress bar.
        if (obj != null) {
            invitationFragment.showToast(obj.toString());
        }
    }
}

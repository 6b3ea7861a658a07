/*
 * Opens the mobile radio and member-selection screens. The radio screen receives its go-back id
 * and request code as extras but is started without a result. Member selection passes the user
 * list as a Serializable extra with jump type 1003 and is started for result.
 */
package com.caldario.tp.modules.desk.helper;

import android.app.Activity;
import android.content.Intent;

import com.caldario.tp.modules.desk.ui.MobileRadioActivity;
import com.caldario.tp.modules.desk.ui.SelectmemberActivity;
import com.caldario.tp.utils.BaseJumpManager;
import com.caldario.xixinbase.bean.UserInfo;

import java.util.ArrayList;

public class SelectJumpManager extends BaseJumpManager {
    public static void openMobileRadio(int gobackId, Activity activity, int requestCode) {
        Intent i = createIntent(gobackId, activity, MobileRadioActivity.class);
        i.putExtra("GO_BACK_ID", gobackId);
        i.putExtra("requestCode", requestCode);
        activity.startActivity(i);
    }
    
    public static void openSelectMember(int goback, Activity activity, int requestCode,
            ArrayList<UserInfo> userInfoList) {
        Intent i = createIntent(goback, activity, SelectmemberActivity.class);
        i.putExtra("userinfolist", userInfoList);
        i.putExtra("INTENT_FLAG_JUMP_TYPE", 1003);
        activity.startActivityForResult(i, requestCode);
    }
}

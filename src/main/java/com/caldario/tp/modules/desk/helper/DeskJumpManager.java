/*
 * Static helpers that open desk screens. Most build an intent through the inherited createIntent
 * with a go-back id, add extras under fixed keys and start the activity, for result where a
 * request code applies. The contest and add-works pages need a selected school and put session
 * parameters in their URL; without a school they show a toast instead. Package launches carry the
 * source flag, and the download detail travels as a serializable bundle entry.
 */
package com.caldario.tp.modules.desk.helper;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.caldario.mobilepay.model.OrderInfo;
import com.caldario.tp.application.TPApplication;
import com.caldario.tp.hd.R;
import com.caldario.tp.modules.desk.ui.AddVideoActivity;
import com.caldario.tp.modules.desk.ui.AppCenter;
import com.caldario.tp.modules.desk.ui.ChinaGoodChildActivity;
import com.caldario.tp.modules.desk.ui.DownLoadActivity;
import com.caldario.tp.modules.desk.ui.KnowContestBrowserActivity;
import com.caldario.tp.modules.desk.ui.PayActivity;
import com.caldario.tp.ui.BaseFragmentActivity;
import com.caldario.tp.utils.BaseJumpManager;
import com.caldario.xixinbase.bean.DownLoadDetailBean;
import com.caldario.xixinbase.bean.SchoolDetail;
import com.caldario.xixinbase.modules.desk.bean.AppInfo;
import com.caldario.xixinbase.util.ApiActions;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class DeskJumpManager extends BaseJumpManager {

    /**
     * The contest URL is built from session parameters, user id and school id; the intent also
     * carries title, thumbnail and a false more-flag.
     */
    public static void openKnowContest(int goBack, BaseFragmentActivity activity, String thumbnail) {
        SchoolDetail school = TPApplication.instance.getSchoolDetail();
        if (school != null)
        {
            String url = "http://contest.edudesk.example/home/index?" + ApiActions.getSessionParams()
                    + "&userid=" + activity.getUserInfo().getUserId() + "&schoolid=" + school.getSchoolId();
            Intent i = createIntent(goBack, activity, KnowContestBrowserActivity.class);
            i.putExtra("INTENT_STRING_URL", url);
            i.putExtra("INTENT_STRING_TITLE", activity.getString(R.string.know_contest));
            i.putExtra("INTENT_STRING_THUMBNAIL", thumbnail);
            i.putExtra("INTENET_BOOLEAN_IS_MORE", false);
            activity.startActivity(i);
        }
        else
        {
            activity.showToast(R.string.no_choose_school_tip);
        }
    }

    public static void openChinaGoodChild(Activity activity, int goBackId) {
        Intent intent = createIntent(goBackId, activity, ChinaGoodChildActivity.class);
        // The user id comes from the application's current user, not from the activity.
        String url = "http://goodchild.edudesk.example/mobile/index?userId=" + TPApplication.instance.getUserInfo().getUserId();
        intent.putExtra("INTENT_STRING_URL", url);
        intent.putExtra("INTENT_STRING_TITLE", activity.getString(R.string.china_good_child));
        activity.startActivity(intent);
    }

    /**
     * Starts the package's launch intent with the source flag, looked up through the
     * PackageManager the caller supplies.
     */
    public static void launchPackage(Activity activity, String appStartName, PackageManager packageManager) {
        Intent appRun = packageManager.getLaunchIntentForPackage(appStartName);
        appRun.putExtra("INTENT_FLAG_SOURCE", true);
        activity.startActivity(appRun);
    }

    public static void openAddVideo(Activity activity, int goBack) {
        Intent intent = createIntent(goBack, activity,
                AddVideoActivity.class);
        activity.startActivity(intent);
    }

    public static void openAddWorks(int goBack, BaseFragmentActivity activity) {
        SchoolDetail school = TPApplication.instance.getSchoolDetail();
        if (school != null)
        {
            String url = "http://homework.edudesk.example/newPC/addWorks?" + ApiActions.getSessionParams()
                    + "&userid=" + activity.getUserInfo().getUserId() + "&schoolid=" + school.getSchoolId();
            // Opens the add-works page in the detailed browser with a fixed title and no
            // thumbnail.
            BaseJumpManager.openBrowserDetailed(activity, goBack, url, "布置作业",
                    null, false);
        }
        else
        {
            activity.showToast(R.string.no_choose_school_tip);
        }
    }

    public static void openHomePage(int goBackId, BaseFragmentActivity activity) {
        BaseJumpManager.openBrowser(activity, goBackId, "http://home.edudesk.example/", null, null);
    }

    /**
     * The order travels as the PAY_DETAIL extra, and the result returns to the calling activity
     * under requestCode; GO_BACK is always 1 here.
     */
    public static void openPay(Activity context, OrderInfo orderInfo, int goBackId,
            int requestCode) {
        Intent intent = createIntent(goBackId, context, PayActivity.class);
        intent.putExtra("PAY_DETAIL", orderInfo);
        intent.putExtra("GO_BACK", 1);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * A null intent is ignored, which callers rely on when no launch intent exists.
     */
    public static void startIntentWithSource(Activity activity, Intent intent) {
        if (intent != null) {
            intent.putExtra("INTENT_FLAG_SOURCE", true);
            activity.startActivity(intent);
        }
    }

    /**
     * Collects the ids of entries whose appType is 1 into an integer list, nested in a Bundle
     * under INTENT_FLAG_OBJ; the intent's go-back id is always R.string.studydesk.
     */
    public static Intent createAppCenterIntent(Activity context, List<AppInfo> listInfos,
            int goBack) {
        ArrayList<Integer> listIds = new ArrayList<Integer>();
        for (Iterator<AppInfo> iterator = listInfos.iterator(); iterator.hasNext();) {
            AppInfo appInfo = iterator.next();
            // type == 1则表示已添加的
            if (appInfo.getAppType() == 1) {
                listIds.add(appInfo.getAppId());
            }
        }

        Intent intent = createIntent(R.string.studydesk, context, AppCenter.class);

        Bundle bundle = new Bundle();
        bundle.putIntegerArrayList("INTENT_FLAG_OBJ", listIds);
        intent.putExtra("INTENT_FLAG_OBJ", bundle);

        return intent;
    }

    /**
     * A requestCode of -1 starts the screen without a result; any other value starts it for
     * result.
     */
    public static void openDownload(Activity activity, int goBack, int requestCode,
            DownLoadDetailBean downLoadDetailBean, boolean isBackground) {
        Intent intent = createIntent(goBack, activity, DownLoadActivity.class);
        Bundle bundle = new Bundle();
        bundle.putBoolean("INTENT_FLAG_TYPE", isBackground);
        // The bundle is attached only for a non-null bean, so with a null bean the background flag
        // is not sent either.
        if (downLoadDetailBean != null) {
            bundle.putSerializable("INTENT_FLAG_OBJ", downLoadDetailBean);
            intent.putExtras(bundle);
        }
        if (requestCode == -1) {
            activity.startActivity(intent);
        }
        else {
            activity.startActivityForResult(intent, requestCode);
        }

    }
}

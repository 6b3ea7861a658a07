/*
 * Single shared entry point for desk app features, created on the first getInstance call. Local
 * app lists are read, saved and removed through AppInfoDao, with removal run on the thread pool.
 * Remote work is handed straight to DeskRequests or RemoteApi with the caller's callback:
 * recommended, new and hot apps, usage tracks, app auth and QR lookup. Video upload is a chain:
 * TokenCallback answers the token request and then uploads the file, and the upload's progress
 * reaches VideoUploadCallback, which registers the video.
 */
package com.caldario.xixinbase.modules.desk.manager;

import android.app.Activity;
import android.view.ViewGroup;

import com.caldario.libs.utils.SimpleCallback;
import com.caldario.xixinbase.bean.BaseUserInfo;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.dao.AppInfoDao;
import com.caldario.xixinbase.b.BaseSessionManager;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.desk.bean.AppInfo;
import com.caldario.xixinbase.modules.desk.net.DeskRequests;
import com.caldario.xixinbase.util.RemoteApi;
import com.caldario.xixinbase.util.ThreadPoolManager;

import java.io.UnsupportedEncodingException;
import java.util.List;

public class AppInfoManager extends BaseSessionManager {
    private static AppInfoManager instance = null;
    private final String cacheKey;

    private AppInfoManager() {
        this.cacheKey = "APP_INFO_KEY";
    }

    public static AppInfoManager getInstance() {
        if (null == instance) {
            instance = new AppInfoManager();
        }
        return instance;
    }

    public List<AppInfo> getAppInfos(int type) {
        return AppInfoDao.getAppInfosByType(type);
    }

    public int getAppInfoCount(int type) {
        return AppInfoDao.deleteByType(type);
    }

    public void saveAppInfos(List<AppInfo> list) {
        AppInfoDao.saveAll(list);
    }

    public void saveAppInfo(AppInfo info) {

        AppInfoDao.saveAppInfo(info);
    }

    // 删除本地推荐应用数据
    public void refreshAppInfos(int userId, int infoType) {
        // The deletion is submitted through submitHigh and does not run on the caller's thread, so
        // the data may still be present right after this returns. userId and infoType go to the
        // task in that order, and the task deletes by them.
        ThreadPoolManager.getInstance().submitHigh(new AppInfoRefreshTask(this, userId, infoType), 10);
    }

    // 获取推荐应用
    public void getRecommendApps(String versionIds, String provinceName, String cityName,
                  int schoolId, int classId, int startIndex,
                  int count, ResultCallback callback) {
        // DeskRequests expects start index and count before the school and class ids, unlike this
        // method's parameter order, and receives a trailing null.
        DeskRequests.requestSchoolRecommendApps(versionIds, provinceName,
                cityName, startIndex, count, schoolId, classId, callback, null);
    }

    // 获取最新加入
    public void getNewApps(UserInfo userInfo, int startIndex, int count,
                  ResultCallback callback) {
        // userInfo must not be null; only its id is sent.
        DeskRequests.requestNewAddApps(userInfo.getUserId(), startIndex, count, callback);
    }

    // 获取热门应用
    public void getHotApps(int appId, UserInfo userInfo, int channelId, int flag,
                  int startId, Activity context, SimpleCallback cropImageCallback,
                  ViewGroup viewGroup, ResultCallback callback) {
        // Arguments are reordered for DeskRequests: channel id first, then user id and app id.
        DeskRequests.requestHotApps(channelId, userInfo.getUserId(), appId, flag,
                startId, context, viewGroup, cropImageCallback, callback);
    }

    // 用户轨迹数据保存
    public void saveUserTrack(UserInfo userInfo, AppInfo appInfo, int isTest,
                  String data, ResultCallback callback) throws UnsupportedEncodingException {
        // Declares UnsupportedEncodingException and catches nothing, so callers must handle it.
        DeskRequests.requestAddRecord(userInfo.getUserId(), userInfo.getUserName(),
                appInfo.getAppId(), appInfo.getAppName(), isTest, data, callback, null);
    }

    // 应用接入
    public void accessApp(int appId, int result, ResultCallback callback) {
        RemoteApi.requestAppAuth(appId, result, callback, null);
    }

    // 扫码触发接口
    public void handleQrCode(Activity activity, String qrContent,
                  ResultCallback callback) {
        DeskRequests.requestQrInfo(activity, qrContent, callback);
    }

    // 视频上传
    public void uploadVideo(Activity activity, String filePath, BaseUserInfo userInfo,
                  String name, int id, String introduction, ResultCallback callback) {
        // The caller's callback is first wrapped in VideoUploadCallback, which carries the name,
        // id, introduction and user, and that wrapper is wrapped in turn by TokenCallback.
        getVideoToken(activity, filePath, new VideoUploadCallback(this, callback,
                name, id, introduction,
                userInfo));

    }

    // 获取token
    public void getVideoToken(Activity activity, String filePath, ResultCallback callback) {
        DeskRequests.requestVideoSignIn(activity, new TokenCallback(this, activity,
                filePath, callback));
    }

}

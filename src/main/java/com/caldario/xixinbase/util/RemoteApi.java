/*
 * Static entry points for server calls. Each method fills a parameter map with an action and the
 * request fields, and wraps the caller's ResultCallback in an adapter from this package that maps
 * library callbacks to onSuccess or onFailure. It then sets network, result-type and auth options
 * and starts the request. Results arrive only through the callback.
 */
package com.caldario.xixinbase.util;

import android.app.Activity;
import android.view.ViewGroup;

import com.caldario.libs.utils.AsyncHttpRequest;
import com.caldario.libs.utils.AsyncLoadData;
import com.caldario.libs.utils.HashUtils;
import com.caldario.libs.utils.SimpleCallback;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.desk.net.DeskApiUrls;
import com.caldario.xixinbase.modules.friendcircle.before.bean.ShuoShuo;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class RemoteApi {
    public static String identity(String value) {
        return value;
    }

    public static void loadSchoolList(int userId,
                                      Activity activity,
                                      ViewGroup layout,
                                      SimpleCallback errorCallback,
                                      ResultCallback resultCallback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("action", ApiActions.GET_USER_SCHOOLS);
        params.put("REQUEST_MODULES", ApiActions.class.getName());
        params.put("userId", "" + userId);
        String listString = ApiActions.GET_USER_SCHOOLS + "?userId=" + userId;
        // Unlike the other calls, this one uses AsyncLoadData, which also takes the activity, a
        // layout and an error callback.
        AsyncLoadData task = new AsyncLoadData(activity, params, new SchoolListCallback(resultCallback),
                layout, errorCallback);
        task.setNetType(3);
        // The TypeToken subclass supplies the generic List<SchoolDetail> type, so the response is
        // parsed as a list of SchoolDetail.
        task.setResultType((new SchoolListType()).getType());
        task.setAuthType(2);
        task.execute();
    }

    /**
     * Requests a token with the password grant. No result type is set; LoginCallback.onMessage
     * parses the raw body instead.
     */
    public static void login(String userName, String password, String clientId,
                             ResultCallback resultCallback, String clientSecret) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("action", ApiActions.GET_TOKEN);
        params.put("REQUEST_MODULES", ApiActions.class.getName());
        params.put("grant_type", "password");
        params.put("client_secret", clientSecret);
        params.put("username", userName);
        params.put("password", password);
        params.put("client_id", clientId);
        params.put("scope", "all");
        AsyncHttpRequest http = new AsyncHttpRequest(params, new LoginCallback(resultCallback));
        http.setNetType(1);
        http.execute();
    }

    /**
     * Fetches the current user's info with no user id parameter. The response is parsed as
     * UserInfo, and UserInfoCallback reports success only when both status values are zero.
     */
    public static void getUserInfo(ResultCallback callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("REQUEST_MODULES", ApiActions.class.getName());
        params.put("action", ApiActions.GET_USER_INFO);
        AsyncHttpRequest task = new AsyncHttpRequest(params, new UserInfoCallback(callback));
        task.setNetType(3);
        task.setResultType(UserInfo.class);
        task.execute();
    }

    public static void getUserInfoById(int userId, ResultCallback callback) {
        // Uses a raw Map and, unlike getUserInfo, sends no REQUEST_MODULES entry.
        Map params = new HashMap();
        params.put("action", ApiActions.GET_USER_INFO_BY_ID);
        params.put("userId", "" + userId);
        AsyncHttpRequest task = new AsyncHttpRequest(params, new UserInfoByIdCallback(callback));
        task.setNetType(3);
        task.setResultType(UserInfo.class);
        task.setAuthType(1);
        task.execute();
    }

    public static void publishShuoShuo(String textContent,
                                       String audioUrl,
                                       ResultCallback callback) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("action", ApiActions.PUBLISH_SHUOSHUO);
        // A null text is sent as an empty string. The text is URL-encoded with the platform
        // default charset before it goes into the map.
        params.put("content", URLEncoder.encode(textContent == null ? "" : textContent));
        params.put("audio_url", audioUrl);
        AsyncHttpRequest task = new AsyncHttpRequest(params, new ShuoShuoCallback(callback), 2);
        task.setNetType(3);
        task.setResultType(ShuoShuo.class);
        task.setAuthType(1);
        task.setAuthType(2);
        task.execute();
    }

    /**
     * extra is not sent to the server; AuthCallback returns it together with the result on
     * success.
     */
    public static void requestAppAuth(int userId, int appId,
                                      ResultCallback resultCallback,
                                      Object extra) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("action", DeskApiUrls.delAddApp);
        params.put("appId", "" + appId);
        params.put("userId", "" + userId);
        // auth is HashUtils.hash of the fixed prefix with appId appended, so each appId yields its
        // own value.
        params.put("auth", HashUtils.hash("open.vendor.example" + appId));
        AsyncHttpRequest http = new AsyncHttpRequest(params, new AuthCallback(resultCallback, extra));
        http.setNetType(3);
        // The result type is set to null; AuthCallback passes whatever result arrives on to
        // onEvent.
        http.setResultType((Class) null);
        http.setAuthType(1);
        http.setAuthType(2);
        http.execute();
    }
}

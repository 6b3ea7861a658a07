/*
 * Builds and sends the account-setting requests. Each method gathers form parameters, wraps them
 * in an AsyncHttpRequest or FileUploadTask with a matching callback from this package, and returns
 * at once, so results arrive later through the ResultCallback. Most calls tag their parameters
 * with SettingUrls' class name under REQUEST_MODULES and use net type 3 and auth type 2, while
 * feedback and mobile unbinding use net type 1. fetchCaptcha works differently: it blocks on a
 * plain commons-httpclient GET and returns the image together with the response's Set-Cookie
 * value. Methods that guard an argument send nothing, and never call the listener, when that
 * argument is null.
 */
package com.caldario.xixinbase.modules.setting.api;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.caldario.libs.utils.AsyncHttpRequest;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.util.FileUploadTask;
import com.caldario.xixinbase.util.RemoteApi;

import org.apache.commons.httpclient.Header;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.SimpleHttpConnectionManager;
import org.apache.commons.httpclient.methods.GetMethod;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class SettingRequests extends RemoteApi {

    // =========================反馈====================
    public static void reportFeedback(UserInfo userInfo, String username,
            String content, String validnumber, String contact, String mCookie,
            ResultCallback listener) {
        // The user id comes from userInfo, so the whole request is skipped when userInfo is null.
        Map<String, String> params = new HashMap<String, String>();
        if (userInfo != null) {
            params.put("typeId", "24");
            // Single-argument URLEncoder.encode uses the platform default charset and throws
            // NullPointerException on null, so username, content and contact must be non-null;
            // validnumber is sent as given.
            params.put("typeName", URLEncoder.encode("android_习信"));
            params.put("uin", userInfo.getUserId() + "");
            params.put("uname", URLEncoder.encode(username));
            params.put("content", URLEncoder.encode(content));
            params.put("ValidNumber", validnumber);
            params.put("contact", URLEncoder.encode(contact));
            AsyncHttpRequest request = new AsyncHttpRequest("http://www.edu-portal.example/About/ReportFeedback",
                    new ReportFeedbackCallback(listener));
            Map<String, String> headers = new HashMap<String, String>();
            headers.put("cookie", mCookie);
            request.setHeaders(headers);
            request.setParams(params);
            request.setNetType(1);
            request.setAuthType(2);
            request.execute();
        }
    }

    /**
     * Returns a two-slot array. Index 0 holds the decoded Bitmap only when the status is 200, and
     * index 1 holds the Set-Cookie value or null. The call runs synchronously on the calling
     * thread, so it must be made off the Android main thread.
     */
    public static Object[] fetchCaptcha(String mCookie) {
        Object[] returnValue = new Object[2];
        GetMethod get = new GetMethod("http://www.edu-portal.example/captcha/index?aid=YOUR_CAPTCHA_AID");
        try {
            HttpClient client = new HttpClient(new SimpleHttpConnectionManager(true));
            client.executeMethod(get);
            int statusCode = get.getStatusCode();
            // The body is decoded before the status check. BitmapFactory returns null for data it
            // cannot decode, so even a 200 reply can leave slot 0 null.
            Bitmap bmp = BitmapFactory.decodeStream(get.getResponseBodyAsStream());
            Header cookieHeader = get.getResponseHeader("Set-Cookie");
            // The cookie is stored whatever the status, so a non-200 reply still yields a cookie
            // alongside a null image.
            returnValue[1] = cookieHeader == null ? null : cookieHeader.getValue();
            if (statusCode == 200) {
                returnValue[0] = bmp;
                return returnValue;
            }
        } catch (HttpException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs on every path, including the return from inside try, so the connection is
            // always given back.
            get.releaseConnection();
        }
        // Reached on a non-200 status or after a logged HttpException or IOException; slot 1 keeps
        // any cookie already read.
        returnValue[0] = null;
        return returnValue;
    }

    public static void updateUserInfo(String sex, String introduce, String address,
            String userName, String birthday, String avatar,
            ResultCallback listener) {
        // Only non-null fields are sent. For example, passing only sex and userName sends sex, the
        // encoded userName and REQUEST_MODULES.
        Map<String, String> params = new HashMap<String, String>();
        if (sex != null) {
            params.put("sex", sex);
        }
        if (introduce != null) {
            // introduce and userName are URL-encoded here, while address, sex, birthday and avatar
            // go out unencoded.
            params.put("introduce", URLEncoder.encode(introduce));
        }
        if (address != null) {
            params.put("address", address);
        }
        if (userName != null) {
            params.put("userName", URLEncoder.encode(userName));
        }
        if (birthday != null) {
            params.put("birthday", birthday + "");
        }
        if (avatar != null) {
            params.put("avatar", avatar + "");
        }
        params.put("REQUEST_MODULES", SettingUrls.class.getName());
        AsyncHttpRequest request = new AsyncHttpRequest(
                SettingUrls.setInfoUrl, new SetInfoCallback(listener));
        request.setParams(params);
        request.setNetType(3);
        request.setAuthType(2);
        request.execute();
    }

    /**
     * VerifyPasswordCallback reports success through onStart and treats error code 10004 in a
     * type-0 result as a failure.
     */
    public static void verifyPassword(String currentPwd, ResultCallback listener) {
        if (currentPwd != null) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("pwd", currentPwd);
            params.put("REQUEST_MODULES", SettingUrls.class.getName());
            AsyncHttpRequest request = new AsyncHttpRequest(
                    SettingUrls.verifyPwdUrl, new VerifyPasswordCallback(
                            listener));
            request.setParams(params);
            request.setNetType(3);
            request.setAuthType(2);
            request.execute();
        }
    }

    /**
     * Both passwords are required; if either is null, nothing is sent. ChangePasswordCallback
     * signals success through onStart only for type 0 with errorCode 0.
     */
    public static void changePassword(String pwdOld, String pwdNew,
            ResultCallback listener) {
        if (pwdOld != null && pwdNew != null) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("oldPwd", pwdOld);
            params.put("newPwd", pwdNew);
            params.put("REQUEST_MODULES", SettingUrls.class.getName());
            AsyncHttpRequest request = new AsyncHttpRequest(
                    SettingUrls.setPwdUrl, new ChangePasswordCallback(listener));
            request.setParams(params);
            request.setNetType(3);
            request.setAuthType(2);
            request.execute();
        }
    }

    /**
     * BindEmailCallback hands a type-0 result to onProgress, so callers read the outcome there
     * rather than in onSuccess.
     */
    public static void bindEmail(String email, ResultCallback listener) {
        if (email != null) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("email", email);
            params.put("REQUEST_MODULES", SettingUrls.class.getName());
            AsyncHttpRequest request = new AsyncHttpRequest(SettingUrls.bindEmailUrl, new BindEmailCallback(listener));
            request.setParams(params);
            request.setNetType(3);
            request.setAuthType(2);
            request.execute();
        }
    }

    public static void unbindEmail(String email, ResultCallback listener) {
        if (email != null) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("email", email);
            params.put("REQUEST_MODULES", SettingUrls.class.getName());
            AsyncHttpRequest request = new AsyncHttpRequest(SettingUrls.unbindEmailUrl, new UnbindEmailCallback(listener));
            request.setParams(params);
            request.setNetType(3);
            request.setAuthType(2);
            request.execute();
        }
    }

    public static void searchEmail(String email, ResultCallback listener) {
        if (email != null) {
            Map<String, String> params = new HashMap<String, String>();
            // The lookup value is sent under the key userId even though it is an email address.
            params.put("userId", email);
            params.put("REQUEST_MODULES", SettingUrls.class.getName());
            AsyncHttpRequest request = new AsyncHttpRequest(SettingUrls.searchEmailUrl, new SearchEmailCallback(listener));
            request.setParams(params);
            request.setNetType(3);
            // The TypeToken subclass supplies IsBindEmailBean as a generic Type, and the request
            // takes it as its result type before SearchEmailCallback passes the result to
            // onProgress.
            request.setResultType(new IsBindEmailType().getType());
            request.setAuthType(2);
            request.execute();
        }
    }

    public static void searchMobile(String mobile, ResultCallback listener) {
        if (mobile != null) {
            Map<String, String> params = new HashMap<String, String>();
            params.put("userId", mobile);
            params.put("REQUEST_MODULES", SettingUrls.class.getName());
            AsyncHttpRequest request = new AsyncHttpRequest(SettingUrls.searchMobileUrl, new SearchMobileCallback(listener));
            request.setParams(params);
            request.setNetType(3);
            // Here the result object reaches the listener through onSuccess, not onProgress.
            request.setResultType(new IsBindPhoneType().getType());
            request.setAuthType(2);
            request.execute();
        }
    }

    public static void unbindMobile(String mobile, ResultCallback listener) {
        if (mobile != null) {
            Map<String, String> params = new HashMap<String, String>();
            // Unlike the other SettingUrls requests, this one uses net type 1, and its callback
            // reports through onMessage and onCode rather than onError.
            params.put("mobile", mobile);
            params.put("REQUEST_MODULES", SettingUrls.class.getName());
            AsyncHttpRequest request = new AsyncHttpRequest(SettingUrls.unbindMobileUrl, new UnbindMobileCallback(listener));
            request.setParams(params);
            request.setNetType(1);
            request.setAuthType(2);
            request.execute();
        }
    }

    /**
     * 上传头像
     */
    public static void uploadAvatar(String path, int userId, ResultCallback listener) {
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("REQUEST_MODULES", SettingUrls.class.getName());
        params.put("action", "http://avatar.edu-portal.example/avatar_upload/person/" + userId);
        // The local path is both the single file to upload and the tag that AvatarUploadCallback
        // deletes after a successful upload. The target is the avatar upload base path with the
        // numeric userId appended, so userId 42 ends the URL in 42.
        FileUploadTask fileUpload = new FileUploadTask(new String[] { path },
                null, "http://avatar.edu-portal.example/avatar_upload/person/" + userId,
                new AvatarUploadCallback(listener, path));
        fileUpload.setAuthType(2);
        fileUpload.prepare();
        fileUpload.setAuthType(2);
        fileUpload.start();
    }

}

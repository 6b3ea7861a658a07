/*
 * Sends a registration request and hands the outcome to a ResultCallback, picking one of two
 * routes from the application's app state. The passport route posts a signed parameter map through
 * AsyncHttpRequest, and RegisterRequestCallback turns its result into onSuccess or onError. The
 * JSON route uploads an encoded JSON body through FileUploadTask, and RegisterResponseCallback
 * parses the reply into a RegistUser.
 */
package com.caldario.xixinbase.modules.register;

import android.app.Activity;

import com.caldario.libs.utils.AsyncHttpRequest;
import com.caldario.libs.utils.HashUtils;
import com.caldario.libs.utils.Logger;
import com.caldario.xixinbase.application.XiXinApplication;
import com.caldario.xixinbase.bean.RegistUser;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.util.EncodeUtils;
import com.caldario.xixinbase.util.FileUploadTask;
import com.caldario.xixinbase.util.RemoteApi;

import java.io.ByteArrayInputStream;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class RegisterManager extends RemoteApi
{
    /**
     * The activity's application must be a XiXinApplication, or the cast throws
     * ClassCastException; Sex is used only on the passport route.
     */
    public static void register(Activity activity, String userName, String Sex,
            String pwd, ResultCallback handler)
    {
        // app state 1 registers through the JSON api, any other through the passport service
        if (((XiXinApplication) activity.getApplication()).getAppState() == 1)
        {
            registerViaJsonApi(userName, pwd, handler);
        }
        else
        {
        	registerViaPassport(userName, Sex, pwd, handler);
        }
    }

    private static void registerViaPassport(final String userName, String Sex,
            final String pwd, ResultCallback handler)
    {
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("action", "http://passport.example/Register/RegisterUser");
        // Only the name is URL-encoded, with the one-argument URLEncoder.encode that uses the
        // platform default charset; sex and password are sent as given.
        map.put("realName", URLEncoder.encode(userName));
        map.put("sex", Sex);
        map.put("passWd", pwd);

        // double hash of the fields and the shared salt signs the request
        String tmp = HashUtils.hash(HashUtils.hash(userName + "_" + Sex
                + "_" + pwd + "_REGISTER_SALT_PLACEHOLDER"));
        map.put("code", tmp);

        AsyncHttpRequest requestThread = new AsyncHttpRequest(map,
                new RegisterRequestCallback(handler), 2);

        requestThread.setNetType(3);
        requestThread.prepare();
        // The reply is mapped to RegistUser and arrives in RegisterRequestCallback.onError, which
        // forwards it to onSuccess when the type and the code are both 0.
        requestThread.setResultType(RegistUser.class);
        requestThread.execute();
    }

    private static void registerViaJsonApi(String userName, String pwd, ResultCallback handler)
    {
        Logger.debug("reg", "pxtRegister >>>");

        String encryptUserName = EncodeUtils.encode(userName);
        // The base64 variables hold exactly what EncodeUtils returned; no further conversion
        // happens here.
        String base64UserName = encryptUserName;
        String encryptPwd = EncodeUtils.encode(pwd);
        String base64Pwd = encryptPwd;
        JSONObject body = new JSONObject();
        try
        {
            body.put("userName", base64UserName);
            body.put("password", base64Pwd);
        }
        catch (Exception e)
        {
            // JSONObject.put throws only for a null key or a non-finite number, so with these
            // string values the catch is not expected to run.
            e.printStackTrace();
        }

        FileUploadTask request = new FileUploadTask(
                new ByteArrayInputStream(body.toString().getBytes()),
                "http://api.example:8069/api/register",
                new RegisterResponseCallback(handler));
        request.setRequestMethod(2);
        request.setDoOutput(true);
        request.setDoInput(true);
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("Content-Type", "application/json");
        headers.put("Accept", "application/json");
        request.setHeaders(headers);
        // Every option and header must be set before start, which sends the request; the reply
        // goes to RegisterResponseCallback.
        request.start();
    }
}

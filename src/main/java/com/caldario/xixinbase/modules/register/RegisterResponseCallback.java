/*
 * Turns the JSON registration reply from FileUploadTask into a RegistUser for the ResultCallback.
 * The reply text must hold a data object with openId and account strings, and only the account is
 * copied into the user. Any failure while parsing becomes error code 2, and upload failures pass
 * their own code through onFailure.
 */
package com.caldario.xixinbase.modules.register;

import com.caldario.libs.utils.Logger;
import com.caldario.xixinbase.bean.RegistUser;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.util.UploadCallback;

import org.json.JSONObject;

final class RegisterResponseCallback extends UploadCallback
{
    final ResultCallback callback;

    RegisterResponseCallback(ResultCallback callback)
    {
        this.callback = callback;
    }

    @Override
    public void onSuccess(Object result)
    {
        Logger.debug("reg", "注册成功 >>>" + result.toString());
        try
        {
            // For a reply such as {"data":{"openId":"a","account":"b"}} the callback gets a
            // RegistUser whose user name is b.
            JSONObject responseJSON = new JSONObject(result.toString());
            JSONObject data = responseJSON.getJSONObject("data");
            // throws when the response carries no openId
            String openId = data.getString("openId");
            String account = data.getString("account");
            RegistUser user = new RegistUser();
            user.setUserName(account);
            callback.onSuccess(user);
        }
        catch (Exception e)
        {
            Logger.error("reg", "解析注册用户信息失败");
            // The same code 2 covers malformed JSON, a missing data object and missing fields, so
            // the caller cannot tell these cases apart.
            callback.onError(2);
        }
    }

    @Override
    public void onFailure(int what)
    {
        callback.onError(what);
    }
}

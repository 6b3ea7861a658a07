/*
 * Exposes the setting requests through a lazily created singleton. Each method passes its
 * arguments unchanged to the matching SettingRequests static method and adds no state or checks of
 * its own. Results therefore arrive asynchronously through the given ResultCallback, except for
 * fetchCaptcha, which blocks and returns its array directly.
 */
package com.caldario.xixinbase.modules.setting.service;

import com.caldario.xixinbase.b.BaseSessionManager;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.modules.setting.api.SettingRequests;

public class SettingManager extends BaseSessionManager {

    private static SettingManager instance;

    private SettingManager() {
    }

    /**
     * The instance is created on the first call and the same object is returned afterwards; the
     * private constructor keeps other code from making more.
     */
    public static SettingManager getInstance() {
        if (instance == null)
            instance = new SettingManager();
        return instance;
    }

    /**
     * 意见反馈
     */
    public void reportFeedback(UserInfo userInfo, String username,
            String content, String validnumber, String contact, String mCookie,
            ResultCallback listener) {
        SettingRequests.reportFeedback(userInfo, username, content,
                validnumber, contact, mCookie, listener);
    }

    // 获取验证码
    public Object[] fetchCaptcha(String cookie) {
        // Blocks the calling thread until the captcha download finishes; slot 0 holds the image or
        // null, and slot 1 holds the cookie or null.
        return SettingRequests.fetchCaptcha(cookie);
    }

    // 更新用户信息
    public void updateUserInfo(String sex, String introduce, String address,
            String userName, String birthday, String url, ResultCallback listener) {
        // url is sent as the avatar field, and only non-null arguments are included.
        SettingRequests.updateUserInfo(sex, introduce, address, userName, birthday, url, listener);
    }

    // 验证密码是否正确
    public void verifyPassword(String currentPwd, ResultCallback listener) {
        SettingRequests.verifyPassword(currentPwd, listener);
    }

    // 修改密码
    public void changePassword(String pwdOld, String pwdNew,
            ResultCallback listener) {
        SettingRequests.changePassword(pwdOld, pwdNew, listener);
    }

    // 查询Email 是否绑定
    public void searchEmail(String email, ResultCallback listener) {
        SettingRequests.searchEmail(email, listener);
    }

    //查询mobile 是否绑定
    public void searchMobile(String mobile, ResultCallback listener) {
        SettingRequests.searchMobile(mobile, listener);
    }
    
    public void bindEmail(String email, ResultCallback listener) {
        SettingRequests.bindEmail(email, listener);
    }

    public void unbindEmail(String email, ResultCallback listener) {
        SettingRequests.unbindEmail(email, listener);
    }
    
    /**
     * 换头像
     */
    public void uploadAvatar(String path, int userId ,ResultCallback listener) {
        // The file at path is deleted after a successful upload.
        SettingRequests.uploadAvatar(path, userId, listener);
    }
}

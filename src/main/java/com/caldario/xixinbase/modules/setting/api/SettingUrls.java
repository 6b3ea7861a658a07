/*
 * Holds the account-setting endpoint URLs and answers getUrl lookups against them. The endpoint
 * constants are built from getBaseUrl once, when the class initializes, so a base URL chosen later
 * does not reach them.
 */
package com.caldario.xixinbase.modules.setting.api;

import com.caldario.xixinbase.util.ApiActions;

public class SettingUrls extends ApiActions {

    /**
     * Returns the action itself when it is one of the listed URLs, else null.
     */
    @Override
    public String getUrl(String action) {
        // Matching is exact string equality. A setInfoUrl action returns setInfoUrl, but the
        // avatar entry matches only the bare base path, so an avatar URL with a user id appended
        // falls through to null. A null action also returns null, since equals is called on the
        // constants.
        if("http://www.edu-portal.example/captcha/index?aid=YOUR_CAPTCHA_AID".equals(action))
            return "http://www.edu-portal.example/captcha/index?aid=YOUR_CAPTCHA_AID";
        else if(setInfoUrl.equals(action))
            return setInfoUrl;
        else if(verifyPwdUrl.equals(action))
            return verifyPwdUrl;
        else if(setPwdUrl.equals(action))
            return setPwdUrl;
        else if(searchEmailUrl.equals(action))
            return searchEmailUrl;
        else if(searchMobileUrl.equals(action))
            return searchMobileUrl;
        else if(unbindMobileUrl.equals(action))
            return unbindMobileUrl;
        else if(bindEmailUrl.equals(action))
            return bindEmailUrl;
        else if(unbindEmailUrl.equals(action))
            return unbindEmailUrl;
        else if("http://avatar.edu-portal.example/avatar_upload/person/".equals(action))
            return "http://avatar.edu-portal.example/avatar_upload/person/";
        else if("http://avatar.edu-portal.example/avatar_upload/person/".equals(action))
            return "http://avatar.edu-portal.example/avatar_upload/person/";
        return null;
    }

    public static final String setInfoUrl = getBaseUrl() + "/v2/user/set_info";

    public static final String verifyPwdUrl = getBaseUrl() + "/v2/user/verify_pwd";

    public static final String setPwdUrl = getBaseUrl() + "/v2/user/set_pwd";
    
    public static final String searchEmailUrl = getBaseUrl() + "/v2/user/search/email";

    public static final String searchMobileUrl = getBaseUrl() + "/v2/user/search/mobile";
    
    public static final String unbindMobileUrl = getBaseUrl() + "/v2/user/unbind/mobile";

    public static final String bindEmailUrl = getBaseUrl() +  "/v2/user/bind/email";
    
    public static final String unbindEmailUrl = getBaseUrl() + "/v2/user/unbind/email";
    
}

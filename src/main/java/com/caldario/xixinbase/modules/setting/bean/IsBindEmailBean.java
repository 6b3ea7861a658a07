/*
 * Carries one email string, exposed read-only through getEmail; nothing in this class sets it.
 */
package com.caldario.xixinbase.modules.setting.bean;

/**
 * 查询Email 是否绑定的返回：已绑定的邮箱，未绑定时为空
 */
public class IsBindEmailBean {

    private String email;

    public String getEmail() {
        return email;
    }
}

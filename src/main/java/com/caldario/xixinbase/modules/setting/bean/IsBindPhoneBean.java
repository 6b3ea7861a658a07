/*
 * Carries one mobile string, exposed read-only through getMobile; nothing in this class sets it.
 */
package com.caldario.xixinbase.modules.setting.bean;

/**
 * 查询mobile 是否绑定的返回：已绑定的手机号，未绑定时为空
 */
public class IsBindPhoneBean {

    private String mobile;

    public String getMobile() {
        return mobile;
    }
}

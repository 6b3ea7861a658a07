package com.caldario.xixinbase.modules.setting.api;

import com.a.a.c.a_2;
import com.caldario.xixinbase.modules.setting.bean.IsBindPhoneBean;

/**
 * 查询mobile 是否绑定
 */
final class IsBindPhoneType extends a_2<IsBindPhoneBean> {

}

package com.caldario.xixinbase.modules.setting.api;

import com.google.gson.reflect.TypeToken;
import com.caldario.xixinbase.modules.setting.bean.IsBindPhoneBean;

/**
 * 查询mobile 是否绑定
 */
final class IsBindPhoneType extends TypeToken<IsBindPhoneBean> {

}

package com.caldario.xixinbase.modules.setting.api;

import com.google.gson.reflect.TypeToken;
import com.caldario.xixinbase.modules.setting.bean.IsBindEmailBean;

/**
 * 查询Email 是否绑定
 */
final class IsBindEmailType extends TypeToken<IsBindEmailBean> {

}

package com.caldario.xixinbase.modules.setting.api;

import com.a.a.c.a_2;
import com.caldario.xixinbase.modules.setting.bean.IsBindEmailBean;

/**
 * 查询Email 是否绑定
 */
final class IsBindEmailType extends a_2<IsBindEmailBean> {

}

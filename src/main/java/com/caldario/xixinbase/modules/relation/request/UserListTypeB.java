package com.caldario.xixinbase.modules.relation.request;

import com.a.a.c.a_2;
import com.caldario.xixinbase.bean.UserInfo;

import java.util.List;

/**
 * Subclass fixing the type argument to List<UserInfo>; it holds no state.
 */
final class UserListTypeB extends a_2<List<UserInfo>> {
}

/*
 * Gson type token for List<UserInfo>; getType() returns the full generic type.
 */
package com.caldario.xixinbase.modules.relation.request;

import com.google.gson.reflect.TypeToken;
import com.caldario.xixinbase.bean.UserInfo;

import java.util.List;

final class FamilyListType extends TypeToken<List<UserInfo>> {
}

/*
 * Gson type token for List<GroupInfo>; getType() returns the full generic list type.
 */
package com.caldario.xixinbase.modules.relation.request;

import com.google.gson.reflect.TypeToken;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;

import java.util.List;

final class MyGroupListType extends TypeToken<List<GroupInfo>> {
}

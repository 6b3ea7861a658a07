/*
 * Gson type token that keeps List<GroupInfo> whole past erasure, for parsing.
 */
package com.caldario.xixinbase.modules.relation.request;

import com.caldario.xixinbase.modules.relation.bean.GroupInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class ClassListTypeToken extends TypeToken<List<GroupInfo>> {
}

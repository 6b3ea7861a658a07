/*
 * Gson type token for List<InvateCodeBean>, so getType() keeps the element type.
 */
package com.caldario.xixinbase.modules.relation.request;

import com.google.gson.reflect.TypeToken;
import com.caldario.xixinbase.modules.relation.bean.InvateCodeBean;

import java.util.List;

final class InviteCodeListType extends TypeToken<List<InvateCodeBean>> {
}

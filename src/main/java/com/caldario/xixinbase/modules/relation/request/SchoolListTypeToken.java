/*
 * Gson type token that keeps List<School> whole past erasure.
 */
package com.caldario.xixinbase.modules.relation.request;

import com.caldario.xixinbase.bean.School;
import com.google.gson.reflect.TypeToken;

import java.util.List;

final class SchoolListTypeToken extends TypeToken<List<School>> {
}

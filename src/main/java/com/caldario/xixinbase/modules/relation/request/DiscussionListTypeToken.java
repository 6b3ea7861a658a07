package com.caldario.xixinbase.modules.relation.request;

import com.caldario.xixinbase.modules.relation.bean.GroupInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Captures List<GroupInfo> past erasure, the same type that ClassListTypeToken captures.
 */
final class DiscussionListTypeToken extends TypeToken<List<GroupInfo>> {
}

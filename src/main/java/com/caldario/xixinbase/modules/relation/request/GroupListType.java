/*
 * Gson type token for List<GroupInfo>, carrying a reference to the RelationSearchLoadTask that
 * builds it; getType() gives the generic list type.
 */
package com.caldario.xixinbase.modules.relation.request;

import com.google.gson.reflect.TypeToken;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;

import java.util.List;

class GroupListType extends TypeToken<List<GroupInfo>> {
    final RelationSearchLoadTask parent;

    GroupListType(RelationSearchLoadTask parent) {
        this.parent = parent;
    }
}

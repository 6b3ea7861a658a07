package com.caldario.xixinbase.modules.relation.request;

import com.a.a.c.a_2;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;

import java.util.List;

/**
 * Subclass fixing the type argument to List<GroupInfo>; it keeps the load task that built it.
 */
class GroupListType extends a_2<List<GroupInfo>> {
    final RelationSearchLoadTask parent;

    GroupListType(RelationSearchLoadTask parent) {
        this.parent = parent;
    }
}

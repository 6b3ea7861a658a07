package com.caldario.xixinbase.modules.relation.request;

import com.a.a.c.a_2;
import com.caldario.xixinbase.modules.relation.bean.PublicAccountInfo;

import java.util.List;

/**
 * Subclass fixing the type argument to List<PublicAccountInfo>; it keeps the search task that
 * built it.
 */
class PublicAccountListType2 extends a_2<List<PublicAccountInfo>> {
    final RelationSearchTask parent;
    
    PublicAccountListType2(RelationSearchTask task) {
        parent = task;
    }
}

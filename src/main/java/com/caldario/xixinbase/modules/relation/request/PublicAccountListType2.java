package com.caldario.xixinbase.modules.relation.request;

import com.google.gson.reflect.TypeToken;
import com.caldario.xixinbase.modules.relation.bean.PublicAccountInfo;

import java.util.List;

/**
 * Subclass fixing the type argument to List<PublicAccountInfo>; it keeps the search task that
 * built it.
 */
class PublicAccountListType2 extends TypeToken<List<PublicAccountInfo>> {
    final RelationSearchTask parent;
    
    PublicAccountListType2(RelationSearchTask task) {
        parent = task;
    }
}

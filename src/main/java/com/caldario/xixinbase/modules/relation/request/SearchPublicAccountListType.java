/*
 * Gson type token for List<PublicAccountInfo>, built with the RelationSearchTask it belongs to, so
 * getType() yields the full generic list type.
 */
package com.caldario.xixinbase.modules.relation.request;

import com.google.gson.reflect.TypeToken;
import com.caldario.xixinbase.modules.relation.bean.PublicAccountInfo;

import java.util.List;

class SearchPublicAccountListType extends TypeToken<List<PublicAccountInfo>> {
    final RelationSearchTask parent;
    
    SearchPublicAccountListType(RelationSearchTask task) {
        parent = task;
    }
}

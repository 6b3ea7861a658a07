/*
 * When executed, issues RelationRequests.searchRelations again with the keyword, type, page, page
 * size, group and listener held by its RelationSearchTask.
 */
package com.caldario.xixinbase.modules.relation.request;

import com.caldario.libs.utils.SimpleCallback;

class GroupDataRetry implements SimpleCallback {
    final RelationSearchTask parent;
    
    GroupDataRetry(RelationSearchTask task) {
        parent = task;
    }
    
    @Override
    public void execute() {
        RelationRequests.searchRelations(parent.activity, parent.keyWord, parent.type, parent.page, parent.pageSize, parent.group, parent.listener);
    }
}

/*
 * When executed, calls RelationApi.searchUsersInSchool with the values stored in its LoadDataTask;
 * LoadDataTask hands it to AsyncLoadData as the SimpleCallback.
 */
package com.caldario.xixinbase.modules.relation.request;

import com.caldario.libs.utils.SimpleCallback;

class LoadDataCallback implements SimpleCallback {
    final LoadDataTask parent;
    
    LoadDataCallback(LoadDataTask task) {
        parent = task;
    }

    @Override
    public void execute() {
        RelationApi.searchUsersInSchool(parent.activity, parent.cacheDuration, parent.cacheKey, parent.maxCount, parent.pageIndex, parent.container, parent.callback);
    }
}

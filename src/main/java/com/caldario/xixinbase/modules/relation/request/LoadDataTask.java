/*
 * Relation task that loads a user list through AsyncLoadData, with LoadDataListener reporting the
 * outcome and LoadDataCallback able to run RelationApi.searchUsersInSchool again from the stored
 * values.
 */
package com.caldario.xixinbase.modules.relation.request;

import android.app.Activity;
import android.view.ViewGroup;

import com.caldario.libs.utils.AsyncLoadData;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.task.RelationTask;

import java.util.Map;

final class LoadDataTask extends RelationTask {
    final Activity activity;
    /**
     * cacheDuration, cacheKey, maxCount and pageIndex are not read by execute; only
     * LoadDataCallback passes them on.
     */
    final long cacheDuration;
    final String cacheKey;
    final ResultCallback callback;
    final ViewGroup container;
    final int maxCount;
    final Map params;
    final int pageIndex;
    /**
     * Key under which LoadDataListener calls TaskScheduler.removeTask; it is not given to
     * AsyncLoadData.
     */
    final String url;

    LoadDataTask(int priority, Activity activity, Map params, String url, ResultCallback callback, ViewGroup container, long cacheDuration, String cacheKey, int maxCount, int pageIndex) {
        super(priority);
        this.activity = activity;
        this.params = params;
        this.url = url;
        this.callback = callback;
        this.container = container;
        this.cacheDuration = cacheDuration;
        this.cacheKey = cacheKey;
        this.maxCount = maxCount;
        this.pageIndex = pageIndex;
    }
    
    @Override
    public void execute() {
        LoadDataListener listener = new LoadDataListener(this);
        AsyncLoadData loadData = new AsyncLoadData(activity, params, listener, container, new LoadDataCallback(this));
        loadData.setNetType(3);
        // The result type handed to the loader is the generic List<UserInfo>, taken from a Gson
        // type token.
        LoadUserListType userListType = new LoadUserListType(this);
        loadData.setResultType(userListType.getType());
        loadData.execute();
    }
}

/*
 * A RelationTask that runs a relation search. AsyncLoadData loads with the stored activity, params
 * and view group, RequestListener receives the outcome, and a GroupDataRetry built for this task
 * fills the loader's options slot. The result type comes from SearchPublicAccountListType.
 * RelationRequests.searchRelations creates it with task type 3 and uses the query url as its key;
 * keyWord, type, page and pageSize hold the raw search inputs.
 */
package com.caldario.xixinbase.modules.relation.request;

import android.app.Activity;
import android.view.ViewGroup;

import com.caldario.libs.utils.AsyncLoadData;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.relation.task.RelationTask;

import java.util.Map;

final class RelationSearchTask extends RelationTask {
	
	final Activity activity;
    final Map params;
    final String url;
    
    final ViewGroup group;
    final String keyWord;
    final int type;
    final int page;
    final int pageSize;
    
    
    RelationSearchTask(int taskType, Activity activity, Map params, String url, 
    		ResultCallback listener, ViewGroup list, String keyWord, int type, 
    		int page, int count) {
        super(taskType);
        this.activity = activity;
        this.params = params;
        this.url = url;
        this.listener = listener;
        this.group = list;
        this.keyWord = keyWord;
        this.type = type;
        this.page = page;
        // The count argument is stored as pageSize.
        this.pageSize = count;
    }

    final ResultCallback listener;

    @Override
    public void execute() {
        AsyncLoadData loadData = new AsyncLoadData(this.activity, this.params, new RequestListener(this), this.group, new GroupDataRetry(this));
        loadData.setNetType(3);
        SearchPublicAccountListType listType = new SearchPublicAccountListType(this);
        loadData.setResultType((listType).getType());
        loadData.execute();
    }
}

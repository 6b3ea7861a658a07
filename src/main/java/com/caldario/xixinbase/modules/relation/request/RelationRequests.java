/*
 * Static entry points for relation requests. searchRelations builds a parameter map and a matching
 * query-string url, wraps both in a RelationSearchTask keyed by that url, and gives it to the
 * TaskScheduler with the caller's callback. loadPublicAccount instead sends an AsyncHttpRequest
 * straight away, expecting a single PublicAccountInfo, and lets ObjectResultAdapter relay the
 * outcome.
 */
package com.caldario.xixinbase.modules.relation.request;

import android.app.Activity;
import android.view.ViewGroup;

import com.caldario.libs.utils.AsyncHttpRequest;
import com.caldario.xixinbase.modules.relation.bean.PublicAccountInfo;
import com.caldario.xixinbase.modules.relation.task.RelationTask;

import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class RelationRequests {
	
	public static void searchRelations(Activity context, String queryWord, int type, int page, int count, ViewGroup list, com.caldario.xixinbase.b.ResultCallback resultCallback)
    {
        Map params = new HashMap();
        params.put("REQUEST_MODULES", PublicAccountUrls.class.getName());
        params.put("action", PublicAccountUrls.searchUrl);

        params.put("type", type + "");
        // Each optional filter is added to both params and url, so the task key reflects the same
        // filters. For example, type 2, keyword "a b", page 1 and count 20 give
        // searchUrl?type=2&keyWord=a+b&page=1&pagesize=20.
        String url = PublicAccountUrls.searchUrl + "?type=" + type;
        // A null or empty keyword leaves keyWord out of both params and url.
        if((queryWord != null) && (!queryWord.equals("")))
        {
            params.put("keyWord", URLEncoder.encode(queryWord));

            url = url +"&keyWord=" + URLEncoder.encode(queryWord);
        }
        // A page or count of 0 or below is left out, so the server's own paging applies.
        if(page > 0)
        {
            params.put("page", page + "");
            url = url + "&page=" + page;
        }
        if(count > 0)
        {
            params.put("pagesize", count + "");
            url = url + "&pagesize=" + count;
        }
        com.caldario.xixinbase.modules.relation.task.TaskScheduler taskScheduler = com.caldario.xixinbase.modules.relation.task.TaskScheduler.getInstance();
        RelationTask relationTask = new RelationSearchTask(3, context, params, url, resultCallback, list, queryWord, type, page, count);
        // The url is the task's key, so two searches with identical filters share one key.
        relationTask.setKey(url);
        taskScheduler.addTask(relationTask, resultCallback);
    }
    
    public static void loadPublicAccount(long rid, com.caldario.xixinbase.b.ResultCallback callBack) {
    	Map params = new HashMap();
    	params.put("REQUEST_MODULES", PublicAccountUrls.class.getName());
    	params.put("action", PublicAccountUrls.infoUrl);
    	String urlPath = PublicAccountUrls.infoUrl;
    	// A rid of 0 sends no publicId parameter.
    	if (rid != 0) {
       	 	params.put("publicId", rid + "");
       	 	urlPath = urlPath + "?publicId=" + rid;
        }
    	AsyncHttpRequest httpRequest = new AsyncHttpRequest(params, new ObjectResultAdapter(callBack));
    	httpRequest.setNetType(3);
        httpRequest.setResultType(PublicAccountInfo.class);
        httpRequest.setSingleResult();
        httpRequest.execute();
    }
}

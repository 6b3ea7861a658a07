/*
 * Builds the request parameters for album list and album photo loads, starts an AsyncLoadData task
 * with a matching callback adapter and result type, and returns the running task. Every number is
 * sent as its decimal string, so albumId 42 becomes "42".
 */
package com.caldario.xixinbase.modules.person.request;

import android.app.Activity;
import android.view.ViewGroup;

import com.caldario.libs.utils.AsyncLoadData;
import com.caldario.libs.utils.SimpleCallback;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.person.bean.Album;
import com.caldario.xixinbase.modules.person.bean.AlbumImage;
import com.caldario.xixinbase.util.RemoteApi;

import java.util.HashMap;
import java.util.Map;

public class AlbumLoader extends RemoteApi {

	public static AsyncLoadData loadAlbumPhotos(String role, String lastRole, long classId, int userId, long albumId, int page,
			int pageSize, ViewGroup container, Activity ctx, boolean isNotCancel,
			SimpleCallback onCancel, ResultCallback callback) {
		Map<String,String> param = new HashMap<String, String>();
		param.put("REQUEST_MODULES",PersonUrls.class.getName());
		// role must not be null. Equal roles select the class photo list and send classId;
		// different roles select the user's album photos and send userId instead, while albumId
		// and paging go out either way.
		if(role.equals(lastRole)){
			param.put("action",PersonUrls.classPhotoListUrl);
			param.put("classId",classId+"");
		}else{
			param.put("action",PersonUrls.albumPhotosUrl);
			param.put("userId",userId+"");
		}
		param.put("albumId",albumId+"");
		param.put("page",page+"");
		param.put("pageSize",pageSize+"");
		
		AsyncLoadData asyncTask=new AsyncLoadData(ctx,param,new AlbumPhotoCallback(callback),container,onCancel);
		asyncTask.setNetType(3);
		asyncTask.setResultType(AlbumImage.class);
		// When isNotCancel is false, the task is marked cancelled before execute is called; it is
		// still executed and returned.
		if(!isNotCancel){
			asyncTask.markCancelled();
		}
		asyncTask.execute();
		return asyncTask;
	}
	
	public static AsyncLoadData loadAlbumList(boolean isNotCancel, int userId, int page, int size, Activity ctx, ViewGroup container,SimpleCallback onCancel, ResultCallback callback) {
		Map<String,String> param = new HashMap<String, String>();
		param.put("REQUEST_MODULES",PersonUrls.class.getName());
		param.put("action",PersonUrls.albumsUrl);
		param.put("userId",userId+"");
		param.put("page",page+"");
		param.put("pageSize",size+"");
		
		// Unlike the photo load, this request always goes by userId and has no role branch.
		AsyncLoadData asyncTask=new AsyncLoadData(ctx,param,new AlbumListCallback(callback),container,onCancel);
		asyncTask.setNetType(3);
		
		if(!isNotCancel){
			asyncTask.markCancelled();
		}
		
		// One Album: the album count and this page's albums, as the callers read it.
		asyncTask.setResultType(Album.class);
		asyncTask.execute();
		return asyncTask;
	}
}

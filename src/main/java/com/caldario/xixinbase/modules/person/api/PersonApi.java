/*
 * Gives person-module callers one shared entry point that forwards each request elsewhere. User
 * info goes to LoginManager, and album photo and album list loads go to AlbumLoader. Arguments
 * pass through unchanged, and the started AsyncLoadData task is handed back.
 */
package com.caldario.xixinbase.modules.person.api;

import android.app.Activity;
import android.view.ViewGroup;

import com.caldario.libs.utils.AsyncLoadData;
import com.caldario.libs.utils.SimpleCallback;
import com.caldario.xixinbase.b.BaseSessionManager;
import com.caldario.xixinbase.b.LoginManager;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.person.request.AlbumLoader;

public class PersonApi extends BaseSessionManager {
	private static PersonApi instance;
	private PersonApi(){}
	
	/**
	 * Creates the instance on the first call and returns that same object afterwards; with the
	 * constructor private, this is the only way to get one.
	 */
	public static PersonApi getInstance() {
		if (instance == null) {
			instance = new PersonApi();
		}
		return instance;
	}
	
	public void dispatchResult(int userId, ResultCallback callback) {
		LoginManager.getInstance().fetchUserInfo(userId, callback);
	}
	
	public AsyncLoadData loadAlbumPhotos(String role, String lastRole, long classId, int userId, long albumId, int page,
			int pageSize, ViewGroup container, Activity ctx, boolean isNotCancel,
			SimpleCallback onCancel, ResultCallback callback) {
		return AlbumLoader.loadAlbumPhotos(role, lastRole, classId, userId, albumId, page,
						pageSize, container, ctx, isNotCancel, onCancel, callback);
	}
	
	public AsyncLoadData loadAlbumList(boolean isNotCancel, int userId, int page, int size, Activity ctx,
			ViewGroup container, SimpleCallback onCancel, ResultCallback callback) {
		return AlbumLoader.loadAlbumList(isNotCancel, userId, page, size, ctx, container, onCancel, callback);
	}
}

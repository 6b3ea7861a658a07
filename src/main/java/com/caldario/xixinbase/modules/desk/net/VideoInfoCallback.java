/*
 * Handles the add-video-info reply. For type 0 it casts the result to GooDChildSubFormResult,
 * copies its video URL into the videoInfo given at construction as the play URL, and passes that
 * same videoInfo to onProgress tagged 4. A code, with or without data, becomes onError(5).
 */
package com.caldario.xixinbase.modules.desk.net;

import com.caldario.libs.utils.DownloadAdapter;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.desk.bean.GooDChildSubFormResult;
import com.caldario.xixinbase.modules.desk.bean.VideoInfoGoodChild;

final class VideoInfoCallback extends DownloadAdapter {
	final ResultCallback callback;
	final VideoInfoGoodChild videoInfo;
	VideoInfoCallback(ResultCallback callback,VideoInfoGoodChild videoInfo){
		this.callback = callback;
		this.videoInfo = videoInfo;
	}
	
	@Override
	public void onCode(int code) {
		if(callback != null)callback.onError(5);
	}
	
	@Override
	public void onCodeWithData(int code, Object obj) {
		super.onCodeWithData(code, obj);
		if(callback != null)callback.onError(5);
	}

	@Override
	public void onFailure(Object obj, int type, String info) {
		// A failed cast or a null result ends in the catch as onFailure with the same type and
		// info; for example, a null obj with type 0 throws NullPointerException at getVideoUrl and
		// is reported as onFailure(0, info).
		try{
			if (callback != null) {
				if (type == 0) {
					GooDChildSubFormResult result = (GooDChildSubFormResult)obj;
					videoInfo.setPlayUrl(result.getVideoUrl());
					callback.onProgress(videoInfo, 4);
				} else {// 请求不正常 向上反馈码
					callback.onFailure(type, info);
				}
			}
		}
		catch (Exception e){
			callback.onFailure(type, info);
		}
	}
}

/*
 * Starts the desk module's network calls. Most methods fill a string map with action (a
 * DeskApiUrls constant), REQUEST_MODULES (the DeskApiUrls class name), version and the request
 * fields, add an auth hash of a fixed prefix joined with some of those fields, set up an
 * AsyncHttpRequest or AsyncLoadData and execute it. Replies come back through this package's
 * callback adapters, which pass them on to the caller's ResultCallback. Video upload instead runs
 * a FileUploadTask stored in a static field that UploadProgressCallback also reads.
 */
package com.caldario.xixinbase.modules.desk.net;

import android.app.Activity;
import android.view.ViewGroup;

import com.caldario.libs.utils.AsyncHttpRequest;
import com.caldario.libs.utils.AsyncLoadData;
import com.caldario.libs.utils.HashUtils;
import com.caldario.libs.utils.SimpleCallback;
import com.caldario.xixinbase.bean.BaseUserInfo;
import com.caldario.xixinbase.bean.QRInfo;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.modules.desk.bean.GooDChildSubFormResult;
import com.caldario.xixinbase.modules.desk.bean.VideoInfoGoodChild;
import com.caldario.xixinbase.util.FileUploadTask;
import com.caldario.xixinbase.util.RemoteApi;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

public class DeskRequests extends RemoteApi {
	/**
	 * Asks for one page of apps recommended for a school, class and grade; the auth hash covers
	 * only schoolId and role, so schoolId "12" with role 2 hashes the prefix followed by "122".
	 */
	public static void requestSchoolRecommendApps(String schoolId, String classId, String gradeId, int role, int platform,
			int currentPage, int pageSize, ResultCallback resultCallback, Object tag) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("REQUEST_MODULES", DeskApiUrls.class.getName());
		map.put("action", DeskApiUrls.getSchoolRecommendApp);
		map.put("version", "2");
		map.put("version", "2");
		map.put("schoolId", schoolId);
		map.put("classId", classId);
		map.put("gradeId", gradeId);
		map.put("role", role + "");
		map.put("platform", platform + "");
		map.put("currentPage", currentPage + "");
		map.put("pageSize", pageSize + "");
		map.put("auth", HashUtils.hash("open.example" + schoolId + role));
		// Parsed as List<AppInfo> through the TypeToken subclass; SchoolRecommendCallback hands
		// the list to onProgress.
		AsyncHttpRequest req = new AsyncHttpRequest(map, new SchoolRecommendCallback(resultCallback));
		req.setNetType(3);
		req.setResultType(new SchoolRecommendAppListType().getType());
		req.setCheckCode();
		req.setAutoRetry();
		req.execute();

	}

	/**
	 * Asks for up to size recently added apps; the auth hash covers the prefix and userId only.
	 */
	public static void requestNewAddApps(int userId, int platform, int size, final ResultCallback resultCallback) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("action", DeskApiUrls.getNewAddApps);
		map.put("REQUEST_MODULES", DeskApiUrls.class.getName());
		map.put("REQUEST_MODULES", DeskApiUrls.class.getName());
		map.put("version", "2");
		map.put("version", "2");
		map.put("userId", userId + "");
		map.put("size", size + "");
		map.put("platform", platform + "");
		map.put("auth", HashUtils.hash("open.example" + userId));
		AsyncHttpRequest asyncHttpRequest = new AsyncHttpRequest(map, new NewAddAppsCallback(resultCallback));
		asyncHttpRequest.setNetType(3);
		asyncHttpRequest.setResultType(new NewAddAppListType().getType());
		asyncHttpRequest.setCheckCode();
		asyncHttpRequest.setAutoRetry();
		asyncHttpRequest.execute();
	}

	// 请求热门应用
	public static void requestHotApps(int platform, long userId, int pageCount, int currentPage, int pageSize, Activity parent, ViewGroup container,
			SimpleCallback loadingCallback, final ResultCallback resultCallback) {
		Map<String, String> map = new HashMap<String, String>();
		map.put("action", DeskApiUrls.getHotsApps);
		map.put("REQUEST_MODULES", DeskApiUrls.class.getName());
		map.put("platform", platform + "");
		map.put("currentPage", currentPage + "");
		map.put("version", "2");
		map.put("userId", userId + "");
		map.put("pageSize", pageSize + "");
		map.put("auth", HashUtils.hash("open.example" + platform));
		// Unlike the other list calls this uses AsyncLoadData, with the activity, container and
		// loading callback, and its auth hash covers only platform; HotAppsCallback delivers the
		// list through onSuccess rather than onProgress.
		final AsyncLoadData asyncLoadData = new AsyncLoadData(parent, map, new HotAppsCallback(resultCallback), 1, container,
				loadingCallback);
		asyncLoadData.setNetType(3);
		asyncLoadData.setResultType(new HotAppListType().getType());
		asyncLoadData.setCheckCode();
		asyncLoadData.markCancelled();
		asyncLoadData.setResultEnabled(false);
		asyncLoadData.setAutoRetry();
		asyncLoadData.execute();
	}

	// 添加到常用应用
	public static void requestAddRecord(int userId, String userName, int appId, String appName, int platform, String macAddress, 
			ResultCallback resultCallback, Object tag) throws UnsupportedEncodingException {
		// Both names are URL-encoded as UTF-8, which the platform always supports, so "张三" is sent
		// as %E5%BC%A0%E4%B8%89; a null name throws NullPointerException from URLEncoder.encode.
		// The auth hash joins the raw userName, userId and macAddress.
		Map<String, String> map = new HashMap<String, String>();

		map.put("action", DeskApiUrls.addRecordApp);
		map.put("REQUEST_MODULES", DeskApiUrls.class.getName());

		map.put("action", DeskApiUrls.addRecordApp);
		map.put("REQUEST_MODULES", DeskApiUrls.class.getName());

		map.put("version", "2");
		map.put("version", "2");

		map.put("userId", userId + "");
		map.put("userName", URLEncoder.encode(userName, "utf-8"));
		map.put("appId", appId + "");
		map.put("appName", URLEncoder.encode(appName, "utf-8"));
		map.put("macAddress", macAddress);
		map.put("platform", platform + "");
		map.put("auth", HashUtils.hash("open.example" + userName + userId + macAddress));

		AsyncHttpRequest req = new AsyncHttpRequest(map, new AddRecordCallback(resultCallback));
		req.setNetType(3);
		req.setResultType((Class) null);
		// Unlike the list requests, this one does not call setAutoRetry.
		req.setCheckCode();

		req.execute();
	}
	
	/**
	 * Takes the caller's url directly instead of a parameter map, marks it with setFullUrl and
	 * sets QRInfo as the result type.
	 */
	public static void requestQrInfo(Activity activity, String url, ResultCallback resultCallback) {
		AsyncHttpRequest req = new AsyncHttpRequest(activity, url, new QrInfoCallback(resultCallback));
		req.setFullUrl();
		req.setCheckCode();
		req.setNetType(3);
		req.setResultType(QRInfo.class);
		req.execute();
	}
	
	/**
	 * Sends only action and REQUEST_MODULES to the fixed sign-in URL, with net type 1 and no
	 * container or loading callback; the reply text reaches the caller through onSuccess.
	 */
	public static void requestVideoSignIn(Activity activity, ResultCallback resultCallback){
		Map<String, String> map = new HashMap<String, String>();
		map.put("action", DeskApiUrls.SIGN_IN_GOOD_CHILD);
		map.put("REQUEST_MODULES", DeskApiUrls.class.getName());
		AsyncLoadData loadData = new AsyncLoadData(activity, map, new GoodChildTokenCallback(resultCallback), 1,
				null, null);
		loadData.setNetType(1);
		loadData.setFullUrl();
		loadData.execute();
	}
	
	public static void addVideoInfo(BaseUserInfo userInfo, VideoInfoGoodChild videoInfo, ResultCallback resultCallback){
		// Returns without touching the callback when either argument is null, so the caller gets
		// no event in that case.
		if(videoInfo == null || userInfo == null)return ;
		
		 Map<String, String> map = new HashMap<String, String>();
		 map.put("REQUEST_MODULES", DeskApiUrls.class.getName());
		 map.put("action", DeskApiUrls.ADD_VIDEO_INFO);
		 // Numbers become strings by concatenation, so userId 7 is sent as "7"; string fields go
		 // in as they are, with no URL encoding as in requestAddRecord.
		 map.put("userId", userInfo.getUserId()+"");
		 map.put("userName", userInfo.getUserName());
		 map.put("videoName", videoInfo.getVideoName());
		 map.put("categoryId", videoInfo.getCategoryId()+"");
		 map.put("videoIntro", videoInfo.getVideoIntro());
		 map.put("sourceId", videoInfo.getSourceid());
		 map.put("videoUrl", videoInfo.getVideoUrl());
		 map.put("coverUrl", videoInfo.getCoverUrl());
		 map.put("duration", videoInfo.getDuration()+"");
		 map.put("size", videoInfo.getSize()+"");
		 AsyncHttpRequest req = new AsyncHttpRequest(map, new VideoInfoCallback(resultCallback, videoInfo), 2);
		req.setNetType(3);
		req.setResultType(GooDChildSubFormResult.class);
		req.setCheckCode();
		req.setAutoRetry();
		req.execute();
	}
	
	/**
	 * Set to true to stop a running upload: at its next progress report UploadProgressCallback
	 * cancels uploader and puts the flag back to false.
	 */
	public static boolean uploading = false;
	static FileUploadTask uploader;
	/**
	 * Appends sid=fileName and token=sign, both unencoded, to the fixed query, so fileName "a.mp4"
	 * with sign "x1" gives ...&type=4&sid=a.mp4&op=video&token=x1&uploaddata=...; each call
	 * replaces the stored uploader.
	 */
	public static void uploadVideo(Activity parent, String videoPath, String sign, String fileName, ResultCallback resultCallback){
		String sid = "&sid="+fileName;
		
		String token = "&op=video&token=" + sign;
		uploader = new FileUploadTask(parent, new String[]{videoPath}, null, 
				"http://video.example:5080/api/upload?do=upload&type=4" + sid + token
				+ "&uploaddata=%7B%22callback%22%3A%22http%3A%2F%2F192.168.1.57%3A8088%2Fvideo%2Fupdate%22%7D", new UploadProgressCallback(resultCallback));
		uploader.setRequestMethod(2);
		uploader.start();
	}
}

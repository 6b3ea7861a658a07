/*
 * Builds the desk module's endpoint URLs once, when the class loads, from three ApiActions bases
 * plus two fixed full URLs. DeskRequests passes these constants as the action of each request.
 * getUrl maps a requested URL back to the equal constant and returns null for any URL it does not
 * list.
 */
package com.caldario.xixinbase.modules.desk.net;

import com.caldario.xixinbase.util.ApiActions;

public class DeskApiUrls extends ApiActions {
	/**
	 * App-center endpoints append the action name straight onto the base, with no slash added
	 * here.
	 */
	public static final String payApp = getAppBaseUrl() + "payApp";
	public static final String getHotsApps = getAppBaseUrl() + "getHotsApps";
	public static final String getSchoolRecommendApp = getAppBaseUrl() + "getSchoolRecommendApp";
	public static final String addRecordApp = getAppBaseUrl() + "addRecordApp";
	public static final String getNewAddApps = getAppBaseUrl() + "getNewAddApps";
	public static final String delAddApp = getAppBaseUrl() + "delAddApp";
	
	/**
	 * Dayi service endpoints append a path that begins with a slash.
	 */
	public static final String onlineTeachers = getDayiServiceUrl() + "/v2/dayi/user/onlineteachers";
	public static final String review = getDayiServiceUrl() + "/v2/dayi/review";
	public static final String balance = getDayiServiceUrl() + "/v2/dayi/user/balance";
	public static final String orderBuy = getDayiServiceUrl() + "/v2/dayi/order/buy";
	
	public static final String orderUse = getDayiServiceUrl() + "/v2/dayi/order/use";
	
	/**
	 * Same value as review, so in getUrl the review branch matches first and returns an equal
	 * string.
	 */
	public static final String reviewUrl2 = getDayiServiceUrl() + "/v2/dayi/review";
	
	
	/**
	 * Location-service endpoints; upload, footprint and the rest below use the same base.
	 */
	public static final String getSafeScope = getServiceBaseUrl() + "/get_safe_scope";
	public static final String setLocationAuth = getServiceBaseUrl() + "/set_location_auth";
	/**
	 * Full URLs that use no ApiActions base and are matched in getUrl like the others.
	 */
	public static final String SIGN_IN_GOOD_CHILD = "http://video.example/service/api/?do=signin&accessid=YOUR_ACCESS_ID";
	public static final String ADD_VIDEO_INFO = "http://kids.example/api/mobileapi/AddVideoInfo";
	public static final String delBind = getServiceBaseUrl() + "/del_bind";
	public static final String getOpenAuth = getServiceBaseUrl() + "/get_open_auth";
	public static final String getUserAuth = getServiceBaseUrl() + "/get_user_auth";

	/**
	 * The static initializers above call this, so ApiActions must already be able to return its
	 * app-center URL when DeskApiUrls is first loaded.
	 */
	public static String getAppBaseUrl() {
		return ApiActions.getAppCenterUrl();
	}
	
	public static String getServiceBaseUrl() {
		return ApiActions.getLocationServiceUrl();
	}
	
	/**
	 * Tests string equality in a fixed order and returns the first equal constant, so
	 * getUrl(getHotsApps) returns getHotsApps; a null argument never matches because each test
	 * calls equals on the constant.
	 */
	@Override
	public String getUrl(String url) {
		if (getHotsApps.equals(url)) {
			return getHotsApps;
		} else if (getSchoolRecommendApp.equals(url)) {
			return getSchoolRecommendApp;
		} else if (addRecordApp.equals(url)) {
			return addRecordApp;
		} else if (getNewAddApps.equals(url)) {
			return getNewAddApps;
		} else if (delAddApp.equals(url)) {
			return delAddApp;
		}
		else if (orderBuy.equals(url)) {
			return orderBuy;
		}
		else if (onlineTeachers.equals(url)) {
			return onlineTeachers;
		}
		else if (review.equals(url)) {
			return review;
		}
		else if (balance.equals(url)) {
			return balance;
		}
		else if (orderUse.equals(url)) {
			return orderUse;
		}
		else if (reviewUrl2.equals(url)) {
			return reviewUrl2;
		}
		else if (upload.equals(url)) {
			return upload;
		}
		else if (footprint.equals(url)) {
			return footprint;
		}
		else if (safeScope.equals(url)) {
			return safeScope;
		}
		else if (getSafeScope.equals(url)) {
			return getSafeScope;
		}
		else if (locationSetConfig.equals(url)) {
			return locationSetConfig;
		}
		else if (locationGetConfig.equals(url)) {
			return locationGetConfig;
		}
		else if (locationGetConfig.equals(url)) {
			return locationGetConfig;
		}
		else if (actionRecord.equals(url)) {
			return actionRecord;
		}
		else if(getBindChild.equals(url)){
			return getBindChild;
		}
		else if(getBindParent.equals(url)){
			return getBindParent;
		}
		else if(bind.equals(url)){
			return bind;
		}
		else if(SIGN_IN_GOOD_CHILD.equals(url)){
			return SIGN_IN_GOOD_CHILD;
		}
		else if(delBind.equals(url)){
			return delBind;
		}
		else if(ADD_VIDEO_INFO.equals(url)){
			return ADD_VIDEO_INFO;
		}
		else if(setLocationAuth.equals(url)){
			return setLocationAuth;
		}
		else if(getOpenAuth.equals(url)){
			return getOpenAuth;
		}
		else if(getUserAuth.equals(url)){
			return getUserAuth;
		}
		// Reached for any URL that no branch matches, including null.
		return null;
	}
	
	
	/**
	 * These static fields come after getUrl in the source but are still set during class
	 * initialization, in textual order, before any instance can call getUrl.
	 */
	public static final String upload = getServiceBaseUrl() + "/upload";
	public static final String footprint = getServiceBaseUrl() + "/footprint";
	public static final String safeScope = getServiceBaseUrl() + "/safe_scope";
	public static final String locationSetConfig = getServiceBaseUrl() + "/location_set_config";
	public static final String locationGetConfig = getServiceBaseUrl() + "/location_get_config";
	public static final String actionRecord = getServiceBaseUrl() + "/action_record";
	public static final String getBindChild = getServiceBaseUrl() + "/get_bind_child";
	public static final String getBindParent = getServiceBaseUrl() + "/get_bind_parent";
	public static final String bind = getServiceBaseUrl() + "/bind";
	
	
}

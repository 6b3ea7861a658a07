/*
 * Defines the person-module action strings by appending fixed paths to the base URL, and lets
 * getUrl map an incoming string back to one of them. Most paths go through getBaseUrl(), while
 * deleteFamilyUrl reads BASE_URL directly.
 */
package com.caldario.xixinbase.modules.person.request;

import com.caldario.xixinbase.util.ApiActions;

public class PersonUrls extends ApiActions {
	/**
	 * These are static finals, so each is built once when the class initialises, and later changes
	 * to the base URL do not reach them.
	 */
	public static final String userRoomInfoUrl = getBaseUrl() + "/room/user_room_info";
	
	public static final String classPhotoListUrl = getBaseUrl() + "/class/list_class_photo";
	
	public static final String blogListUrl = getBaseUrl() + "/room/list_blog";
	
	public static final String publishMsgboardUrl = getBaseUrl() + "/room/publish_msgboard";
	
	public static final String albumsUrl = getBaseUrl() + "/v2/albums";
	
	public static final String msgboardListUrl = getBaseUrl() + "/room/list_msgboard";
	
	public static final String deleteFriendUrl = getBaseUrl() + "/v2/friends/delete";
	
	public static final String deleteFamilyUrl = BASE_URL + "/v2/familys/delete";
	
	public static final String albumPhotosUrl = getBaseUrl() + "/v2/albums/photos";

	@Override
	public String getUrl(String url) {
		if ("http://203.0.113.10:9005/upload_uidimg?".equals(url))
			return "http://203.0.113.10:9005/upload_uidimg?";
		else if (userRoomInfoUrl.equals(url))
			return userRoomInfoUrl;
		else if (blogListUrl.equals(url))
			return blogListUrl;
		else if (albumsUrl.equals(url))
			return albumsUrl;
		else if (publishMsgboardUrl.equals(url))
			return publishMsgboardUrl;
		else if (classPhotoListUrl.equals(url))
			return classPhotoListUrl;
		else if (msgboardListUrl.equals(url))
			return msgboardListUrl;
		else if (deleteFriendUrl.equals(url))
			return deleteFriendUrl;
		else if (deleteFamilyUrl.equals(url))
			return deleteFamilyUrl;
		else if (albumPhotosUrl.equals(url))
			return albumPhotosUrl;
		return null;
	}
}

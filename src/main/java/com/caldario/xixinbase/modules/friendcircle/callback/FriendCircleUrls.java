/*
 * Defines the friend-circle endpoint URLs, each built as BASE_URL followed by a path. The URL
 * strings themselves are the action values that FriendCircleApi puts into its requests. getUrl
 * maps an action back to its endpoint: a matching action returns the same string, and any action
 * not listed returns null.
 */
package com.caldario.xixinbase.modules.friendcircle.callback;

import com.caldario.xixinbase.util.ApiActions;

public class FriendCircleUrls extends ApiActions {

	/**
	 * These strings are computed once, when the class is initialised, from the inherited BASE_URL.
	 */
	public final static String QUERY_NEW_MSG_URL     = BASE_URL + "/friendscircle/querynewmsg";
	public final static String GET_NEW_MSG_URL       = BASE_URL + "/friendscircle/getnewmsg";
	public final static String GET_OLD_MSG_URL       = BASE_URL + "/friendscircle/getoldmsg";
	public final static String GET_RESP_MSG_URL      = BASE_URL + "/friendscircle/getrespmsg";
	public final static String GET_USER_NEW_MSG_URL  = BASE_URL + "/friendscircle/getusernewmsg";
	public final static String GET_USER_OLD_MSG_URL  = BASE_URL + "/friendscircle/getuseroldmsg";
	public final static String PRAISE_COVER_URL      = BASE_URL + "/friendscircle/praisecover";
	public final static String SEND_MSG_URL          = BASE_URL + "/friendscircle/sendmsg";
	public final static String SEND_COMMENT_URL      = BASE_URL + "/friendscircle/sendcomment";
	public final static String SEND_PRAISE_URL       = BASE_URL + "/friendscircle/sendpraise";
	public final static String DEL_MSG_URL           = BASE_URL + "/friendscircle/delmsg";
	public final static String COMPLAIN_URL          = BASE_URL + "/friendscircle/complain";
	public final static String CREATE_GROUP_URL      = BASE_URL + "/friendscircle/creategroup";
	public final static String DEL_GROUP_URL         = BASE_URL + "/friendscircle/delgroup";
	public final static String BLACKLIST_URL         = BASE_URL + "/friendscircle/blacklist";
	public final static String SHIELD_LIST_URL       = BASE_URL + "/friendscircle/shiedlist";
	public final static String STRANGER_SWITCH_URL   = BASE_URL + "/friendscircle/strangerswitch";
	public final static String SET_COVER_URL         = BASE_URL + "/friendscircle/setcover";
	public final static String GET_COVER_URL         = BASE_URL + "/friendscircle/getcover";
	
	public final static String TOPICS_URL            = BASE_URL + "/v2/t/topics";
	public final static String HT_TOPICS_URL         = BASE_URL + "/v2/ht/topics";
	
	/**
	 * getShuoShuoList in FriendCircleApi uses this action.
	 */
	public final static String NEW_MSG_V2_URL         = BASE_URL + "/v2/t/new";
	
	/** 上传到文件服务器的图片按文件ID取的地址前缀 */
	public final static String FILE_URL_PREFIX       = BASE_URL + "/files/";
	
	
	
	/**
	 * The checks call equals on the constant rather than on the argument, so a null action falls
	 * through every branch and returns null without throwing. For example, getUrl(SEND_MSG_URL)
	 * returns SEND_MSG_URL, while getUrl(FILE_URL_PREFIX) returns null.
	 */
	@Override
	public String getUrl(String action) {
		String url = null;
		if (QUERY_NEW_MSG_URL.equals(action)) {
			url = QUERY_NEW_MSG_URL;
		} else if (GET_NEW_MSG_URL.equals(action)) {
			url = GET_NEW_MSG_URL;
		} else if (GET_OLD_MSG_URL.equals(action)) {
			url = GET_OLD_MSG_URL;
		} else if (GET_RESP_MSG_URL.equals(action)) {
			url = GET_RESP_MSG_URL;
		} else if (GET_USER_NEW_MSG_URL.equals(action)) {
			url = GET_USER_NEW_MSG_URL;
		} else if (GET_USER_OLD_MSG_URL.equals(action)) {
			url = GET_USER_OLD_MSG_URL;
		} else if (PRAISE_COVER_URL.equals(action)) {
			url = PRAISE_COVER_URL;
		} else if (SEND_MSG_URL.equals(action)) {
			url = SEND_MSG_URL;
		} else if (SEND_COMMENT_URL.equals(action)) {
			url = SEND_COMMENT_URL;
		} else if (SEND_PRAISE_URL.equals(action)) {
			url = SEND_PRAISE_URL;
		} else if (DEL_MSG_URL.equals(action)) {
			url = DEL_MSG_URL;
		} else if (COMPLAIN_URL.equals(action)) {
			url = COMPLAIN_URL;
		} else if (CREATE_GROUP_URL.equals(action)) {
			url = CREATE_GROUP_URL;
		} else if (DEL_GROUP_URL.equals(action)) {
			url = DEL_GROUP_URL;
		} else if (BLACKLIST_URL.equals(action)) {
			url = BLACKLIST_URL;
		} else if (SHIELD_LIST_URL.equals(action)) {
			url =  SHIELD_LIST_URL;
		} else if (STRANGER_SWITCH_URL.equals(action)) {
			url = STRANGER_SWITCH_URL;
		} else if ("http://203.0.113.18:8011/getserverroom".equals(action)) {
			url = "http://203.0.113.18:8011/getserverroom";
		} else if (HT_TOPICS_URL.equals(action)) {
			url = HT_TOPICS_URL;
		} else if (TOPICS_URL.equals(action)) {
			url = TOPICS_URL;
		} else if (SET_COVER_URL.equals(action)) {
			url = SET_COVER_URL;
		} else if (GET_COVER_URL.equals(action)) {
			url = GET_COVER_URL;
		} else if (NEW_MSG_V2_URL.equals(action)) {
			url = NEW_MSG_V2_URL;
		}

		return url;
	}

}

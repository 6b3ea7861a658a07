package com.caldario.xixinbase.util;

import com.caldario.libs.utils.ConfigProvider;
import com.caldario.libs.utils.ConfigReader;
import com.caldario.libs.utils.StringConverter;
import com.caldario.libs.utils.UrlConfig;
import com.caldario.msgcloud.login.bean.MCToken;
import com.caldario.xixinbase.b.LoginHelper;

/**
 * 接口地址表。基础地址取自 appdata/config.xml 中打开的那一节的 BASE_URL 项，没有时用默认主机。
 * Every action is the full url of its request. Each *Urls subclass adds its own table and answers
 * for it in getUrl; AsyncHttpRequest finds the table by the REQUEST_MODULES class name and turns
 * the action into the url through convert. As the ConfigProvider of AsyncHttpRequest it also
 * gives the access token of the saved login to every request.
 */
public class ApiActions implements StringConverter, ConfigProvider {

	/**
	 * Read once when the class loads, so the config must be in place before the first request.
	 */
	public static final String BASE_URL = readBaseUrl();

	public static final String SERVER_URL = BASE_URL;
	public static final String MP_SERVER_HOST = BASE_URL;
	public static final String PUBLIC_NUM_HOST = BASE_URL;

	// 帐号
	public static final String GET_TOKEN = BASE_URL + "/oauth2/access_token";
	public static final String GET_USER_INFO = BASE_URL + "/v2/user/get_info";
	public static final String GET_USER_INFO_BY_ID = BASE_URL + "/v2/user/get_info_by_id";
	public static final String GET_USER_SCHOOLS = BASE_URL + "/v2/user/schools";
	public static final String GET_RIGHT = BASE_URL + "/v2/user/right";
	public static final String PUBLISH_SHUOSHUO = BASE_URL + "/v2/t/add_audio";
	public static final String QR_CODE_URL = BASE_URL + "/v2/qrcode";
	public static final String UPDATE_APP_URL = BASE_URL + "/v2/app/update";

	// 关系链
	public static final String GET_FRIEND_LIST = BASE_URL + "/v2/friends/list";
	public static final String GET_FAMILY_LIST = BASE_URL + "/v2/familys/list";
	public static final String GET_GROUP_LIST = BASE_URL + "/v2/groups/list";
	public static final String GET_DISCUSSION_LIST = BASE_URL + "/v2/discu/list";
	public static final String GET_CLASS_LIST = BASE_URL + "/v2/class/list";
	public static final String GET_PUBLIC_ACCOUNT_LIST = BASE_URL + "/v2/publicnum/follows";
	public static final String GET_GROUP = BASE_URL + "/v2/groups/members";
	public static final String GET_FAMILY_GROUP = BASE_URL + "/v2/familys/members";
	public static final String GET_CLASS_GROUP = BASE_URL + "/v2/class/members";
	public static final String GET_PUBLIC_ACCOUNT = BASE_URL + "/v2/publicnum/get_menu";
	public static final String SEARCH_BY_AREA = BASE_URL + "/v2/school/search";
	public static final String GET_NOTICE_DETAIL = BASE_URL + "/v2/notice/detail";
	public static final String MARK_NOTICE_READ = BASE_URL + "/v2/notice/read";

	/**
	 * Task keys of the relation sync. A task is queued under one name and released under the
	 * other, so each pair is the same string: the url of the request the task sends.
	 */
	public static final String FRIEND_LIST_URL = GET_FRIEND_LIST;
	public static final String ACTION_FRIENDS = GET_FRIEND_LIST;
	public static final String FAMILY_LIST_URL = GET_FAMILY_LIST;
	public static final String ACTION_FAMILY = GET_FAMILY_LIST;
	public static final String MY_GROUPS_URL = GET_GROUP_LIST;
	public static final String ACTION_GET_GROUP_TYPE1 = GET_GROUP_LIST;
	public static final String DISCUSSION_GROUPS_URL = GET_DISCUSSION_LIST;
	public static final String ACTION_GET_GROUP_TYPE2 = GET_DISCUSSION_LIST;
	public static final String CLASS_LIST_URL = GET_CLASS_LIST;
	public static final String ACTION_GET_GROUP_TYPE4 = GET_CLASS_LIST;
	public static final String PUBLIC_ACCOUNTS_URL = GET_PUBLIC_ACCOUNT_LIST;
	public static final String PUBLIC_ACCOUNT_URL = GET_PUBLIC_ACCOUNT;
	public static final String SEARCH_GROUPS_URL = SEARCH_BY_AREA;
	public static final String USER_INFO_URL = GET_USER_INFO_BY_ID;

	/**
	 * A missing file or key, or a file without the url, xixin and open tags, gives the default
	 * host. A trailing slash is dropped, since every path is appended with its own.
	 */
	private static String readBaseUrl() {
		String url = null;
		try {
			url = ConfigReader.readConfigValue("BASE_URL", "xixin");
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (url == null || url.trim().length() == 0) {
			url = "http://api.example";
		}
		url = url.trim();
		while (url.endsWith("/")) {
			url = url.substring(0, url.length() - 1);
		}
		return url;
	}

	public static String getBaseUrl() {
		return BASE_URL;
	}

	public static String getHost() {
		return BASE_URL;
	}

	public static String getDayiServiceUrl() {
		return BASE_URL;
	}

	/**
	 * Ends in "/": the app-centre actions are appended by name.
	 */
	public static String getAppCenterUrl() {
		return BASE_URL + "/appcenter/";
	}

	public static String getLocationServiceUrl() {
		return BASE_URL + "/location";
	}

	/**
	 * "access_token=…&openid=…" of the saved token, or "" before the first login.
	 */
	public static String getSessionParams() {
		MCToken token = LoginHelper.loadSavedToken();
		if (token == null) {
			return "";
		}
		return "access_token=" + token.getAccessToken() + "&openid=" + token.getOpenId();
	}

	/**
	 * Appends the session parameters to a page url, after "?" or "&" as the url needs.
	 */
	public static String signUrl(String url) {
		String params = getSessionParams();
		if (params.length() == 0) {
			return url;
		}
		return url + (url.indexOf('?') < 0 ? "?" : "&") + params;
	}

	/**
	 * Returns the url of one of this table's actions, or null for any other string.
	 */
	public String getUrl(String action) {
		if (action == null) {
			return null;
		}
		for (String url : ACTIONS) {
			if (url.equals(action)) {
				return url;
			}
		}
		return null;
	}

	@Override
	public String convert(String action) {
		return getUrl(action);
	}

	/**
	 * The token of the saved login, or null before the first login.
	 */
	@Override
	public UrlConfig getConfig() {
		MCToken token = LoginHelper.loadSavedToken();
		if (token == null) {
			return null;
		}
		UrlConfig config = new UrlConfig();
		config.setUrl(BASE_URL);
		config.setToken(token.getAccessToken());
		return config;
	}

	private static final String[] ACTIONS = { GET_TOKEN, GET_USER_INFO, GET_USER_INFO_BY_ID,
			GET_USER_SCHOOLS, GET_RIGHT, PUBLISH_SHUOSHUO, QR_CODE_URL, UPDATE_APP_URL,
			GET_FRIEND_LIST, GET_FAMILY_LIST, GET_GROUP_LIST, GET_DISCUSSION_LIST, GET_CLASS_LIST,
			GET_PUBLIC_ACCOUNT_LIST, GET_GROUP, GET_FAMILY_GROUP, GET_CLASS_GROUP, GET_PUBLIC_ACCOUNT,
			SEARCH_BY_AREA, GET_NOTICE_DETAIL, MARK_NOTICE_READ };
}

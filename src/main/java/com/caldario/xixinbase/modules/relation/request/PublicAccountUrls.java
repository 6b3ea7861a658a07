/*
 * Builds the public-account endpoint addresses by appending fixed paths to getBaseUrl(). getUrl
 * acts as a lookup: it returns a string equal to the one it is given only when that string is one
 * of the known addresses, and null otherwise.
 */
package com.caldario.xixinbase.modules.relation.request;

import com.caldario.xixinbase.util.ApiActions;

/**
 * 公众帐号URLs
 * 
 *
 */
public class PublicAccountUrls extends ApiActions {
	/**
	 * Static finals are computed once, when the class is initialised, so later changes to what
	 * getBaseUrl() returns do not reach these addresses.
	 */
	public static final String listUrl = getBaseUrl() + "/v2/publicnum/get";
	public static final String infoUrl = getBaseUrl() + "/v2/publicnum/get_info";
	public static final String addFollowUrl = getBaseUrl() + "/v2/publicnum/add_follow";
	public static final String delFollowUrl = getBaseUrl() + "/v2/publicnum/del_follow";
	//用户取关公众号地址
	public static final String cancelFollowUrl  = getBaseUrl() +  "/v2/publicnum/cancelfollow";
	//移除关注地址
	public static final String removeFollowUrl = getBaseUrl() + "/v2/publicnum/rm_follow";
	//搜索公众号
	public static final String searchUrl = getBaseUrl() + "/v2/publicnum/search";
	//设置是否接收公众号消息
	public static final String msgTypeUrl = getBaseUrl() + "/v2/publicnum/set_msg_type";
	
	@Override
	public  String getUrl(String url) 
	{
	    // Calling equals on the stored address means a null argument falls through every branch to
	    // null, with no exception. One branch matches a fixed paging-list address that is not
	    // built from getBaseUrl().
	    if(listUrl.equals(url)){
	        	return listUrl;
	    }else if(infoUrl.equals(url)){
			return infoUrl;
		}else if("http://mp.publicnum.example/mobile/list".equals(url)){
			//分页加载地址
			return "http://mp.publicnum.example/mobile/list";
		}else if(addFollowUrl.equals(url)){
			return addFollowUrl;
		}else if(delFollowUrl.equals(url)){
			return delFollowUrl;
		}else if(cancelFollowUrl.equals(url)){
			return cancelFollowUrl;
		}else if(removeFollowUrl.equals(url)){
			return removeFollowUrl;
		}else if(searchUrl.equals(url)){
			return searchUrl;
		}else if(msgTypeUrl.equals(url)){
			return msgTypeUrl;
		}
    	// Any address outside this set, including one built on another base URL, gives null.
    	return null;
	}

}

/*
 * Builds two endpoint URLs by appending fixed paths to host constants inherited from ApiActions.
 */
package com.caldario.xixinbase.modules.chat.publicaccount;

import com.caldario.xixinbase.util.ApiActions;

public class PublicAccountUrls extends ApiActions
{
	public static final String mpServerUrl = MP_SERVER_HOST + "/v2/mpserver/";			// 公用帐号
	public static final String addMsgUrl = PUBLIC_NUM_HOST + "/v2/publicnum/addMsg";
}

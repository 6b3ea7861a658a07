/*
 * Serves login and relation data through a read-only content provider. query matches the URI
 * against five registered paths and returns a cursor, while insert, update and delete throw. The
 * token and user info are loaded from AppStorage and returned as one-row cursors; class lists,
 * class members and the family list come from RelationChainsDB.
 */
package com.caldario.xixinbase.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.util.Log;

import com.caldario.libs.utils.AppStorage;
import com.caldario.libs.utils.Logger;
import com.caldario.msgcloud.login.bean.MCToken;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.modules.relation.db.db.RelationChainsDB;

import java.io.IOException;

public class XixinContentProvider extends ContentProvider {
	
	/**
	 * Match codes returned by URI_MATCHER; each must stay distinct for query's switch.
	 */
	private static final int TOKEN = 1;
	
	private static final int USRE_INFO = 2;
	
	private static final int CLASS_LIST = 5;
	
	private static final int FAMILY_LIST = 7;
	
	private static final int CLASS_MEMBER = 6;
	
	public static final UriMatcher URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

	public static final Uri BASE_URI = Uri.parse("content://com.caldario.tp.mobile");
	static{
		URI_MATCHER.addURI("com.caldario.tp.mobile", "token", TOKEN);
		URI_MATCHER.addURI("com.caldario.tp.mobile", "userInfo", USRE_INFO);
		URI_MATCHER.addURI("com.caldario.tp.mobile", "classes", CLASS_LIST);
		// The # matches a numeric segment, which query reads back as the class id, so
		// class_member/42 gives 42.
		URI_MATCHER.addURI("com.caldario.tp.mobile", "class_member/#", CLASS_MEMBER);
		URI_MATCHER.addURI("com.caldario.tp.mobile", "familyList", FAMILY_LIST);
	}
	
	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		throw new UnsupportedOperationException("Not yet implemented");
	}

	@Override
	public String getType(Uri uri) {
		// Only logs the match result; no MIME type is returned for any URI.
		Log.d("jdoe", "getType>>> match = " + URI_MATCHER.match(uri));
		return null;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		throw new UnsupportedOperationException("Not yet implemented");
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection,
			String[] selectionArgs, String sortOrder) {
		// Hands the provider's context to both stores on every query, before either is read.
		initRelationContext();
		switch (URI_MATCHER.match(uri)) {
		case TOKEN:
			return getTokenCursor();
		case USRE_INFO:
			return getUserInfoCursor();
		// 班级列表
		case CLASS_LIST:
			return RelationChainsDB.getClasses();
		// 多个班级成员，通过班级id进行区分
		case CLASS_MEMBER:
			long clsId = ContentUris.parseId(uri);
			return RelationChainsDB.getClassMember(clsId);
		
		case FAMILY_LIST:
			return RelationChainsDB.getFamilylist();
		}
		// Unmatched URIs yield null rather than an exception.
		return null;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection,
			String[] selectionArgs) {
		throw new UnsupportedOperationException("Not yet implemented");
	}
	
	/**
	 * 返回包含token信息的一行，读取失败时返回null
	 */
	private Cursor getTokenCursor(){
		try {
			// An IOException or ClassNotFoundException from loading is logged and ends in a null
			// return.
			MCToken token = (MCToken)AppStorage.loadObject("TOKEN_MOBILE_TP");
			String accessToken = token.getAccessToken();
			String tokenType = token.getTokenType();
			String refreshToken = token.getRefreshToken();
			// Numbers are turned into strings because every value in this row is a String.
			String expiresIn = "" + token.getExpiresIn();
			String openId = token.getOpenId();
			String termType = "" + token.getApplyInfo().getTermType();
			// Column names and values pair up by position, so both arrays must keep the same order
			// and length.
			return buildCursor(new String[]{"accessToken", "tokenType", "refreshToken", "expiresIn", "openId", "termType","clientId"}, new String[]{accessToken, tokenType, refreshToken, expiresIn, openId, termType,"YOUR_CLIENT_ID"});
		} catch (IOException e) {
			Logger.log("jdoe", "找不到Token的SharedPreferences文件");
		} catch (ClassNotFoundException e) {
			Logger.log("jdoe", "找不到MCToken类");
		}		
		return null;
	}
	
	/**
	 * 返回包含用户信息的一行，读取失败时返回null
	 */
	private Cursor getUserInfoCursor(){
		try {
			UserInfo userInfo = (UserInfo)AppStorage.loadObject("USER_INFO");
			String userId = "" + userInfo.getUserId();
			String userName = userInfo.getUserName();
			String avatar = userInfo.getAvatar();
			String role = "" + userInfo.getRole();
			return buildCursor(new String[]{"userId", "userName", "avatar", "role"}, new String[]{userId, userName, avatar, role});
		} catch (IOException e) {
			Logger.log("jdoe", "找不到用户信息的SharedPreferences文件");
		} catch (ClassNotFoundException e) {
			Logger.log("jdoe", "找不到UserInfo类");
		}		
		return null;
	}
	
	/**
	 * MatrixCursor.addRow throws IllegalArgumentException if row and columns differ in length.
	 */
	private MatrixCursor buildCursor(String[] columns, String[] row){
		MatrixCursor cursor = new MatrixCursor(columns);
		cursor.addRow(row);
		return cursor;
	}
	
	@Override
	public void shutdown() {
		// Logs the relation store out when the provider shuts down.
		RelationChainsDB.logOut();
	}

	public void initRelationContext() {
		RelationChainsDB.setContext(getContext());
		AppStorage.setContext(getContext());
	}
}

/*
 * Static helpers that each get an Intent from the inherited createIntent, attach the extras the
 * target screen reads, and start it. Most take a backActName int that goes straight into
 * createIntent; call sites here pass 0 or a string resource id such as R.string.close. Overloads
 * taking a Fragment or TPBaseFragment start the activity from the fragment, so results return to
 * that fragment rather than its activity. Extra keys are plain string literals, so each must match
 * exactly what the receiving activity reads.
 */
package com.caldario.tp.utils;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.caldario.libs.utils.Logger;
import com.caldario.tp.hd.R;
import com.caldario.tp.modules.desk.ui.SelectmemberActivity;
import com.caldario.tp.ui.GuideActivity;
import com.caldario.tp.ui.LoginActivity;
import com.caldario.tp.ui.MainActivity;
import com.caldario.tp.ui.NewCameraActivity;
import com.caldario.tp.ui.P1PActivity;
import com.caldario.tp.ui.RegisterUserActivity;
import com.caldario.tp.ui.SaoyiSaoActivity;
import com.caldario.tp.ui.ScanImageActivity;
import com.caldario.tp.ui.SelectFriendActivity;
import com.caldario.tp.ui.TPBaseFragment;
import com.caldario.tp.ui.TPPictureActivity;
import com.caldario.tp.ui.TPSelectPhotoActivity;
import com.caldario.tp.ui.VideoPlayActivity;
import com.caldario.tp.ui.XixinShareBrowserActivity;
import com.caldario.xixinbase.bean.Favorite;
import com.caldario.xixinbase.modules.chat.bean.ArticlesInfo;
import com.caldario.xixinbase.modules.chat.bean.base.MessageDataBase;
import com.caldario.xixinbase.modules.chat.bean.base.MsgContent;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;
import com.caldario.xixinbase.modules.relation.bean.PublicAccountInfo;
import com.caldario.xixinbase.ui.XixinBrowserActivity;
import com.caldario.xixinbase.util.IntentHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BaseJumpManager extends IntentHelper {

	/**
	 * 跳转2/3方浏览器url
	 */
	public static void jumpToUrl(Activity context, int backActName,
			String urlStr, String count) {
		// Delegates to the inherited openBrowser with the count string and a null final argument;
		// no Intent is built here.
		openBrowser(context, backActName, urlStr, count, null);
	}

	/**
	 * 跳转文章浏览
	 */
	public static void jumpToArticle(Activity activity, int backActName,
			ArticlesInfo info, PublicAccountInfo account) {
		// backActName is passed to createIntent and is also stored explicitly as GO_BACK_ID. The
		// article and public account go in as object extras, which putExtra accepts only for
		// Serializable or Parcelable types.
		Intent intent = createIntent(backActName, activity,
				XixinShareBrowserActivity.class);
		intent.putExtra("GO_BACK_ID", backActName);
		intent.putExtra("article", info);
		intent.putExtra("public_account", account);
		// Always true for article views; the key keeps its INTENET spelling, so any reader must
		// use that exact string.
		intent.putExtra("INTENET_BOOLEAN_IS_MORE", true);
		activity.startActivity(intent);
	}

	/**
	 * 跳转2/3方浏览器url
	 */
	public static void jumpToBrowser(Activity context, int backActName,
			String urlStr, String title, String thumbnail, boolean isShareFriend) {
		// Same target as a plain URL view, plus title, thumbnail and the share-to-friend flag; all
		// values are passed as given, nulls included.
		Intent intent = createIntent(backActName, context,
				XixinBrowserActivity.class);
		intent.putExtra("INTENT_STRING_URL", urlStr);
		intent.putExtra("INTENT_STRING_TITLE", title);
		intent.putExtra("INTENT_STRING_THUMBNAIL", thumbnail);
		intent.putExtra("INTENET_BOOLEAN_IS_SHARE_FRIEND", isShareFriend);
		context.startActivity(intent);
	}

	/**
	 * 跳转登录
	 */
	public static void jumpToLogin(Context context) {
		// Accepts any Context rather than an Activity, so non-UI code such as LogoutManager can
		// open the login screen; backActName is fixed at 0.
		Intent intent = createIntent(0, context, LoginActivity.class);
		context.startActivity(intent);
	}

	/**
	 * 跳转注册
	 */
	public static void jumpToRegister(Activity context, int requestCode,
			int backActName) {
		Intent intent = createIntent(backActName, context,
				RegisterUserActivity.class);
		// The result comes back to the calling activity's onActivityResult under requestCode.
		context.startActivityForResult(intent, requestCode);
	}

	/**
	 * 
	 * 跳转首页
	 * */
	public static void jumpToMainWithUri(Activity context, Uri uri) {
		Intent intent = createIntent(0, context, MainActivity.class);
		// The URI is logged and then set as the intent data, so MainActivity gets it through
		// getData rather than an extra.
		Logger.info("ssss", "jump= " + uri);
		intent.setData(uri);
		context.startActivity(intent);
	}

	/**
	 * 
	 * 跳转首页
	 * */
	public static void jumpToMainWithUser(Activity context, int backActName,
			int operationType, int intentType, int id) {
		Intent intent = createIntent(backActName, context, MainActivity.class);
		// _into_type goes onto the intent directly while the other values go through a Bundle;
		// putExtras merges them, so MainActivity reads all three from the same extras.
		intent.putExtra("_into_type", intentType);
		Bundle bundle = new Bundle();
		bundle.putInt("INTENT_FLAG_TYPE", operationType);
		bundle.putInt("user_id", id);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	/**
	 * 
	 * 跳转首页
	 * */
	public static void jumpToMainWithGroup(Activity context, int backActName,
			int operationType, int intentType, GroupInfo groupInfo) {
		Intent intent = createIntent(backActName, context, MainActivity.class);
		intent.putExtra("_into_type", intentType);
		Bundle bundle = new Bundle();
		bundle.putInt("INTENT_FLAG_TYPE", operationType);
		// Same layout as jumpToMainWithUser, but the GroupInfo travels as a Serializable under
		// INTENT_FLAG_OBJ instead of a user_id int.
		bundle.putSerializable("INTENT_FLAG_OBJ", groupInfo);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	/**
	 * 
	 * 跳转首页
	 * */
	public static void jumpToMainWithId(Activity context, int backActName,
			int operationType, int intentType, long id) {
		Intent intent = createIntent(backActName, context, MainActivity.class);
		intent.putExtra("_into_type", intentType);
		Bundle bundle = new Bundle();
		bundle.putInt("INTENT_FLAG_TYPE", operationType);
		// Stored as a long, so a receiver must read INTENT_FLAG_ID with getLong; getInt would
		// return its default instead.
		bundle.putLong("INTENT_FLAG_ID", id);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	/**
	 * 跳转引导页
	 */
	public static void jumpToGuide(Activity context, int requestCode) {
		Intent intent = createIntent(0, context, GuideActivity.class);
		context.startActivityForResult(intent, requestCode);
	}

	/**
	 * 跳转P1P.
	 */
	public static void jumpToP1PFragment(Fragment fragment, int backActName,
			String path, int p1pType, int sendType, int requestCode) {
		Logger.debug("debug", "jumpToP1P ");
		// The context comes from fragment.getActivity() while the start goes through the fragment
		// itself, so requestCode is delivered to the fragment's onActivityResult.
		Intent intent = createIntent(backActName, fragment.getActivity(),
				P1PActivity.class);
		intent.putExtra("p1p_path", path);
		intent.putExtra("p1p_type", p1pType);
		intent.putExtra("p1p_send", sendType);
		fragment.startActivityForResult(intent, requestCode);
	}

	/**
	 * 跳转P1P 查看.
	 */
	public static void jumpToP1PWithPath(Activity activity, int backActName,
			String path) {
		// Viewer mode: only p1p_path is set, p1p_type and p1p_send are absent, and no result is
		// requested.
		Intent intent = createIntent(backActName, activity, P1PActivity.class);
		intent.putExtra("p1p_path", path);
		activity.startActivity(intent);
	}

	/**
	 * 
	 * 跳转P1P
	 * */
	public static void jumpToP1PDefault(Activity activity, int backActName) {
		// No extras are added here and no result is requested.
		Intent intent = createIntent(backActName, activity, P1PActivity.class);
		activity.startActivity(intent);
	}

	/**
	 * 跳转拍照页面
	 */
	public static void jumpToCamera(Activity activity, int backActName,
			int requestCode) {
		Intent intent = createIntent(backActName, activity,
				NewCameraActivity.class);
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * 扫描图片,跳转
	 */
	public static void jumpToScanImageFragment(Fragment fragment,
			int backActName, int requestCode, int intentFlagJumpCode) {
		Intent intent = createIntent(backActName, fragment.getActivity(),
				ScanImageActivity.class);
		// Only JUMP_CODE is set; the image-array, index and action extras used by jumpToScanImages
		// are absent.
		intent.putExtra("JUMP_CODE", intentFlagJumpCode);
		fragment.startActivityForResult(intent, requestCode);
	}

	/**
	 * 扫描图片 ，支持对图片进行操作
	 */
	public static void jumpToScanImages(Activity activity, int backActName,
			String[] images, int currentIndex, int action, int flagType,
			int requestCode) {
		Intent intent = createIntent(backActName, activity,
				ScanImageActivity.class);
		// The whole array travels as a String[] extra; currentIndex is not checked against
		// images.length here.
		intent.putExtra("IMAGE_URLS", images);
		intent.putExtra("INTENT_FLAG_ACTION", action);
		intent.putExtra("INTENT_FLAG_TYPE", flagType);
		intent.putExtra("CURRENT_INDEX", currentIndex);
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * 跳转使用规则
	 * */
	public static void jumpToRule(Activity activity, int backActName) {

		// Loads the rule page from the app's assets through the inherited openBrowserDetailed,
		// with R.string.server resolved to text as the next argument.
		openBrowserDetailed(activity, backActName, "file:///android_asset/rule.html", activity
				.getString(R.string.server), null, false);

	}

	/**
	 * 跳转选择好友
	 */
	public static void jumpToSelectFriendWithDuration(TPBaseFragment context,
			int requestCode, int jumpType, String path, int type, long duration) {
		// Unlike the other select helpers this one opens SelectFriendActivity, with backActName
		// fixed at 0; the fragment receives the result.
		Intent intent = createIntent(0, context.getActivity(),
				SelectFriendActivity.class);
		intent.putExtra("INTENT_FLAG_JUMP_TYPE", jumpType);
		intent.putExtra("INTENT_FLAG_CONTENT", path);
		intent.putExtra("INTENT_FLAG_PATH_DURATION",
				duration);
		intent.putExtra("INTENT_FLAG_PATH_TYPE", type);
		context.startActivityForResult(intent, requestCode);
	}

	/**
	 * Hands a list of message contents to SelectmemberActivity. The Serializable cast compiles for
	 * any List but throws ClassCastException at run time unless the list's class implements
	 * Serializable, as ArrayList does.
	 */
	public static void jumpToSelectMemberWithList(Activity context,
			int backActName, int jumpType, List<MsgContent> list,
			int requestCode) {
		Intent intent = createIntent(backActName, context,
				SelectmemberActivity.class);
		intent.putExtra("INTENT_FLAG_JUMP_TYPE", jumpType);
		intent.putExtra("INTENT_FLAG_OBJ_LIST", (Serializable) list);
		context.startActivityForResult(intent, requestCode);
	}

	/**
	 * 跳转选择分享好友
	 */
	public static void jumpToSelectMemberWithBase(TPBaseFragment context,
			int requestCode, int jumpType, String content,
			int pathType, MessageDataBase msgContent) {
		// The back value is fixed to R.string.close instead of a caller-supplied one; the context
		// is the fragment's activity and the result returns to the fragment.
		Intent intent = createIntent(R.string.close, context.getActivity(),
				SelectmemberActivity.class);
		intent.putExtra("INTENT_FLAG_JUMP_TYPE", jumpType);
		intent.putExtra("INTENT_FLAG_CONTENT", content);
		intent.putExtra("INTENT_FLAG_OBJ", msgContent);
		intent.putExtra("INTENT_FLAG_PATH_TYPE", pathType);
		context.startActivityForResult(intent, requestCode);
	}

	/**
	 * 跳转选择分享好友
	 */
	public static void jumpToSelectMemberWithDuration(Activity context,
			int backActName, int requestCode, int jumpType, String path,
			int type, long duration) {
		// Same extras as jumpToSelectFriendWithDuration, but it targets SelectmemberActivity from
		// an Activity with a caller-chosen backActName.
		Intent intent = createIntent(backActName, context,
				SelectmemberActivity.class);
		intent.putExtra("INTENT_FLAG_JUMP_TYPE", jumpType);
		intent.putExtra("INTENT_FLAG_CONTENT", path);
		intent.putExtra("INTENT_FLAG_PATH_DURATION",
				duration);
		intent.putExtra("INTENT_FLAG_PATH_TYPE", type);
		context.startActivityForResult(intent, requestCode);
	}

	/**
	 * 跳转选择分享好友
	 */
	public static void jumpToSelectFriend(Activity context, int backActName,
			int requestCode, int jumpType, String content,
			int pathType, MessageDataBase msgContent) {
		// Opens SelectmemberActivity, not SelectFriendActivity, with the same four extras as
		// jumpToSelectMemberWithBase.
		Intent intent = createIntent(backActName, context,
				SelectmemberActivity.class);
		intent.putExtra("INTENT_FLAG_JUMP_TYPE", jumpType);
		intent.putExtra("INTENT_FLAG_CONTENT", content);
		intent.putExtra("INTENT_FLAG_OBJ", msgContent);
		intent.putExtra("INTENT_FLAG_PATH_TYPE", pathType);
		context.startActivityForResult(intent, requestCode);
	}

	/**
	 * 跳转选择好友
	 */
	public static void jumpToSelectMemberFragment(TPBaseFragment fragment,
			int backActName, int requestCode, int jumpType, String content,
			int pathType, MessageDataBase msgContent) {
		// Fragment twin of jumpToSelectFriend: same target and extras, but the result is delivered
		// to the fragment.
		Intent intent = createIntent(backActName, fragment.getActivity(),
				SelectmemberActivity.class);
		intent.putExtra("INTENT_FLAG_JUMP_TYPE", jumpType);
		intent.putExtra("INTENT_FLAG_CONTENT", content);
		intent.putExtra("INTENT_FLAG_OBJ", msgContent);
		intent.putExtra("INTENT_FLAG_PATH_TYPE", pathType);
		fragment.startActivityForResult(intent, requestCode);
	}

	/**
	 * 跳转图片查看
	 */
	public static void jumpToPictureView(Activity context, int backActName,
			String path) {
		// A null or empty path does nothing: no activity starts and the caller gets no signal.
		if (!TextUtils.isEmpty(path)) {
			Intent intent = createIntent(backActName, context,
					TPPictureActivity.class);
			intent.putExtra("path", path);
			// Every call from here hides the menu and sets INTENT_FLAG_HEAD_IV to 1.
			intent.putExtra("INTENT_FLAG_SHOW_MENU", false);
			intent.putExtra("INTENT_FLAG_HEAD_IV", 1);
			context.startActivity(intent);
		}
	}

	/**
	 * 跳转扫一扫
	 */
	public static void jumpToSaoyiSao(Activity context, int backActName) {
		Intent intent = createIntent(backActName, context,
				SaoyiSaoActivity.class);
		context.startActivity(intent);
	}

	/**
	 * 跳转点播
	 * 
	 * @param urlPath
	 *            路径
	 * @param jumpType
	 *            类型
	 */
	public static void jumpToVideoPlayFragment(TPBaseFragment fragment,
			int backActName, String urlPath, String path, int jumpType,
			long size, int requestCode, boolean isSelf) {
		Intent intent = createIntent(backActName, fragment.getActivity(),
				VideoPlayActivity.class);
		// FLAG_VIDEO_DURATION receives the size argument; the URL and the local path are both
		// passed as given.
		intent.putExtra("FLAG_PATH_URL", urlPath);
		intent.putExtra("FLAG_PATH_PATH", path);
		intent.putExtra("FLAG_VIDEO_DURATION", size);
		intent.putExtra("FLAG_JUMP_TYPE", jumpType);
		intent.putExtra("FLAG_IS_SELF", isSelf);
		fragment.startActivityForResult(intent, requestCode);
	}

	/**
	 * 跳转点播
	 * 
	 * @param urlPath
	 *            路径
	 */

	public static void jumpToVideoPlay(Activity activity, int backActName,
			String urlPath, String path, int type, long size, int requestCode,
			boolean isSelf) {
		Intent intent = createIntent(backActName, activity,
				VideoPlayActivity.class);
		// Activity twin of jumpToVideoPlayFragment with identical extras.
		intent.putExtra("FLAG_PATH_URL", urlPath);
		intent.putExtra("FLAG_PATH_PATH", path);
		intent.putExtra("FLAG_VIDEO_DURATION", size);
		intent.putExtra("FLAG_JUMP_TYPE", type);
		intent.putExtra("FLAG_IS_SELF", isSelf);
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * 跳转收藏夹点播
	 */
	public static void jumpToFavoriteVideo(Activity activity,
			Favorite favorite, int requestCode) {
		Intent intent = createIntent(0, activity, VideoPlayActivity.class);
		// Only the local path is set, with no FLAG_PATH_URL; jump type is fixed at 1 and the file
		// size fills FLAG_VIDEO_DURATION. favorite must be non-null or getFilePath throws
		// NullPointerException.
		intent.putExtra("FLAG_PATH_PATH",
				favorite.getFilePath());
		intent.putExtra("FLAG_JUMP_TYPE", 1);
		intent.putExtra("FLAG_VIDEO_DURATION",
				favorite.getFileSize());
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * 分享跳转
	 */
	public static void jumpToShareIntent(Activity context, Intent intent,
			int backActName) {
		// Mutates the caller's intent instead of building one, then starts it with the fixed
		// request code 5, so the caller must check for 5 in onActivityResult.
		intent.putExtra("INTENT_FLAG_SOURCE", true);
		intent.putExtra("GO_BACK_ID", backActName);
		context.startActivityForResult(intent, 5);
	}

	public static void jumpToSelectPhotos(Activity context, int requestCode,
			int backActName, ArrayList<String> arrayList) {
		Intent it = createIntent(backActName, context,
				TPSelectPhotoActivity.class);
		// Passes the given list under path_list; no head-image flag is set, unlike
		// jumpToSelectHeadImage.
		it.putStringArrayListExtra("path_list",
				arrayList);
		context.startActivityForResult(it, requestCode);
	}

	public static void jumpToSelectHeadImage(Activity context, int requestCode,
			int backActName) {
		Intent it = createIntent(backActName, context,
				TPSelectPhotoActivity.class);
		// Same TPSelectPhotoActivity, distinguished only by is_seletor_head_img set to true.
		it.putExtra("is_seletor_head_img", true);
		context.startActivityForResult(it, requestCode);
	}

}

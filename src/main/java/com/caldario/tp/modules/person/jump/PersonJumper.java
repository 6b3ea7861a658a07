/*
 * Static helpers that start the personal-profile screens. openEditData, openSignature,
 * openChangeName and openQRCode get the main activity from TPApplication.instance and launch
 * through its startActivityWithTag, all with the tag "EditdataActivity". Because of that, their
 * requestCode travels only as an intent extra. openAlbum and openAlbumInfo take the calling
 * activity and use startActivityForResult, so that caller's onActivityResult receives the result.
 * Every method stores goBackId under "GO_BACK_ID", where the opened screen can read it for its
 * back label.
 */
package com.caldario.tp.modules.person.jump;

import android.app.Activity;
import android.content.Intent;

import com.caldario.tp.application.TPApplication;
import com.caldario.tp.hd.R;
import com.caldario.tp.modules.person.ui.ChangeNameActivity;
import com.caldario.tp.modules.person.ui.EditdataActivity;
import com.caldario.tp.modules.person.ui.MyAlbumActivity;
import com.caldario.tp.modules.person.ui.MyAlbumInfoActivity;
import com.caldario.tp.modules.person.ui.MyQRCodeActivity;
import com.caldario.tp.modules.person.ui.SignatrueActivity;
import com.caldario.tp.ui.MainActivity;
import com.caldario.tp.utils.BaseJumpManager;
import com.caldario.xixinbase.bean.UserInfo;

public class PersonJumper extends BaseJumpManager {

	public static void openEditData(int goBackId, int requestCode) {
		// The main activity is fetched at call time, so TPApplication.instance must already hold
		// one or the launch below fails.
		MainActivity activity = TPApplication.instance.getMainActivity();
		Intent intent = new Intent(activity, EditdataActivity.class);
		intent.putExtra("GO_BACK_ID", goBackId);
		intent.putExtra("requestCode", requestCode);
		activity.startActivityWithTag(intent, "EditdataActivity");

	}

	public static void openSignature(int goBackId, int requestCode) {
		MainActivity activity = TPApplication.instance.getMainActivity();
		Intent intent = new Intent(activity, SignatrueActivity.class);
		intent.putExtra("GO_BACK_ID", goBackId);
		intent.putExtra("requestCode", requestCode);
		activity.startActivityWithTag(intent, "EditdataActivity");
	}

	public static void openChangeName(int goBackId, int requestCode) {
		MainActivity activity = TPApplication.instance.getMainActivity();
		Intent intent = new Intent(activity, ChangeNameActivity.class);
		intent.putExtra("GO_BACK_ID", goBackId);
		intent.putExtra("requestCode", requestCode);
		activity.startActivityWithTag(intent, "EditdataActivity");
	}

	public static void openQRCode(int goBackId, int requestCode,
			UserInfo userInfo) {
		MainActivity activity = TPApplication.instance.getMainActivity();
		// Unlike the three methods above, this one builds the intent with createIntent and passes
		// the fixed R.string.usercenter, not goBackId.
		Intent intent = createIntent(R.string.usercenter, activity, MyQRCodeActivity.class);
		intent.putExtra("GO_BACK_ID", goBackId);
		intent.putExtra("requestCode", requestCode);
		// This putExtra compiles only because UserInfo is Serializable or Parcelable.
		intent.putExtra("INTENT_FLAG_USER_INFO", userInfo);
		activity.startActivityWithTag(intent, "EditdataActivity");
	}

	/**
	 * 跳转到个人相册列表
	 * 
	 * @param activity
	 * @param requestCode
	 * */
	public static void openAlbum(int goBackId, Activity activity,
			int requestCode, int userId) {
		Intent intent = createIntent(goBackId, activity, MyAlbumActivity.class);
		// "user_id" is the key MyAlbumActivity.init reads, and it falls back to 0 when the extra
		// is absent.
		intent.putExtra("user_id", userId);
		intent.putExtra("GO_BACK_ID", goBackId);
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * 相册信息
	 * */
	public static void openAlbumInfo(Activity activity, int goBackId,
			int requestCode, int userId, long albumId, String albumName,
			int albumPhotoCount) {
		Intent intent = createIntent(goBackId, activity,
				MyAlbumInfoActivity.class);
		intent.putExtra("GO_BACK_ID", goBackId);
		intent.putExtra("dynamic_userId", userId);
		// The receiving screen must read these "dynamic_" keys with the same types; albumId in
		// particular is a long extra.
		intent.putExtra("dynamic_albumId", albumId);
		intent.putExtra("dynamic_photoCount", albumPhotoCount);
		intent.putExtra("dynamic_name",
				albumName);
		activity.startActivityForResult(intent, requestCode);
	}
}

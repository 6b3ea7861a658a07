package com.caldario.xixinbase.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import com.caldario.libs.utils.AppStorage;
import com.caldario.xixinbase.widget.CustomAlertDialog;

import java.io.File;

/**
 * 偏好设置、保存的对象（继承自 AppStorage）和应用的各个目录。
 * Every directory getter creates its folder under getRootDir when missing and returns its path.
 */
public class PreferenceUtil extends AppStorage {

	public static String sdCardDir() {
		return getStorageRoot().getAbsolutePath();
	}

	public static String getRootDir() {
		return getAppPath();
	}

	/**
	 * 保存的图片：拍照、涂鸦截图、另存的图片
	 */
	public static String getImageDir() {
		return getSubDir("image");
	}

	/**
	 * 语音消息的录音和下载的语音
	 */
	public static String getVoiceDir() {
		return getSubDir("voice");
	}

	public static String getVideoDir() {
		return getSubDir("video");
	}

	public static String getTempDirectory() {
		return getSubDir("temp");
	}

	/**
	 * 下载文件的缓存，文件名由调用者按地址生成
	 */
	public static String getCacheDirectory() {
		return getSubDir("cache");
	}

	/**
	 * 发送前压缩过的图片
	 */
	public static String getCompressedDir() {
		return getSubDir("compressed");
	}

	public static String getDownloadRoot() {
		return getSubDir("download");
	}

	public static String getSkinDir() {
		return getSubDir("skin");
	}

	private static String getSubDir(String name) {
		File dir = new File(getRootDir(), name);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		return dir.getAbsolutePath();
	}

	/**
	 * The installed versionCode, or 0 when the package cannot be read.
	 */
	public static int getVersionCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return 0;
		}
	}

	/**
	 * A dialog with a title, a message and one button that runs callback. The back key does not
	 * close it, so the button is the only way on.
	 */
	public static void showConfirmDialog(Activity activity, int titleId, String message,
			int buttonId, ActionCallback callback) {
		CustomAlertDialog dialog = new CustomAlertDialog(activity, false, false);
		dialog.setTitle(titleId);
		dialog.setMessage(message);
		dialog.setOkButton(buttonId, new CallbackClickListener(callback));
		dialog.setCancelable(false);
		dialog.setCanceledOnTouchOutside(false);
		dialog.show();
	}

	public static void showConfirmDialog(Activity activity, int titleId, int messageId,
			int buttonId, ActionCallback callback) {
		showConfirmDialog(activity, titleId, activity.getString(messageId), buttonId, callback);
	}
}

/*
 * Checks a server for a newer APK and guides the user through updating. check() builds an
 * AsyncHttpRequest whose UpdateResultCallback compares the parsed ApkUpdateInfo with the installed
 * version code, then opens either the forced version-too-low dialog or the update dialog. The
 * listener classes hold this checker to reach its context, callback and dialogs. The static
 * checkDone flag, guarded by LOCK, is shared by every checker, so only the first of a result, an
 * error or the auto-check timeout acts. forceUpgrade and autoCheck are also static and decide
 * which buttons finish the Activity.
 */
package com.caldario.xixinbase.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.caldario.libs.utils.AppStorage;
import com.caldario.libs.utils.AsyncHttpRequest;
import com.caldario.xixinbase.DrawableIds;
import com.caldario.xixinbase.LayoutIds;
import com.caldario.xixinbase.StringResIds;
import com.caldario.xixinbase.ViewIds;
import com.caldario.xixinbase.bean.ApkUpdateInfo;
import com.caldario.xixinbase.parser.ApkUpdateXmlHandler;
import com.caldario.xixinbase.widget.CustomAlertDialog;

import java.util.Timer;
import java.util.TimerTask;

public class ApkUpdateChecker {
	Context context;

	AsyncHttpRequest request;

	/**
	 * Shared by all instances: reset in check(), then set by whichever of result, error or timeout
	 * handles the check first.
	 */
	static boolean checkDone;
	static boolean forceUpgrade; // 是否需要强制更新
	private static boolean autoCheck; // 是否为自动更新

	private CustomAlertDialog dialog;

	private String url;

	UpdateCallback callback;

	static Object LOCK = new Object();
	private Timer timeoutTimer;
	/**
	 * One task per checker, which check() schedules for automatic checks only.
	 */
	private TimerTask timeoutTask = new UpdateTimeoutTask(this);

	/**
	 * 构建一个检查更新的对象
	 * 
	 * @param context
	 *            上下文对象
	 * 
	 * @param url
	 *            请求地址
	 * 
	 * @param checkerCallback
	 *            检查结果回调接口，可为空
	 */
	public ApkUpdateChecker(Context context, String url,
			UpdateCallback checkerCallback) {
		this.context = context;
		this.url = url;
		this.callback = checkerCallback;
	}

	/**
	 * 检查更新
	 * 
	 * @param isAuto
	 *            是否为自动更新
	 */
	public void check(boolean isAuto) {
		boolean noRemindMe;
		synchronized (LOCK) {
			checkDone = false;
		}
		autoCheck = isAuto;
		if (autoCheck) {
			timeoutTimer = new Timer();
			// After 5000 ms, UpdateTimeoutTask runs on the Timer's own thread and cancels the
			// request if no answer has been handled.
			timeoutTimer.schedule(timeoutTask, 5000L);
		}

		noRemindMe = AppStorage.getBooleanPref(
				"APK_UPDATE_CONFIG", false);
		// 如果点了不再提醒我 则判断7天之内 不准再显示
		if (noRemindMe) {
			long last = AppStorage.getLongPref(
					"APK_UPDATE_EXPIRE_CONFIG", System
							.currentTimeMillis());
			// 86400000 ms is one day, and the integer division truncates, so a timestamp 7 days 23
			// hours old gives 7 and still suppresses the dialog; a missing timestamp defaults to
			// now and gives 0.
			noRemindMe = (int) ((System.currentTimeMillis() - last) / 86400000L) <= 7;
		}

		ApkUpdateXmlHandler parser = new ApkUpdateXmlHandler();
		request = new AsyncHttpRequest(url, new UpdateResultCallback(this,
				noRemindMe, autoCheck));
		// 自动检测超时为5秒
		if (autoCheck) {
			// Manual checks keep the request's default timeouts and retries.
			request.setConnectTimeout(5000);
			request.setReadTimeout(5000);
			request.setRetryCount(1);
		}
		request.setNetType(4);
		request.setResponseHandler(parser);
		request.prepare();

		// 发请求
		request.execute();
	}

	void showUpdateDialog(final ApkUpdateInfo apkInfo) {
		// Kept in a local variable, not in the dialog field that showVersionTooLowDialog uses.
		CustomAlertDialog dialog = new CustomAlertDialog(context, false, false);
		View v = LayoutInflater.from(context).inflate(
				LayoutIds.libs_apk_update_info, null);
		dialog.setTitleColor(Color.BLACK);
		final CheckBox noRemainMe = (CheckBox) v
				.findViewById(ViewIds.noRemainMe);
		// 强制更新或手动检测时隐藏不再提醒
		if (forceUpgrade || !autoCheck) {
			noRemainMe.setVisibility(View.INVISIBLE);
		}
		noRemainMe.setOnCheckedChangeListener(new NoRemindCheckListener(this));
		TextView content = (TextView) v.findViewById(ViewIds.updateInfos);
		String[] apkInfos = apkInfo.getUpdateInfos();
		StringBuilder info = new StringBuilder();
		// Each line gets a trailing newline, so lines a and b become a, newline, b, newline.
		for (String str : apkInfos) {
			info.append(str).append("\n");
		}
		dialog.setTitle(context.getString(
				StringResIds.update_info, apkInfo.getVersionName()));
		dialog.setIconResource(DrawableIds.ic_update);
		content.setText(info.toString());
		dialog.setContentView(v);
		dialog.setCancelable(false);
		dialog.setOkButton(StringResIds.update_immediately, new UpdateNowClickListener(this, apkInfo))
				.setCancelButton(StringResIds.update_temporary,
						new UpdateLaterClickListener(this));
		// When the Activity is already finishing, the dialog is skipped and no callback is made.
		if (this.context instanceof Activity) {
			Activity a = (Activity) context;
			if (!a.isFinishing())
				dialog.show();
		} else
			dialog.show();
	}

	/**
	 * 当用户不升级 并且是强制升级 调用的方法
	 */
	final void finishActivity() {
		// 判断下是否要保活
		boolean keepAlive = callback != null ? callback.isKeepAlive()
				: false;
		if (this.context instanceof Activity && !keepAlive) {
			Activity activity = (Activity) this.context;
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
	}

	/**
	 * 当服务器告诉客户端1.强制更新2.低于此版本给弹出框提示 调此方法
	 * @param info
	 * @param cb
	 */
	final void showVersionTooLowDialog(final ApkUpdateInfo info, UpdateCallback cb) {
		dialog = new CustomAlertDialog(context, false, false);
		dialog.setTitle(StringResIds.version_too_low_alert);
		dialog.setCancelable(false);
		dialog.setTitleColor(Color.BLACK);
		dialog.setMessageResource(StringResIds.version_too_low_info)
				.setOkButton(StringResIds.button_ok, new VersionTooLowOkListener(this, info))
				.setCancelButton(StringResIds.button_cancel, new VersionTooLowCancelListener(this, cb));
		if (this.context instanceof Activity) {
			Activity a = (Activity) context;
			if (!a.isFinishing())
				dialog.show();
		} else
			dialog.show();
	}
}

/*
 * Keeps the list of download tasks and drives them through a shared DownloadManager by each task's
 * save path. getInstance() lazily builds the single instance, which loads all tasks from
 * DownLoadDao and derives the active list. setContext must be called before installing or
 * registering the install receiver, since both use the stored context. Status changes are set on
 * the task beans, reported to the UI listener through notifyState(0), and persisted or deleted by
 * work submitted to ThreadPoolManager. ApkInstallReceiver marks a task installed once the system
 * reports its package added or replaced.
 */
package com.caldario.xixinbase.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.caldario.libs.utils.DownloadManager;
import com.caldario.libs.utils.Logger;
import com.caldario.xixinbase.bean.DownLoadDetailBean;
import com.caldario.xixinbase.dao.DownLoadDao;
import com.caldario.xixinbase.listener.DownLoadDetailListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownLoad implements DownLoadDetailListener {

	private static DownLoad instance;
	static DownloadManager downloader;
	private DownloadStateListener listener;// 由外界监听
	/**
	 * Built once at class load from the configured download root plus a separator.
	 */
	public static final String downloadDir = PreferenceUtil.getDownloadRoot()
			+ File.separator;
	List<DownLoadDetailBean> allTasks;
	Context context;
	List<DownLoadDetailBean> activeTasks;
	Handler handler;
	ApkInstallReceiver installReceiver;

	private DownLoad() {
		loadAllTasks();
		buildActiveTasks();
		handler = new Handler(Looper.getMainLooper());
	}

	public static DownLoad getInstance() {
		if (instance == null) {
			instance = new DownLoad();
			// Set after the constructor, which does not itself use the downloader.
			downloader = DownloadManager.getInstance();
		}
		return instance;
	}

	public void setContext(Context ctx) {
		this.context = ctx;
	}

	/**
	 * 获取回调监听 ,实现UI层界面变更
	 * @param listener
	 */
	public void setListener(DownloadStateListener listener) {
		this.listener = listener;
	}

	/**
	 * 通知下载任务开始
	 */
	@Override
	public void addTask(DownLoadDetailBean task) {
		// Only queues work at low priority; nothing on the task changes here.
		ThreadPoolManager.getInstance().submitLow(new DownloadStartTask(this, task), 10);
	}

	final void startDownload(DownLoadDetailBean task) {
		Logger.info("taskdev", "startDownload");
		// A paused task is resumed by its save path instead of being added to the downloader a
		// second time.
		if (task.getStatus() == 2) {// 暂停
			this.resumeTask(task);
			return;
		} else {
			task.setStatus(1);// 下载中
			// The save path is passed twice, and it is the same path that pauseTask, resumeTask
			// and stopTask give the downloader.
			downloader.addTask(task.getUrl(), null, task.getSavePath(), new DownloadCallback(this, task),
					task.getSavePath());
		}
	}

	/**
	 *  安装下载好的apk
	 */
	@Override
	public void installApk(DownLoadDetailBean task) {
		try {
			File file = new File(task.getSavePath());
			// 调用系统安装对话框
			Intent intent = new Intent(Intent.ACTION_VIEW);
			// NEW_TASK is required because the stored context need not be an Activity.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setDataAndType(Uri.fromFile(file),
					"application/vnd.android.package-archive");
			intent.putExtra("INTENT_FLAG_SOURCE",true);
			intent.putExtra("GO_BACK_ID", -1);
			// Any failure, such as a null context or no installer Activity, is only logged.
			context.startActivity(intent);
		} catch (Exception e) {
			Logger.error("apkdev", e.getMessage());
		}
	}

	/**
	 *  注册监听安装成功的ApkInstallReceiver
	 * @param task
	 */
	final void registerInstallReceiver(DownLoadDetailBean task) {
		installReceiver = new ApkInstallReceiver(this,task);
		IntentFilter intent = new IntentFilter();
		intent.addAction("android.intent.action.PACKAGE_ADDED");
		intent.addAction("android.intent.action.PACKAGE_REPLACED");
		// Package broadcasts carry a package: URI, so without this data scheme the filter would
		// match none of them.
		intent.addDataScheme("package");
		context.registerReceiver(installReceiver, intent);
	}

	/**
	 * 通知更新
	 * @param state 状态
	 */
	void notifyState(int state) {
		if (listener != null)
			listener.onValueChanged(state);
	}

	/**
	 *  暂停任务
	 * @param task
	 */
	@Override
	public void pauseTask(DownLoadDetailBean task) {
		Logger.info("taskdev", "pauseTask");
		Logger.info("apkdev", "puase  path = " + task.getSavePath());
		task.setStatus(2);// 暂停
		downloader.pauseTask(task.getSavePath());
		// 0 asks the listener to refresh; unlike resumeTask, pausing also queues persisting of the
		// changed task.
		notifyState(0);// 0通知界面刷新
		notifyTaskChanged(task);
	}
	
	/**
     *  通知恢复 
     */
	@Override
	public void resumeTask(DownLoadDetailBean task) {
		Logger.info("taskdev", "resumeTask");
		Logger.info("apkdev", "resume  path = " + task.getSavePath());
		task.setStatus(1);
		downloader.resumeTask(task.getSavePath());
		notifyState(0);
	}
	
	/**
	 * 删除task任务
	 */
	@Override
	public void deleteTask(DownLoadDetailBean task) {
		// Removed from allTasks before the refresh notice, and further deletion work is then
		// queued at medium priority.
		allTasks.remove(task);
		notifyState(0);
		ThreadPoolManager.getInstance().submitMedium(new DownloadDeleteTask(this,task), 10);
	}

	/**
	 *  停止任务
	 */
	public void stopTask(DownLoadDetailBean task) {
		Logger.info("taskdev", "stopTask");
		task.setStatus(3);// 停止
		downloader.stopTask(task.getSavePath());
		notifyTaskChanged(task);
	}

	public void refreshTasks() {
		ThreadPoolManager.getInstance().submitLow(new DownloadResumeTask(this), 10);
	}
	
	private void buildActiveTasks() {
		activeTasks = new ArrayList<DownLoadDetailBean>();
		for (DownLoadDetailBean t : allTasks) {
			if (t.getStatus() != 4)
				activeTasks.add(t);
		}
	}

	public List<DownLoadDetailBean> getActiveTasks() {
		// The live list is returned, so callers see and can change the singleton's state.
		return activeTasks;
	}

	private void loadAllTasks() {
		allTasks = DownLoadDao.getAllBeans();
	}

	public List<DownLoadDetailBean> getAllTasks() {
		return allTasks;
	}
	
	final void notifyTaskAdded(DownLoadDetailBean task){
		ThreadPoolManager.getInstance().submitHigh(new DownloadSaveTask(this,task), 10);
	}
	
	final void notifyTaskChanged(DownLoadDetailBean task){
		ThreadPoolManager.getInstance().submitHigh(new DownloadUpsertTask(this,task), 10);
	}
	
	void showToast(final String info){
		ThreadPoolManager.getInstance().submitHigh(new DownloadCancelTask(this,info), 10);
	}

	public static class ApkInstallReceiver extends BroadcastReceiver {

		private DownLoadDetailBean task;
	
	    final DownLoad download;

	    public ApkInstallReceiver(DownLoad download, DownLoadDetailBean task) {
				super();
				this.download = download;
				this.task=task;
			}

		@Override
		public void onReceive(Context context, Intent intent) {
			// 别的应用安装或更新时不算：下载包读得出包名时，只认这个包
			PackageInfo info = context.getPackageManager().getPackageArchiveInfo(task.getSavePath(), 0);
			if (info != null && !info.packageName.equals(intent.getData().getSchemeSpecificPart())) {
				return;
			}
			if (intent.getAction().equals(Intent.ACTION_PACKAGE_ADDED)){
				Logger.info("apkdev", "\u5b89\u88c5\u5b8c\u6bd5 ");
				task.setStatus(5);// 已安装
			}
			if (intent.getAction().equals(Intent.ACTION_PACKAGE_REPLACED)){
				task.setStatus(5);
			}
			download.notifyState(0);
			try {
				// The receiver unregisters after its first accepted event; a failure, such as it
				// already being unregistered, is only logged.
				download.context.unregisterReceiver(this);
			} catch (Exception e) {
				Logger.info("taskdev", "\u5e7f\u64ad\u6ce8\u9500\u5931\u8d25");
			}
		}

	
	}
}

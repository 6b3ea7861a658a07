/*
 * Shows one row per download record, with an icon, name, status line, progress bar and an action
 * button whose label depends on the record's status code. bindStatus maps the status codes to the
 * label, the status text and the progress value. It also checks, through PackageManager, whether
 * the APK at the saved path is already installed. Each bind attaches one DownloadItemClickListener
 * to both the action button and the delete icon. That listener reads the adapter's context and
 * downLoader to run the task operation or to show a delete confirmation.
 */
package com.caldario.tp.modules.desk.adapter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldario.libs.imageloader.core.ImageDisplayOptions;
import com.caldario.libs.imageloader.core.ImageLoaderEngine;
import com.caldario.tp.hd.R;
import com.caldario.xixinbase.bean.DownLoadDetailBean;
import com.caldario.xixinbase.listener.DownLoadDetailListener;
import com.caldario.xixinbase.util.DownLoad;
import com.caldario.xixinbase.util.ImageOptions;

import java.util.List;

public class DownloadAdapter extends BaseAdapter {
	private List<DownLoadDetailBean> downloadList;
	Context context;

	/**
	 * 缺省图显示
	 */
	private ImageDisplayOptions imageLoader;

	/**
	 * Assigned the DownLoad passed to the constructor. Click handlers check it for null before
	 * most task calls.
	 */
	DownLoadDetailListener downLoader;

	public DownloadAdapter(Context context,
			List<DownLoadDetailBean> downloadList, DownLoad downloadBiz) {
		this.context = context;
		this.downloadList = downloadList;
		this.downLoader = downloadBiz;
		this.imageLoader = ImageOptions.getPlainIconOptions();
	}

	@Override
	public int getCount() {
		// A null list is shown as an empty list. getView is then never reached, and it reads the
		// list without a check.
		return null == downloadList ? 0 : downloadList.size();
	}

	@Override
	public Object getItem(int position) {
		return (null == downloadList ? null : downloadList.get(position));
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		final DownloadViewHolder holder;
		if (convertView == null) {
			holder = new DownloadViewHolder(this);
			convertView = LayoutInflater.from(context).inflate(
					R.layout.adapter_donwload_item, null);
			holder.icon = (ImageView) convertView
					.findViewById(R.id.app_down_img);
			holder.nameView = (TextView) convertView
					.findViewById(R.id.app_down_name);
			holder.statusView = (TextView) convertView
					.findViewById(R.id.app_down_status);
			holder.deleteView = (ImageView) convertView
					.findViewById(R.id.app_down_delete);
			holder.installView = (TextView) convertView
					.findViewById(R.id.app_down_install);
			holder.progressBar = (ProgressBar) convertView
					.findViewById(R.id.app_down_pb);
			holder.downloadLayout = (RelativeLayout) convertView
					.findViewById(R.id.rl_download);

			convertView.setTag(holder);
		} else {
			holder = (DownloadViewHolder) convertView.getTag();
		}

		final DownLoadDetailBean detailBean = downloadList.get(position);
		// bindStatus runs first because it resets the progress bar visibility and the text color,
		// which may still hold a previous record's state.
		bindStatus(detailBean, holder);
		holder.nameView.setText(detailBean.getFileName());

		String url = detailBean.getUrl();

		// The icon is tagged with the record's file id before the image request is made for this
		// view.
		holder.icon.setTag(Long.valueOf(detailBean.getFileId()));
		// 加载封面图片，使用缺省图
		ImageLoaderEngine.getInstance().displayImage(url, holder.icon, imageLoader);

		// One listener is shared by the install and delete views. It tells them apart by view id.
		DownloadItemClickListener itemListener = new DownloadItemClickListener(
				this, detailBean, holder);
		holder.installView.setOnClickListener(itemListener);
		holder.deleteView.setOnClickListener(itemListener);
		return convertView;
	}

	/**
	 * Status codes: 4 means complete, 5 means complete with an install check, 2 means paused, 3
	 * means stopped, 6 means error, and any other value means in progress. Progress stays 0 for
	 * codes 3 and 6, and it is forced to 100 for codes 4 and 5.
	 */
	private void bindStatus(DownLoadDetailBean detailBean,
			DownloadViewHolder holder) {
		holder.progressBar.setVisibility(View.VISIBLE);
		holder.statusView.setTextColor(Color.BLACK);
		String statusStr = "";
		String URL;
		int progress = 0;
		// 4: 下载完成
		if (detailBean.getStatus() == 4) {
			// A completed ".apk" file gets the install label. Any other extension gets the open
			// label.
			URL = ".apk".equals(detailBean.getExtension()) ? context
					.getString(R.string.app_down_install) : context
					.getString(R.string.app_down_open);
			statusStr = context.getString(R.string.app_down_status_complete);
			progress = 100;
			holder.progressBar.setVisibility(View.GONE);
		// 5: 检查是否已安装
		} else if (detailBean.getStatus() == 5) {
			// The package name is read from the archive at the save path. If it cannot be parsed,
			// a null name is passed on.
			if (isAppInstalled(getApkPackageName(detailBean.getSavePath()))) {
				URL = context.getString(R.string.app_down_installed);
				statusStr = context.getString(R.string.app_down_status_installed);
			} else {
				URL = context.getString(R.string.app_down_install);
				statusStr = context.getString(R.string.app_down_status_complete);
			}
			progress = 100;
		// 2: 暂停
		} else if (detailBean.getStatus() == 2) {
			URL = context.getString(R.string.app_down_continue);
			// A paused record keeps its real progress, so the bar shows how far the download got.
			progress = detailBean.getProgress();
			statusStr = context.getString(R.string.app_down_status_pause);
		// 3: 停止
		} else if (detailBean.getStatus() == 3) {
			URL = context.getString(R.string.app_down_continue);
			statusStr = context.getString(R.string.app_down_stop);
		// 6: 出错
		} else if (detailBean.getStatus() == 6) {
			URL = context.getString(R.string.app_down_reload);
			statusStr = context.getString(R.string.app_down_status_error);
			holder.statusView.setTextColor(Color.RED);

		} else {
			holder.statusView.setTextColor(Color.BLACK);
			URL = context.getString(R.string.app_down_pause);
			progress = detailBean.getProgress();
			String format = context
					.getString(R.string.app_down_status_per);
			// For example, a progress of 42 is formatted into the app_down_status_per pattern, and
			// a literal "%" is then appended.
			statusStr = String.format(format, Integer.valueOf(detailBean.getProgress()))
					+ "%";
		}
		holder.progressBar.setProgress(progress);
		String size = detailBean.getSize();
		String cateName = detailBean.getCategoryName();
		// Status, size and category are joined with tabs. A null size or category is printed as
		// the text "null" by string concatenation.
		holder.statusView.setText(statusStr + "\t" + size + "\t" + cateName);
		holder.installView.setText(URL);
	}

	// 通过apk路径得到包名
	private String getApkPackageName(String path) {
		// Returns null when getPackageArchiveInfo cannot read the file as a package.
		PackageManager pm = context.getPackageManager();
		PackageInfo info = pm.getPackageArchiveInfo(path,
				PackageManager.GET_ACTIVITIES);
		if (info != null) {
			ApplicationInfo appInfo = info.applicationInfo;
			return appInfo.packageName;
		} else {
			return null;
		}
	}

	/**
	 * Returns false when PackageManager throws NameNotFoundException, and true when package info
	 * is found.
	 */
	private boolean isAppInstalled(String packageName) {
		PackageInfo packageInfo = null;
		try {
			packageInfo = context.getPackageManager().getPackageInfo(
					packageName, 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			packageInfo = null;
		}
		if (packageInfo == null) {
			return false;
		} else {
			return true;
		}
	}
}

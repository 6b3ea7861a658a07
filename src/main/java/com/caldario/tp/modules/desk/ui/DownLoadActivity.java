/*
 * Download list shown as a dialog-sized window aligned to the right edge, which closes when
 * touched outside. The INTENT_FLAG_TYPE flag is read before creation. init hands loading to
 * DownLoadLoadTask on another thread, and download state changes reach the UI through
 * onValueChanged. The static noDataView lets showNoData be called without an instance.
 */
package com.caldario.tp.modules.desk.ui;

import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;

import com.caldario.tp.hd.R;
import com.caldario.tp.modules.desk.adapter.DownloadAdapter;
import com.caldario.tp.ui.TPBaseActivity;
import com.caldario.xixinbase.bean.DownLoadDetailBean;
import com.caldario.xixinbase.util.DownLoad;
import com.caldario.xixinbase.util.DownloadStateListener;

import java.util.List;

public class DownLoadActivity extends TPBaseActivity implements DownloadStateListener {

	ListView downloadListView;
	DownLoad downloader;
	public static TextView noDataView;
	DownloadAdapter adapter;
	List<DownLoadDetailBean> downloadList;
	boolean typeFlag;

	@Override
	public void findViews() {
		setTitleText(R.string.app_down_title);
		downloadListView = (ListView) findViewById(R.id.app_down_lv);
		noDataView = (TextView) findViewById(R.id.tv_no_data);

		// The window size comes from the dialog dimension resources, and the window is pinned to
		// the right edge.
		Window window = getWindow();

		if (window != null) {

			WindowManager.LayoutParams p = window.getAttributes(); // 获取对话框当前的参数值
			p.width = getResources().getDimensionPixelSize(
					R.dimen.dialog_width_size);
			p.height = getResources().getDimensionPixelSize(
					R.dimen.dialog_height_size);
			p.gravity = Gravity.RIGHT;
			window.setBackgroundDrawableResource(R.drawable.appdownload);
			window.setAttributes(p);

		}

	}

	@Override
	public int setView() {
		return R.layout.activity_down_load;
	}

	@Override
	public void preCreate() {
		Intent intent = getIntent();
		typeFlag = intent.getBooleanExtra("INTENT_FLAG_TYPE", false);
	}

	@Override
	public void init() {
		executeOtherThread(new DownLoadLoadTask(this), 10);

	}

	@Override
	public void initEvent() {
		setFinishOnTouchOutside(true);
	}

	@Override
	public void loadData() {

	}

	/**
	 * downloader must be assigned before this runs; the serialized bean from the intent is queued
	 * and the empty-state text is hidden.
	 */
	final void initDownloadFromIntent() {
		Intent intent = getIntent();
		DownLoadDetailBean xxInfo = (DownLoadDetailBean) intent
				.getSerializableExtra("INTENT_FLAG_OBJ");
		downloader.addTask(xxInfo);
		noDataView.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onValueChanged(int index) {
		// Posted to the UI thread because DownLoadResultTask changes views.
		runOnUiThread(new DownLoadResultTask(this, index));
	}

	@Override
	public void recycleResource() {

	}

	@Override
	protected void onDestroy() {
		// Clears the static view only if it is still this instance's view.
		if (noDataView == findViewById(R.id.tv_no_data)) {
			noDataView = null;
		}
		super.onDestroy();
	}

	public static void showNoData() {
		// Does nothing when no view is held.
		if (noDataView != null) {
			noDataView.setVisibility(View.VISIBLE);
		}
	}

}

/*
 * A paged app list screen that can add or install apps. init reads the selected ids from the
 * launch intent bundle, builds the adapter over appList and requests the first page. onLoadMore
 * moves pageIndex forward and requests with type 92; onRefresh and a tap on the empty view reload
 * with isClear true and type 1. Results arrive through AppCenterLoadCallback and
 * AppCenterEmptyCallback. An app action goes to updateAppState: for a fee app it calls
 * saveUserTrack with AppCenterAddCallback, and otherwise it calls installApp, which marks the app
 * added and submits an AppInstallTask.
 */
package com.caldario.tp.modules.desk.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.caldario.libs.utils.AppStorage;
import com.caldario.libs.utils.Logger;
import com.caldario.libs.widget.CustomToast;
import com.caldario.tp.hd.R;
import com.caldario.tp.modules.desk.adapter.AppActionListener;
import com.caldario.tp.modules.desk.adapter.AppCenterAdapter;
import com.caldario.tp.modules.desk.adapter.AppViewHolder;
import com.caldario.tp.ui.TPBaseActivity;
import com.caldario.xixinbase.modules.desk.manager.AppInfoManager;
import com.caldario.xixinbase.modules.desk.bean.AppInfo;
import com.caldario.xixinbase.util.AppHelper;
import com.caldario.xixinbase.util.DownLoad;
import com.caldario.xixinbase.util.ThreadPoolManager;
import com.caldario.xixinbase.widget.listview.LoadListener;
import com.caldario.xixinbase.widget.listview.PullRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class AppCenter extends TPBaseActivity implements View.OnClickListener,
		AppActionListener, LoadListener
{
	TextView emptyView;

	PullRefreshListView listView;

	private ViewGroup container;

	/**
	 * Ids read from the launch bundle and handed to the adapter.
	 */
	ArrayList<Integer> selectedIds = null;

	private final long refreshInterval = 300;
	private final int listType = 2;
	private final int requestCode = 92;
	/**
	 * Number of apps requested per page.
	 */
	private final int pageSize = 20;
	/**
	 * Key under which saveAppCache stores the list.
	 */
	private final String cacheKey = "APP_INFO_KEY";
	private final String tag = AppCenter.class.getSimpleName();
	final ArrayList<AppInfo> appList = new ArrayList<AppInfo>();

	/**
	 * Page numbers are one-based.
	 */
	int pageIndex = 1;

	Handler handler = new AppCenterMessageHandler(this);

	AppCenterAdapter adapter;
	private String sessionKey;
	private Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// The value from AppHelper.getMacAddress is sent as the session key in saveUserTrack.
		sessionKey = AppHelper.getMacAddress(this);
	}

	@Override
	protected void findViews()
	{
		super.findViews();
		listView = (PullRefreshListView) findViewById(R.id.applist);
		container = (ViewGroup) findViewById(R.id.vgcontainer);
		emptyView = (TextView) findViewById(R.id.tvloaddatafaile);
	}

	@Override
	protected void init()
	{
		setupTitleBar();
		Intent data = this.getIntent();
		Bundle bundle = data.getBundleExtra("INTENT_FLAG_OBJ");
		// Without the bundle, no adapter is built and nothing is loaded.
		if (bundle != null)
		{
			selectedIds = bundle.getIntegerArrayList("INTENT_FLAG_OBJ");
			context = this;
			adapter = new AppCenterAdapter(appList, this, selectedIds,
					getUserInfo());
			adapter.setActionListener(this);
			// Paging by pulling up is on, and pull-to-refresh is off.
			listView.setPullLoadEnable(true);
			listView.setPullRefreshEnable(false);
			listView.hideFooter();
			listView.setAdapter(adapter);
			loadApps(true, 1);
		}
	}

	@Override
	protected void initEvent()
	{
		emptyView.setOnClickListener(this);
		listView.setPullRefreshListener(this);
	}

	@Override
	protected void loadData()
	{
	}

	@Override
	protected int setView()
	{
		return R.layout.appcenter_activity;
	}

	@Override
	public void onClick(View v)
	{
		int id = v.getId();
		if (id == R.id.tvloaddatafaile)
		{
			loadApps(true, 1);
		}
	}

	@Override
	public void onLoadMore()
	{
		// Incremented before the request, so the first load-more asks for page 2.
		pageIndex++;
		loadApps(false, 92);
	}

	@Override
	public void onRefresh()
	{
		pageIndex = 1;
		listView.triggerRefresh();
		loadApps(true, 1);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// 下载列表中的正在下载的数量显示
		int count = DownLoad.getInstance().getActiveTasks().size();

		// Zero active downloads hides the title indicator; three shows "3".
		if (count == 0)
		{
			hideRightIndicateText();
		} else
		{
			showRightIndicateText();
			setIndicateText(count);
		}
		// Redraws the rows so that download and install state changed elsewhere is shown.
		adapter.notifyDataSetChanged();
	}

	/**
	 * 加载全部应用列表信息
	 * 
	 * @param isClear
	 * @param requestType
	 */
	private void loadApps(final boolean isClear, int requestType)
	{
		showProgressBarInTitle();
		// A clearing load hides the footer before the request.
		if (isClear)
		{
			listView.hideFooter();
		}
		AppInfoManager.getInstance().getHotApps(requestType, getUserInfo(),
				listType, pageIndex, pageSize, this,
				new AppCenterEmptyCallback(this),
				container, new AppCenterLoadCallback(this, isClear));
	}

	/**
	 * 存储当前应用到本地
	 * 
	 * @param list
	 */
	void saveAppCache(List<AppInfo> list)
	{
		// The list is wrapped in a SelectedAppList and saved under cacheKey; a failed save is only
		// printed.
		SelectedAppList selectedAppList = new SelectedAppList();
		selectedAppList.selectedApps = list;

		try
		{
			// 作用：保存应用列表到本地----存入cache中
			AppStorage.saveObject(cacheKey, selectedAppList);
		} catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}

	@Override
	public void updateAppState(final int position, AppViewHolder holder,
			boolean isFee)
	{

		Intent intent;
		try
		{
			TextView tvOpen = holder.getOpenView();
			ProgressBar pbLoadIndicate = holder.getProgressBar();
			AppInfo app = appList.get(position);
			int appId = app.getAppId();

			intent = new Intent();
			intent.putExtra("INTENT_FLAG_OBJ", app);
			// Without a user name, a hint is shown and the row's progress is turned off, so
			// nothing is installed.
			if (getUserInfo().getUserName() == null)
			{
				CustomToast.makeText(this, R.string.add_app_tip,
						Toast.LENGTH_LONG).show();
				adapter.toggleProgress(tvOpen, pbLoadIndicate, false);
			} else
			{
				// The app is marked as installing before either branch runs.
				adapter.addInstallingId(app.getAppId());
				if (isFee)
				{
					AppInfoManager.getInstance().saveUserTrack(getUserInfo(),
							app, 2, sessionKey,
							new AppCenterAddCallback(this, appId, app));

					adapter.notifyDataSetChanged();
				} else
				{
					installApp(appId, app);
				}
			}
		} catch (Exception e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * 安装应用
	 * 
	 * @param appId
	 * @param app
	 */
	void installApp(final int appId, final AppInfo app)
	{
		// The type is set and the adapter flags are updated before the background task is
		// submitted, so the row redraws at once.
		app.setAppType(1);
		adapter.removeInstallingId(appId);
		adapter.markAppAdded(appId);
		adapter.notifyDataSetChanged();
		ThreadPoolManager.getInstance().submitHigh(new AppInstallTask(this, app),
				10);
	}

	/**
	 * 移除正在安装的标记
	 * 
	 * @param position
	 */
	void removeItem(final int position)
	{

		adapter.removeInstallingId(position);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onBackPressed()
	{
		this.finish();
	}

	@Override
	public void recycleResource()
	{
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Handles only request code 1 with RESULT_OK; a missing "result" extra reads as 0.
		if (requestCode == 1 && resultCode == RESULT_OK)
		{
			int result = data.getIntExtra("result", 0);
			adapter.notifyDataSetChanged();
			adapter.refreshPayStatus(result);
			Logger.debug("debug", "onActivityResult result=" + result);
		}

	}

	@Override
	protected void preCreate()
	{
		super.preCreate();
		setShowtitleBar(true);
	}

	/**
	 * 标题栏及监听设置
	 */
	public void setupTitleBar()
	{
		setTitleText(R.string.app_center);
		setRightTextDrawable(R.drawable.downloadinfo);
		// The right title button opens DeskTitleClickListener, and back uses
		// AppCenterFinishCallback.
		setRightListener(new DeskTitleClickListener(this));
		setBackListener(new AppCenterFinishCallback(this));
	}
}

/*
 * Desk screen with a tab pager of personal and school app fragments, a one-row grid of built-in
 * entries and a delete-mode toggle. init builds the fragments and loads the type names from a
 * string array. It then fills appList through initBackListener and sizes the grid to one column
 * per entry before attaching its adapter. launchApp either starts or downloads a package, or opens
 * a browser page. The static titleText and PersonalAppFragment.editMode are shared beyond this
 * instance.
 */
package com.caldario.tp.modules.desk.ui;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.caldario.libs.utils.Logger;
import com.caldario.libs.widget.CustomToast;
import com.caldario.tp.hd.R;
import com.caldario.tp.modules.desk.adapter.AppGridAdapter;
import com.caldario.tp.modules.desk.adapter.TabPagerAdapter;
import com.caldario.tp.modules.desk.helper.AppDownloader;
import com.caldario.tp.modules.desk.helper.DeskJumpManager;
import com.caldario.tp.modules.relation.ui.GradeFragment;
import com.caldario.tp.ui.BaseFragmentActivity;
import com.caldario.tp.ui.P1PActivity;
import com.caldario.tp.utils.BaseJumpManager;
import com.caldario.xixinbase.bean.SchoolDetail;
import com.caldario.xixinbase.modules.desk.bean.AppInfo;
import com.caldario.xixinbase.widget.MyGridView;
import com.caldario.xixinbase.widget.viewpager.WrapContentHeightViewPager;

import java.util.ArrayList;
import java.util.List;

public class DeskActivity extends BaseFragmentActivity implements
		View.OnClickListener {

	private MyGridView appGridView;
	WrapContentHeightViewPager appViewPager;
	/**
	 * Static field; onDestroy clears it only if it still belongs to this instance.
	 */
	public static TextView titleText;
	TextView schoolAppTab, personalAppTab;
	private FrameLayout appSortContainer;
	int sortHalfWidth, sortItemWidth;
	/**
	 * These ids index the interactive_type string array, so the array needs at least ten entries,
	 * since the highest index used is 9.
	 */
	private final int firstItemId = 0;
	private final int secondItemId = 1;
	private final int thirdItemId = 3;
	private final int fourthItemId = 6;
	private final int fifthItemId = 7;
	private final int sixthItemId = 8;
	private final int seventhItemId = 9;
	private final int sixthItemCode = 6;
	private final int timeoutMillis = 300;
	private int sortWidth;
	Button deleteButton;
	private AppGridAdapter appAdapter;
	private LinearLayout leftLayout, rightLayout;
	private SchoolDetail schoolDetail;
	private String activityName = "InteractiveActivity";
	ScrollView scrollView;
	private final int defaultFlag = 1;
	private ArrayList<Fragment> fragments;
	public PersonalAppFragment personalFragment;
	public SchoolAppFragment schoolFragment;
	TabPagerAdapter pagerAdapter;
	int currentTab;
	/** 接口类型数组 **/
	public String[] interactiveTypes;
	public List<AppInfo> appList = new ArrayList<AppInfo>();
	RelativeLayout tabLayout;
	private boolean firstLoad = true;

	@Override
	protected void preCreate() {
		super.preCreate();
	}

	@Override
	protected void findViews() {

		appViewPager = (WrapContentHeightViewPager) findViewById(R.id.appvp);
		appGridView = (MyGridView) findViewById(R.id.gd);
		scrollView = (ScrollView) findViewById(R.id.scroll_view);
		personalAppTab = (TextView) findViewById(R.id.personalapp);
		personalAppTab.setTextColor(getResources().getColor(R.color.white));
		schoolAppTab = (TextView) findViewById(R.id.schoolapp);
		leftLayout = (LinearLayout) findViewById(R.id.left);
		rightLayout = (LinearLayout) findViewById(R.id.right);
		tabLayout = (RelativeLayout) findViewById(R.id.tab);
		appSortContainer = (FrameLayout) findViewById(R.id.appsort);
		deleteButton = (Button) findViewById(R.id.btndelete);
	}

	@Override
	protected void init() {
		// Runs before initViews and the adapter setup; it only reads the sort container's width.
		registerDataListener();
		titleText = (TextView) findViewById(R.id.title_fragment);
		initViews();
		TextView backText = (TextView) findViewById(R.id.back_fragment);
		backText.setVisibility(View.GONE);
		fragments = new ArrayList<Fragment>();
		personalFragment = new PersonalAppFragment();
		schoolFragment = new SchoolAppFragment();
		fragments.add(personalFragment);
		fragments.add(schoolFragment);
		interactiveTypes = getResources().getStringArray(
				R.array.interactive_type);
		appAdapter = new AppGridAdapter(appList, this);
		initBackListener();
		// One column per entry keeps all seven built-in items in a single row.
		updateColumns(appList);
		appGridView.setAdapter(appAdapter);
		appGridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		pagerAdapter = new TabPagerAdapter(this.getSupportFragmentManager(), fragments);
		appViewPager.setAdapter(pagerAdapter);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Scrolls back to the top each time the screen returns.
		scrollView.smoothScrollTo(0, 0);
	}

	@Override
	protected void initEvent() {
		deleteButton.setOnClickListener(this);
		leftLayout.setOnClickListener(new DeskTabClickListener(this, 0));
		rightLayout.setOnClickListener(new DeskTabClickListener(this, 1));
		appViewPager.setOnPageChangeListener(new DeskPageChangeListener(this));
	}

	@Override
	protected void loadData() {
	}

	private void updateColumns(List<AppInfo> appList) {
		appGridView.setNumColumns(appList.size());
	}

	@Override
	protected int setView() {
		return R.layout.destop;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btndelete) {
			// Toggles the static edit flag shared with PersonalAppFragment and pushes the new
			// value to that fragment's adapter, so each press of the button switches delete mode
			// on or off.
			if (PersonalAppFragment.editMode == false) {
				PersonalAppFragment.editMode = true;
				personalFragment.adapter.setDeleteModeAndRefresh(PersonalAppFragment.editMode);
			} else {
				PersonalAppFragment.editMode = false;
				personalFragment.adapter.setDeleteModeAndRefresh(PersonalAppFragment.editMode);
			}
		}
	}

	private void registerDataListener() {
		LayoutParams lp = appSortContainer.getLayoutParams();
		sortWidth = lp.width;
		// Integer halving of the layout width: 300 gives 150, and a MATCH_PARENT width of -1 gives
		// 0.
		sortHalfWidth = sortWidth / 2;
	}

	public void initBackListener() {
		// Cleared first so that repeated calls don't duplicate entries; the grid adapter holds
		// this same list.
		appList.clear();

		AppInfo camera = new AppInfo();
		camera.setClzz(P1PActivity.class);
		camera.setAppName(interactiveTypes[firstItemId]);
		camera.setAppType(4);
		camera.setResId(R.drawable.jingsai_selector);
		camera.setAppId(firstItemId);
		appList.add(camera);

		AppInfo paipai = new AppInfo();
		paipai.setClzz(P1PActivity.class);
		paipai.setAppName(interactiveTypes[secondItemId]);
		paipai.setAppType(4);
		paipai.setResId(R.drawable.paipai_selector);
		paipai.setAppId(secondItemId);
		appList.add(paipai);

		AppInfo write = new AppInfo();
		write.setClzz(P1PActivity.class);
		write.setAppName(interactiveTypes[thirdItemId]);
		write.setAppType(4);
		write.setResId(R.drawable.zuoye_selector);
		write.setAppId(thirdItemId);
		appList.add(write);

		AppInfo mobileRadio = new AppInfo();
		mobileRadio.setClzz(MobileRadioActivity.class);
		mobileRadio.setAppName(interactiveTypes[fourthItemId]);
		mobileRadio.setAppType(4);
		mobileRadio.setResId(R.drawable.moblieradio_selector);
		// From this entry on, the app id is the array index plus one, so this entry gets id 7
		// while its name comes from index 6.
		mobileRadio.setAppId(fourthItemId + 1);
		appList.add(mobileRadio);

		AppInfo goodBoy = new AppInfo();
		goodBoy.setClzz(MobileRadioActivity.class);
		goodBoy.setAppName(interactiveTypes[fifthItemId]);
		goodBoy.setAppType(4);
		goodBoy.setResId(R.drawable.goodboy_selector);
		goodBoy.setAppId(fifthItemId + 1);
		appList.add(goodBoy);

		AppInfo task = new AppInfo();
		task.setClzz(GradeFragment.class);
		task.setAppName(interactiveTypes[sixthItemId]);
		task.setAppType(4);
		task.setResId(R.drawable.desk_class_selector);
		task.setAppId(sixthItemId + 1);
		appList.add(task);

		AppInfo book = new AppInfo();
		book.setClzz(P1PActivity.class);
		book.setAppName(interactiveTypes[seventhItemId]);
		book.setAppType(4);
		book.setResId(R.drawable.desk_bookhouse_selector);
		book.setAppId(seventhItemId + 1);
		appList.add(book);

	}

	/**
	 * Answers through the exception: a missing package throws NameNotFoundException, which yields
	 * false.
	 */
	public boolean isAppInstalled(String name) {
		try {
			getPackageManager().getApplicationInfo(name,
					PackageManager.GET_ACTIVITIES);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			return false;
		}

	}

	public void launchApp(AppInfo item) {
		// An Apk entry either launches the installed package or starts a download, then returns.
		// An exception in either path is printed and control falls through to the type checks
		// below.
		if ("Apk".equals(item.getType()))
			try {
				if (isAppInstalled(item.getAppStartName())) {
					DeskJumpManager.launchPackage(this,
							item.getAppStartName(), getPackageManager());
					return;

				} else {
					AppDownloader.startDownload(item, this);
					return;
				}

			} catch (Exception e) {
				e.printStackTrace();
			}

		// Types 1 and 2 both open the URL in the in-app browser; every other type shows a
		// not-developed toast.
		if (item.getAppType() == 1) {
			Logger.d("devlog", "Url = " + item.getUrl());
			BaseJumpManager.jumpToBrowser(this, R.string.studydesk,
					item.getUrl(), item.getAppName(), item.getIcon(), true);
		} else if (item.getAppType() == 2) {
			BaseJumpManager.jumpToBrowser(this, R.string.studydesk,
					item.getUrl(), item.getAppName(), item.getIcon(), true);
		} else {
			CustomToast.makeText(this, R.string.function_not_developed).show();
		}
	}

	public void initViews() {
		// The title is the school name when the application holds school details, otherwise the
		// default desk title.
		schoolDetail = getTPApplication().getSchoolDetail();
		if (schoolDetail != null) {
			titleText.setText(schoolDetail.getSchoolName());
		} else {
			titleText.setText(R.string.studydesk);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// A newer DeskActivity may already own the static field, so only a view from this instance
		// is cleared.
		if (titleText != null && titleText.getContext() == this)
			titleText = null;
		if (interactiveTypes != null)
			interactiveTypes = null;
		if (appList != null) {
			appList.clear();
			appList = null;
		}

	}

}

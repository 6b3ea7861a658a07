/*
 * Shows the school's recommended apps in a grid backed by appList, which is shared with
 * SchoolAppAdapter. onCreate builds the query parameters from the school detail, then loads the
 * stored list on a pool thread through LoadSchoolAppsRunnable. UpdateSchoolAppsRunnable shows that
 * list and requests the server list with schoolIds and classIds. SchoolAppLoadCallback replaces
 * the list, refreshes the title and saves the result. Code that changes appList across threads
 * locks on the list itself.
 */
package com.caldario.tp.modules.desk.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobstat.StatService;
import com.caldario.tp.hd.R;
import com.caldario.tp.modules.desk.adapter.SchoolAppAdapter;
import com.caldario.xixinbase.bean.SchoolDetail;
import com.caldario.xixinbase.modules.desk.bean.AppInfo;
import com.caldario.xixinbase.modules.desk.manager.AppInfoManager;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;
import com.caldario.xixinbase.util.ThreadPoolManager;
import com.caldario.xixinbase.widget.MyGridView;

import java.util.ArrayList;
import java.util.List;

public class SchoolAppFragment extends Fragment {

	DeskActivity activity;

	private MyGridView gridView;

	/**
	 * Used as the lock object by the update, callback and save runnables, so it must stay this
	 * single instance.
	 */
	final List<AppInfo> appList = new ArrayList<AppInfo>();

	public SchoolAppAdapter adapter;

	int userId;

	private final int columns = 2;

	private final int pageSize = 20;

	/**
	 * Filled by buildQueryParams and read by UpdateSchoolAppsRunnable when it builds the server
	 * request.
	 */
	final StringBuilder schoolIds = new StringBuilder();

	/**
	 * Holds comma-separated class ids, or stays empty when there is no school detail or no
	 * classes.
	 */
	final StringBuilder classIds = new StringBuilder();

	private SchoolDetail schoolDetail;

	private final int swipeThreshold = 30;

	public static boolean isEditing = false;

	private String tag = "InteractiveActivity";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = (DeskActivity) getActivity();
		userId = activity.getUserInfo().getUserId();
		// Loading starts in onCreate, before onCreateView has created the grid and adapter.
		loadData();
	}

	@Override
	public void onResume() {
		super.onResume();
		StatService.onPageStart(getActivity(), getClass().getSimpleName());
	}

	@Override
	public void onPause() {
		super.onPause();
		StatService.onPageEnd(getActivity(), getClass().getSimpleName());
	}

	public void loadData() {
		buildQueryParams();
		loadAppsAsync();
	}

	/**
	 * Rebuilds both id buffers from scratch, so repeated calls do not pile up ids.
	 */
	public void buildQueryParams() {
		schoolIds.setLength(0);
		classIds.setLength(0);
		// Without a host or user info both buffers stay empty, and the request later goes out with
		// empty ids.
		if (activity == null || activity.getUserInfo() == null) {
			return;
		}
		List<GroupInfo> classes = null;
		schoolDetail = activity.getTPApplication()
				.getSchoolDetail();
		if (schoolDetail != null) {
			schoolIds.append(schoolDetail.getSchoolId());
			classes = schoolDetail.getClassList();
		}
		// A school with no classes keeps its school id but leaves classIds empty.
		if (classes == null || classes.isEmpty()) {
			return;
		} else {
			for (GroupInfo aClass : classes) {
				// A comma is added only before the second and later ids: classes 11 and 12 give
				// "11,12", and a single class 11 gives "11".
				if (classIds.length() > 0) {
					classIds.append(',');
				}
				classIds.append(aClass.getClassId());
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.schoolapp_fragment, container, false);
		initView(view);
		return view;
	}

	private void initView(View rootView) {
		gridView = (MyGridView) rootView.findViewById(R.id.schoolappgd);
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));
		// The school detail is read again here because the application may have updated it since
		// onCreate.
		schoolDetail = activity.getTPApplication().getSchoolDetail();
		adapter = new SchoolAppAdapter(appList, this, userId);
		gridView.setAdapter(adapter);
	}

	public void loadAppsAsync() {
		ThreadPoolManager.getInstance().submitHigh(new LoadSchoolAppsRunnable(this), 10);
	}

	/**
	 * Errors thrown while starting the request are printed and swallowed; in that case
	 * SchoolAppLoadCallback is never called and the grid keeps the stored list.
	 */
	final void requestSchoolApps(String schoolId, String gradeId, String classIds, int pageIndex, int pageSize,
			int userRole, int type) {
		try {
			AppInfoManager.getInstance().getRecommendApps(schoolId, gradeId, classIds, pageIndex, pageSize,
					userRole, type, new SchoolAppLoadCallback(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void updateTitle() {
		// A result may arrive after DeskActivity was destroyed and released its title.
		if (DeskActivity.titleText == null) {
			return;
		}
		// Falls back to the generic desk title when the application holds no school detail.
		schoolDetail = activity.getTPApplication()
				.getSchoolDetail();
		if (schoolDetail == null) {
			DeskActivity.titleText.setText(R.string.studydesk);
		} else {
			DeskActivity.titleText.setText(schoolDetail.getSchoolName());
		}
	}

}

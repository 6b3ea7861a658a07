/*
 * Lists the user's schools and lets one be chosen. It keeps the application's current school and
 * two preference entries, keyed by user ID, in step. The adapter wraps this activity's own schools
 * list, which loadCachedSchools refills from the cached all-schools entry. loadData shows the
 * cache first and then asks RelationManager for fresh data, and onSchoolsLoaded processes the
 * fetched result. The slide-finish extra decides whether the screen slides to finish, shows back
 * text and closes on the back key.
 */
package com.caldario.tp.modules.settings.ui;

import android.view.KeyEvent;
import android.widget.ListView;

import com.caldario.tp.hd.R;
import com.caldario.tp.modules.settings.adapter.SchoolAdapter;
import com.caldario.tp.ui.TPBaseActivity;
import com.caldario.tp.utils.TPUtils;
import com.caldario.xixinbase.bean.SchoolDetail;
import com.caldario.xixinbase.modules.relation.sync.RelationManager;
import com.caldario.xixinbase.util.PreferenceUtil;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class CSchoolActivity extends TPBaseActivity {
	/**
	 * Public so launchers can use the same key; a missing extra means false.
	 */
	public static String slideFinishKey = "isslidefinish";
	private ListView schoolList;
	private List<SchoolDetail> schools = null;
	private SchoolAdapter schoolAdapter;
	private SchoolDetail selectedSchool = null;

	@Override
	protected void preCreate() {
		super.preCreate();
		if(getIntent().getBooleanExtra(slideFinishKey, false)){
			setNeedSlide();
		}
		setShowtitleBar(true);
	}
	@Override
	protected int setView() {
		return R.layout.change_school;
	}

	@Override
	protected void findViews() {
		super.findViews();
		schoolList = (ListView) findViewById(R.id.change_school_lv);
		TPUtils.setupActivity(this);
	}

	@Override
	protected void initEvent() {
		setFinishOnTouchOutside(false);
		schoolList.setOnItemClickListener(new SchoolSelectListener(this));
	}

	@Override
	protected void init() {
		setTitleText(R.string.change_school);
		if(getIntent().getBooleanExtra(slideFinishKey, false)){
			setBackTextForHd(getIntent().getIntExtra("GO_BACK_ID", 0));
		}else{
			hideBackText();
		}
		// The adapter holds this list instance, so later loads must clear and refill it, never
		// replace it, for notifyDataSetChanged to show the new rows.
		schools = new ArrayList<SchoolDetail>();
		schoolAdapter = new SchoolAdapter(this,schools);
		schoolList.setAdapter(schoolAdapter);
	}

	@Override
	protected void loadData() {
		// The cache is shown first so the list appears at once. loadSchools then shows a progress
		// bar, which onSchoolsLoaded hides.
		loadCachedSchools();
		loadSchools();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Without the slide extra, the back key leaves the screen open.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (getIntent().getBooleanExtra(slideFinishKey, false)) {
				finish();
			}
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
	
	private final void loadSchools() {
		showMiddleProgressBar(getString(R.string.choose_school));
		RelationManager.getInstance().fetchUserSchools(getUserInfo().getUserId(), new SchoolResultCallback(this));
	}
	final void onSchoolsLoaded(Object result) {
		// A null or empty result clears the current school, both in the application and in
		// preferences. If there is no current school and the result holds exactly one, that school
		// becomes current. A result of the wrong type is caught and only logged, and processing
		// continues.
		try {
			SchoolDetail userSchool = getXiXinApplication().getSchoolDetail();
			@SuppressWarnings("unchecked")
			List<SchoolDetail> schoolResult = (List<SchoolDetail>) result;
			if (schoolResult == null || schoolResult.isEmpty()) {
				getXiXinApplication().setSchoolDetail((SchoolDetail) null);
				PreferenceUtil.saveObject("SP_FLAG_USER_SCHOOL"+getUserInfo().getUserId(), (Serializable) null);
			} else if (userSchool == null) {
				if (schoolResult.size() == 1) {
					SchoolDetail school = schoolResult.get(0);
					getXiXinApplication().setSchoolDetail(school);
					PreferenceUtil.saveObject("SP_FLAG_USER_SCHOOL"+getUserInfo().getUserId(), school);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The list itself is refilled from the all-schools cache, not from the result. The
		// isFinishing check keeps the error dialog off an activity that is closing.
		loadCachedSchools();
		if ((schools == null || schools.isEmpty()) && !isFinishing()) {
			PreferenceUtil.showConfirmDialog(CSchoolActivity.this, R.string.tips,
					getString(R.string.data_errer), R.string.confirm, new SchoolCloseCallback(CSchoolActivity.this));
		}
		hideMiddleProgressBar();
	}

	/**
	 * A single cached school is selected automatically and written back as the user's school, to
	 * preferences and to the application. With two or more, the adapter selects the application's
	 * current school. If that school is null, setSelectedSchool ignores it and the earlier
	 * selection remains.
	 */
	private final void loadCachedSchools() {
		try {
			schools.clear();
			schools.addAll((Collection<? extends SchoolDetail>) PreferenceUtil
					.loadObject("SP_FLAG_ALL_USER_SCHOOL"+getUserInfo().getUserId()));
			schoolAdapter.notifyDataSetChanged();
			if (schools.size() == 1) {
				SchoolDetail schoolDetail = schools.get(0);
				schoolAdapter.setSelectedSchool(schoolDetail);
				PreferenceUtil.saveObject("SP_FLAG_USER_SCHOOL"+getUserInfo().getUserId(), schoolDetail);
				getXiXinApplication().setSchoolDetail(schoolDetail);
			}else{
				schoolAdapter.setSelectedSchool(getXiXinApplication().getSchoolDetail());
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}
}

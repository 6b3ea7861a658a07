package com.caldario.tp.modules.relation.ui;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.caldario.libs.utils.Logger;
import com.caldario.tp.hd.R;
import com.caldario.tp.modules.relation.adapter.SchoolAdapter;
import com.caldario.tp.ui.TPBaseFragment;
import com.caldario.tp.widget.WheelChooser;
import com.caldario.xixinbase.bean.School;
import com.caldario.xixinbase.listener.SafeClickListener;
import com.caldario.xixinbase.modules.relation.sync.RelationManager;
import com.caldario.xixinbase.widget.CustomAlertDialog;
import com.caldario.xixinbase.widget.listview.PushTopListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择学校Fragment
 */
public class ChooseSchoolFragment extends TPBaseFragment {

	/**
	 * School picker: searches the schools of the zone chosen on the wheel, or by a keyword, then
	 * hands the tapped school to the screen that opened it.
	 */
	private PushTopListView schoolList;
	SchoolAdapter schoolAdapter;
	WheelChooser cityChooser;
	CustomAlertDialog chooserDialog;
	EditText schoolNameInput;
	TextView hintText;

	List<School> schools = new ArrayList<School>();
	String keyword;

	private SafeClickListener clickListener = new ChooseSchoolClickListener(this);

	@Override
	public int getLayoutId() {
		return R.layout.fragment_choose_school;
	}

	@Override
	public void initConfig() {
		this.setShowTitleBar(true);
	}

	@Override
	public void initViews() {
		schoolList = (PushTopListView) findContentView(R.id.choose_school_list);

		View view = LayoutInflater.from(getActivity()).inflate(
				R.layout.choosecitycontainer, null);
		cityChooser = (WheelChooser) view.findViewById(R.id.citychooser);
		cityChooser.hideCover();
		view.findViewById(R.id.finish).setOnClickListener(clickListener);
		chooserDialog = new CustomAlertDialog(getActivity());
		chooserDialog.setCustomView(view);
		chooserDialog.setCanceledOnTouchOutside(true);
		schoolNameInput = (EditText) findContentView(R.id.choose_school_school_name);
		hintText = (TextView) findContentView(R.id.tv_view);

	}

	@Override
	public void initListeners() {
		findContentView(R.id.choose_province).setOnClickListener(clickListener);
		findContentView(R.id.choose_school_school_search_btn)
				.setOnClickListener(clickListener);
		schoolList.setOnItemClickListener(new ChooseSchoolItemClickListener(this));

		schoolList.setOnTouchListener(new ChooseSchoolTouchListener(this));

		schoolNameInput.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence inputInfo, int start,
					int before, int count) {
				// Each non-empty change sends a new request over all areas, as the search button
				// does. Clearing the text sends none, so the previous results stay listed.
				if (!TextUtils.isEmpty(inputInfo.toString())) {
					keyword = schoolNameInput.getText().toString();
					Logger.log("fhwerl", "keyword=" + keyword);
					searchSchools(0, 0, keyword);
				}
			}

			public void beforeTextChanged(CharSequence s, int start,
					int count, int after) {

			}

			public void afterTextChanged(Editable s) {

			}
		});
	}

	@Override
	public void initData() {
		setTitleText(R.string.choose_school);
		schoolAdapter = new SchoolAdapter(schools, getActivity());
		schoolList.setAdapter(schoolAdapter);
		schoolList.setPinnedHeader(R.layout.title,
				R.id.contactitem_catalog);
		schoolList.setTopViewVisible(true);
		// The wheel starts at its first entries. Confirming a city searches the schools of its
		// zone.
		cityChooser.select(0, 0, 0);
		cityChooser.setCallback(new ChooseSchoolCityPickerCallback(this));
		setBackText(R.string.go_back);
	}

	@Override
	public void initTitleBar() {

	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		hideSoftInput(schoolNameInput);
	}

	/**
	 * Opens the dialog that holds the city wheel. hideCityDialog closes it again.
	 */
	final void showCityDialog() {
		chooserDialog.show();
		cityChooser.show();
	}

	final void hideCityDialog() {
		chooserDialog.dismiss();
		cityChooser.hide();
	}

	/**
	 * Shows the title progress until the request ends. Success replaces the whole list. Failure
	 * keeps the old list and shows a tip.
	 */
	void searchSchools(int provinceIndex, int cityIndex,
			String teacherNameOrSubject) {
		showTitleProgressBar();
		RelationManager.getInstance().fetchAreaGroups(provinceIndex, cityIndex,
				teacherNameOrSubject, new ChooseSchoolLoadCallback(this));
	}

	/**
	 * The create-class screen that opened this one (openChooseSchool makes it the target) takes
	 * the chosen school.
	 */
	CreateClassFragment getSchoolChooseListener() {
		return (CreateClassFragment) getTargetFragment();
	}
}

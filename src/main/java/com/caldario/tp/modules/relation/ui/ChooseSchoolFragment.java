package com.caldario.tp.modules.relation.ui;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.caldario.libs.utils.Logger;
import com.caldario.tp.hd.R;
import com.caldario.tp.modules.relation.adapter.SchoolAdapter;
import com.caldario.tp.ui.TPBaseFragment;
import com.caldario.tp.widget.WheelChooser;
import com.caldario.xixinbase.bean.School;
import com.caldario.xixinbase.b.ResultCallback;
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
	 * School picker: searches by the province and city chosen on the wheel plus a keyword, then
	 * opens TeacherInfoFragment for the tapped school.
	 */
	private PushTopListView schoolList;
	SchoolAdapter schoolAdapter;
	WheelChooser cityChooser;
	CustomAlertDialog chooserDialog;
	EditText schoolNameInput;
	TextView hintText;

	List<School> schools = new ArrayList<School>();
	String keyword;

	private SafeClickListener clickListener = new SafeClickListener() {
		public void safeClick(View v) {
			switch (v.getId()) {
			case R.id.choose_province:
				findTitleViews();
				break;
			case R.id.finish:
				showTitleViews();
				break;
			case R.id.choose_school_school_search_btn:
				// The search button also searches with an empty keyword. The text watcher does
				// not.
				keyword = schoolNameInput.getText().toString();
				Logger.log("fhwerl", cityChooser.getProvince() + "==="
						+ cityChooser.getCity() + "===" + keyword);
				searchSchools(cityChooser.getProvince(),
						cityChooser.getCity(), keyword);
				break;

			default:
				break;
			}
		}
	};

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
		schoolList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int pos,
					long id) {
				// The row tag is read as the School passed on to the next screen.
				School schoolInfo = (School) v.getTag();
				Bundle args = new Bundle();
				args.putSerializable("INTENT_FLAG_OBJ", schoolInfo);
				openFragment(TeacherInfoFragment.class, args);
			}
		});

		schoolList.setOnTouchListener(new OnTouchListener() {

			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Any touch on the list hides the keyboard. Returning false keeps scrolling and
				// item clicks working.
				hideSoftInput(schoolNameInput);
				return false;
			}
		});

		schoolNameInput.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence inputInfo, int start,
					int before, int count) {
				// Each non-empty change sends a new request. Clearing the text sends none, so the
				// previous results stay listed.
				if (!TextUtils.isEmpty(inputInfo.toString())) {
					keyword = schoolNameInput.getText().toString();
					Logger.log("fhwerl", cityChooser.getProvince() + "==="
							+ cityChooser.getCity() + "===" + keyword);
					searchSchools(cityChooser.getProvince(),
							cityChooser.getCity(), keyword);
				}
			}

			public void beforeTextChanged(CharSequence arg0, int arg1,
					int arg2, int arg3) {

			}

			public void afterTextChanged(Editable arg0) {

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
		// The wheel starts at its first entries. Its callbacks do nothing, because searches read
		// the current province and city straight from the chooser.
		cityChooser.select(0, 0, 0);
		cityChooser.setCallback(new WheelChooser.Callback() {
			@Override
			public void onConfirmProcessing(String curProvince,
					String curCity, String ditrict, String zipCode) {
			}

			@Override
			public void onChosen(String curProvince, String curCity,
					String district, String zipCode) {
			}

			@Override
			public void onCanceled() {

			}
		});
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
	 * Opens the dialog that holds the city wheel. showTitleViews closes it again.
	 */
	final void findTitleViews() {
		chooserDialog.show();
		cityChooser.show();
	}

	final void showTitleViews() {
		chooserDialog.dismiss();
		cityChooser.hide();
	}

	/**
	 * Shows the title progress until the request ends. Success replaces the whole list. Failure
	 * keeps the old list and shows a tip.
	 */
	private void searchSchools(int provinceIndex, int cityIndex,
			String teacherNameOrSubject) {
		showTitleProgressBar();
		RelationManager.getInstance().fetchAreaGroups(provinceIndex, cityIndex,
				teacherNameOrSubject, new ResultCallback() {
					@Override
					public void onStart() {

					}

					@Override
					public void onLoading(long count, long current) {

					}

					@Override
					public void onSuccess(Object object) {
						@SuppressWarnings("unchecked")
						List<School> SchoolList = (List<School>) object;
						schools.clear();
						schools.addAll(SchoolList);
						schoolAdapter.notifyDataSetChanged();
						showTitleProgressNone();
					}

					@Override
					public void onFailure(Throwable t, String strMsg) {
						showTitleProgressNone();
						showTips(R.string.search_failure);
					}
				});
	}
}

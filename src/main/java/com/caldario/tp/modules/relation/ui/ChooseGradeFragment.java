/*
 * Lists the grade names that fit the school passed in the arguments, so the create-class screen
 * can take one. The school's period value maps to a list of periods. Each period index picks a
 * GradeEnum list, and the lists are joined in period order. If no periods come back, the screen
 * pops itself off the back stack, and initViews then shows an empty list. A tap goes to the item
 * listener, which reaches the target CreateClassFragment.
 */
package com.caldario.tp.modules.relation.ui;

import android.os.Bundle;
import android.widget.ListView;

import com.caldario.libs.utils.Logger;
import com.caldario.tp.hd.R;
import com.caldario.tp.modules.relation.adapter.GradeAdapter;
import com.caldario.tp.ui.TPBaseFragment;
import com.caldario.xixinbase.bean.GradeEnum;
import com.caldario.xixinbase.bean.PeriodEnum;
import com.caldario.xixinbase.bean.School;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择年级Fragment
 */
public class ChooseGradeFragment extends TPBaseFragment {

	private School school;
	private List<PeriodEnum> periods;
	private GradeAdapter gradeAdapter;
	private ListView gradeListView;
	private List<GradeEnum> grades = new ArrayList<GradeEnum>();
	List<String> gradeNames;
	private Bundle args;

	@Override
	public int getLayoutId() {
		return R.layout.fragment_choose_grade;
	}

	@Override
	public void initConfig() {
		args = getArguments();

		if (args != null) {
			school = (School) args.getSerializable("INTENT_FLAG_OBJ");
		}

		// Requires a School under INTENT_FLAG_OBJ, because it is dereferenced without a check.
		Logger.print("debug", "mySchool.getPeriod():" + school.getPeriod());
		periods = PeriodEnum.getPeriodByFixPeriodIndex(school.getPeriod());
		if (null != periods) {
			for (int i = 0; i < periods.size(); i++) {
				grades.addAll(this.getGradesForPeriod(periods.get(i).getIndex()));
			}
		} else {
			// Popping here happens before the views exist, so initViews still runs with an empty
			// name list.
			if (getFragmentManager() != null)
				getFragmentManager().popBackStackImmediate();
		}
	}

	@Override
	public void initViews() {
		gradeNames = new ArrayList<String>();

		if (periods != null) {
			for (int i = 0; i < grades.size(); i++) {
				gradeNames.add(grades.get(i).getName());
			}
		}

		gradeAdapter = new GradeAdapter(gradeNames, getActivity());
		gradeListView = (ListView) findContentView(R.id.lv_grade_data);
		gradeListView.setAdapter(gradeAdapter);
	}

	@Override
	public void initListeners() {
		gradeListView.setOnItemClickListener(new ChooseGradeItemClickListener(this));
	}

	/**
	 * The create-class screen that opened this one (openChooseGrade makes it the target) takes
	 * the chosen grade.
	 */
	CreateClassFragment getGradeChooseListener() {
		return (CreateClassFragment) getTargetFragment();
	}

	private List<GradeEnum> getGradesForPeriod(int periodIndex){
		// Maps indexes 1, 2, 4, 8 and 16 to their grade lists. Any other index falls back to the
		// same list as 2.
		switch (periodIndex) {
			case 1 :
				return GradeEnum.getyoueryuan();
				
			case 2 :
				return GradeEnum.getXiaoXue();

			case 16 :
				return GradeEnum.getdaxXue();
				
			case 4 :
				return GradeEnum.getChuzhong();
				
			case 8 :
				return GradeEnum.getgaozhong();

			default:
				return GradeEnum.getXiaoXue();
		}		
	}

	@Override
	public void initData() {
		setTitleText(getString(R.string.create_class_choose_grade));
	}

	@Override
	public void initTitleBar() {

	}

}

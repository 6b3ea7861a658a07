/*
 * Backs a list of schools with one CheckedTextView row per entry, and checks the row whose school
 * ID matches the selected school. Rows are recycled through a ViewHolder kept in the view's tag.
 * Each row's background depends on whether it is first, last or in between. The constructor keeps
 * the caller's list itself, so callers change that list and then call notifyDataSetChanged.
 */
package com.caldario.tp.modules.settings.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckedTextView;

import com.caldario.tp.hd.R;
import com.caldario.xixinbase.bean.SchoolDetail;

import java.util.List;

public class SchoolAdapter extends BaseAdapter {
	private Context context;
	private List<SchoolDetail> schools;
	private SchoolDetail selectedSchool;
	public SchoolAdapter(Context context, List<SchoolDetail> schools) {
		this.context = context;
		this.schools = schools;
	}

	@Override
	public int getCount() {
		return schools != null ? schools.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return schools.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * A null argument is ignored, so once a school is set the selection can be changed but never
	 * cleared through this method.
	 */
	public void setSelectedSchool(SchoolDetail selectedSchool){
		if(selectedSchool!=null){
			this.selectedSchool = selectedSchool;
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder h = null;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.change_school_item, null);
			h = new ViewHolder();
			h.checkedText = (CheckedTextView) convertView.findViewById(R.id.change_school_checked);
			convertView.setTag(h);
		} else
			h = (ViewHolder) convertView.getTag();
		// Position 0 is tested first, so a one-item list gets the top background rather than the
		// bottom one.
		if(position == 0){
			convertView.setBackgroundResource(R.drawable.setting_item_selector_up);
		}else if(position == schools.size()-1){
			convertView.setBackgroundResource(R.drawable.setting_item_selector_bottom);
		}else{
			convertView.setBackgroundResource(R.drawable.setting_item_selector_center);
		}
		h.checkedText.setText(schools.get(position).getSchoolName());
		// The checked state is set on every path because a recycled row still carries the previous
		// row's state; matching is by school ID.
		if(selectedSchool!=null){
			if(selectedSchool.getSchoolId() == schools.get(position).getSchoolId()){
				h.checkedText.setChecked(true);
			}else{
				h.checkedText.setChecked(false);
			}
		}else{
			h.checkedText.setChecked(false);
		}
		return convertView;
	}
}

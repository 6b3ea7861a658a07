package com.caldario.tp.modules.relation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.caldario.tp.hd.R;
import com.caldario.xixinbase.bean.School;
import com.caldario.xixinbase.util.PinyinUtil;

import java.util.List;

/**
 * Lists schools. A letter header is shown whenever the pinyin initial differs from the previous
 * row's. schools must not be null.
 */
public class SchoolAdapter extends BaseAdapter implements SectionIndexer {
	private List<School> schools;
	private LayoutInflater inflater;

	public SchoolAdapter(List<School> schools, Context ctx) {
		this.schools = schools;
		inflater = LayoutInflater.from(ctx);
	}

	/**
	 * Schools with id 0 or a blank name leave the list here, before the list view reads the new
	 * count, and not while it lays out its rows.
	 */
	@Override
	public void notifyDataSetChanged() {
		for (int i = schools.size() - 1; i >= 0; i--) {
			School school = schools.get(i);
			if (school.getSchoolId() == 0 || school.getSchoolName() == null || school.getSchoolName().trim().length() == 0) {
				schools.remove(i);
			}
		}
		super.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return schools.size();
	}

	@Override
	public Object getItem(int position) {
		return schools.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A holder is created only with a new view. A recycled view keeps the holder from its tag.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.adapter_choose_school_item, null);
			SchoolViewHolder holder = new SchoolViewHolder(this);
			holder.nameView = (TextView) convertView.findViewById(R.id.cs_name);
			holder.letterView = (TextView) convertView
					.findViewById(R.id.contactitem_catalog);
			convertView.setTag(holder);
		}
		SchoolViewHolder viewHolder = ((SchoolViewHolder) convertView.getTag());
		School school = schools.get(position);
		
		// notifyDataSetChanged has already dropped schools with id 0 or a blank name; should one
		// still be here, it is removed and its row is returned unbound.
		if(school.getSchoolId() == 0 || school.getSchoolName() == null || school.getSchoolName().trim().length() == 0){
			schools.remove(school);
			notifyDataSetChanged();
			return convertView;
		}
		
		// The pinyin initials must be non-empty, or substring(0, 1) throws.
		String currentStr = PinyinUtil.toPinyinInitials(school
				.getSchoolName()).substring(0, 1);
		// Row 0 always shows its letter. Later rows show it only when it changes, so initials B,
		// B, C put headers on rows 0 and 2.
		if (position == 0) {
			viewHolder.letterView.setVisibility(View.VISIBLE);
			viewHolder.letterView.setText(currentStr);
			viewHolder.letterView.setTag(currentStr);
		} else {
			School preSchool = schools.get(position - 1);
			
			if(preSchool.getSchoolId() == 0 || preSchool.getSchoolName() == null || preSchool.getSchoolName().trim().length() == 0){
				schools.remove(preSchool);
				notifyDataSetChanged();
				return convertView;
			}
			
			String previousStr = PinyinUtil.toPinyinInitials(
					schools.get(position - 1).getSchoolName()).substring(0, 1);
			if (currentStr.equals(previousStr)) {
				viewHolder.letterView.setVisibility(View.GONE);
				viewHolder.letterView.setTag(currentStr);
			} else {
				viewHolder.letterView.setVisibility(View.VISIBLE);
				viewHolder.letterView.setText(currentStr);
				viewHolder.letterView.setTag(currentStr);
			}
		}
		viewHolder.nameView.setText(school.getSchoolName());
		return convertView;
	}

	@Override
	public Object[] getSections() {
		return null;
	}

	@Override
	public int getPositionForSection(int section) {
		// section is compared with the uppercased first initial, so section 'B' (66) matches the
		// first school starting with b or B. Returns -1 when nothing matches.
		for (int index = 0; index < schools.size(); index++) {
			School school = schools.get(index);
			// Schools with a blank name are removed from the list during this scan.
			if(school.getSchoolName()==null || school.getSchoolName().trim().length()==0){
				schools.remove(school);
				notifyDataSetChanged();
				continue;
			}
			if (PinyinUtil.toPinyinInitials(
					schools.get(index).getSchoolName()).substring(0, 1)
					.toUpperCase().charAt(0) == section) {
				return index;
			}
		}
		return -1;
	}

	@Override
	public int getSectionForPosition(int position) {
		// Every position maps to section 0.
		return 0;
	}

}

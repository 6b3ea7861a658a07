/*
 * Lists grade names as text rows, one string per row, reusing each row's GradeViewHolder from the
 * view tag.
 */
package com.caldario.tp.modules.relation.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caldario.libs.utils.Logger;
import com.caldario.tp.hd.R;

import java.util.List;

/**
 * 功能：选择年级
 * 
 */
public class GradeAdapter extends BaseAdapter{

	private Context context;
	private LayoutInflater inflater;
	private List<String> items;
	
	public GradeAdapter(List<String> items, Activity context) {
		this.items = items;
		this.context = context;
		this.inflater = LayoutInflater.from(context);
	}
	@Override
	public int getCount() {
		return items == null ? 0 : items.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns null only when the list itself is null; positions are not range-checked.
		return items == null ? null : items.get(position);
	}
	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GradeViewHolder holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.adapter_choose_grade, null);
			holder = new GradeViewHolder();
			holder.nameView = (TextView) convertView.findViewById(R.id.tv_grade_name);
			convertView.setTag(holder);
		} else {
			holder = (GradeViewHolder) convertView.getTag();
		}
		// Logs the list size at debug level on every row bind.
		Logger.log("debug",""+items.size());
		// A null item leaves the name view unchanged, so a recycled row keeps the text of the
		// grade it showed before.
		if(position<0 || items.get(position)!=null){
			holder.nameView.setText(items.get(position));
		}
		
		
		return convertView;
	}
}

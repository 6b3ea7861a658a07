/*
 * Fills a grid of group types, three to a row, with cells whose height is a third of the screen
 * height after a padding is taken off. Positions 0 to 8 each get a background drawable chosen by
 * position. Any later position keeps whatever background its recycled view already had.
 */
package com.caldario.tp.modules.relation.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.caldario.libs.utils.DeviceInfo;
import com.caldario.tp.hd.R;
import com.caldario.xixinbase.modules.relation.bean.GroupMenu;

import java.util.List;

/**
 * 功能：群组类型列表
 * 
 */
public class GroupTypeAdapter extends BaseAdapter{
	private LayoutInflater inflater;
	private List<GroupMenu> menus;
	/**
	 * padding is in dp and is converted to pixels; columns is the divisor for the cell height.
	 */
	final int padding = 20;
	final int columns = 3;
	
	public GroupTypeAdapter(List<GroupMenu> menus, Context context) {
		this.menus = menus;
		this.inflater = LayoutInflater.from(context);
	}
	
	@Override
	public int getCount() {
		// menus must be non-null, since there is no null check here.
		return menus.size();
	}

	@Override
	public Object getItem(int position) {
		return menus.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GroupTypeViewHolder viewHolder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.adapter_choose_group_type_item, null);
			viewHolder = new GroupTypeViewHolder(this);
			viewHolder.nameView = (TextView) convertView.findViewById(R.id.create_group_menu_item_tv);
			// The height is computed once per inflated view: if dpToPx(20) returned 40 on a
			// 1280-px-high screen, each cell would be (1280 - 40) / 3 = 413 px.
			int height = (DeviceInfo.getScreenHeight() - DeviceInfo.dpToPx(padding)) / columns;
			ViewGroup.LayoutParams layoutParams = viewHolder.nameView.getLayoutParams();
			layoutParams.height = height;
			convertView.setTag(viewHolder);
		}
		if (position < menus.size()) {
			viewHolder = (GroupTypeViewHolder) convertView.getTag();
			GroupMenu menu = menus.get(position);
			viewHolder.nameView.setText(menu.getName());
			setItemBackground(position, viewHolder.nameView);
		}
		return convertView;
	}

	/**
	 * Odd positions 1, 3, 5 and 7 share one drawable, while 0, 2, 4, 6 and 8 each get their own.
	 */
	private void setItemBackground(int position, View view) {
		//左上角
		if (position == 0) {
			view.setBackgroundResource(R.drawable.add_group_left_top_bg);
		} else if (position == 1 || position == 3 || position == 5 || position == 7) {
			view.setBackgroundResource(R.drawable.add_group_left_middle_bg);
		} else if (position == 2) {
			view.setBackgroundResource(R.drawable.add_group_right_top_bg);
		} else if (position == 4) {
			view.setBackgroundResource(R.drawable.add_group_middle_bg);
		} else if (position == 6) {
			view.setBackgroundResource(R.drawable.add_group_left_bottom_bg);
		} else if (position == 8) {
			view.setBackgroundResource(R.drawable.add_group_right_bottom_bg);
		}
	}
}

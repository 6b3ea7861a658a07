/*
 * Binds a list of class groups to rows that show each group's name, its member count against its
 * maximum, and its avatar. When the avatar URL is empty, a default drawable is shown instead. Rows
 * are recycled through an AddGroupViewHolder stored as the view tag. The adapter also holds an
 * OnGroupClickListener and a GroupClickHandler, which reads a GroupInfo from a clicked view's tag
 * and forwards it to that listener.
 */
package com.caldario.tp.modules.relation.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldario.libs.imageloader.core.ImageLoaderEngine;
import com.caldario.libs.imageloader.view.ImageViewAware;
import com.caldario.tp.hd.R;
import com.caldario.xixinbase.listener.SafeClickListener;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;
import com.caldario.xixinbase.util.ImageOptions;

import java.util.List;

/**
 * 功能：班群列表适配器
 * 
 */
public class AddGroupListAdapter extends BaseAdapter{

	private List<GroupInfo> groups;
	private LayoutInflater inflater;
	private Activity activity;
	
	/**
	 * Package-visible so GroupClickHandler can read it; clicks are ignored while it is null.
	 */
	OnGroupClickListener clickListener;
	public AddGroupListAdapter(List<GroupInfo> groups, Activity activity) {
		this.groups = groups;
		inflater = LayoutInflater.from(activity);
		this.activity = activity;
	}
	
	@Override
	public int getCount() {
		return groups == null ? 0 : groups.size();
	}

	@Override
	public Object getItem(int position) {
		return groups.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is the group's class id, not its position.
		return groups.get(position).getClassId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		AddGroupViewHolder viewHolder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.adapter_item_add_group, null);
			viewHolder = new AddGroupViewHolder(this);
			viewHolder.nameView = (TextView) convertView.findViewById(R.id.add_group_right_item_name);
			viewHolder.countView = (TextView) convertView.findViewById(R.id.add_group_right_item_count);
			viewHolder.faceView = (ImageView) convertView.findViewById(R.id.add_group_right_item_face);
			convertView.setTag(viewHolder);
		}
		
		// Skips binding for a position past the end of the list; with a null list getCount is 0,
		// so no row is requested.
		if (position < groups.size()) {
			viewHolder = (AddGroupViewHolder) convertView.getTag();
			GroupInfo group = groups.get(position);
			viewHolder.nameView.setText(group.getClassName());
			// The current count is passed as a string and the maximum as its own value into the
			// group_members format string.
			viewHolder.countView.setText(activity.getString(R.string.group_members, group.getCount() + "", group.getMaxMem()));
			if (!TextUtils.isEmpty(group.getClassAvatar())) {
				ImageLoaderEngine.getInstance().displayImage(group.getClassAvatar(), new ImageViewAware(viewHolder.faceView), 
						ImageOptions.thumbSize, ImageOptions.getIconOptions(), null);
			} else {
				viewHolder.faceView.setImageResource(R.drawable.class_group_normal);
			}
		}
		
		return convertView;
	}

  private SafeClickListener clickHandler = new GroupClickHandler(this);
}

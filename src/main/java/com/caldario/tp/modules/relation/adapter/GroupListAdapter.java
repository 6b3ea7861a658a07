/*
 * Builds list rows for groups, each showing an avatar and a name. The groupType given at
 * construction picks the avatar source for every row. When it is 4, fixed icons are chosen by
 * class type; otherwise the group avatar URL goes through the image loader, with a default
 * drawable as fallback. The name is the group name, or the members' joined user names when that
 * name is missing. Row views are reused through a GroupViewHolder stored as the tag.
 */
package com.caldario.tp.modules.relation.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldario.libs.imageloader.core.ImageLoaderEngine;
import com.caldario.libs.imageloader.view.ImageViewAware;
import com.caldario.tp.hd.R;
import com.caldario.xixinbase.modules.chat.dao.SessionHelper;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;
import com.caldario.xixinbase.util.ImageOptions;

import java.util.List;

public class GroupListAdapter extends BaseAdapter {
	private Context context;
	private List<GroupInfo> groups;
	/**
	 * Fixed for the adapter's lifetime and compared against 4 in getView.
	 */
	private int groupType;

	@Override
	public int getCount() {
		return groups == null ? 0 : groups.size();
	}

	@Override
	public Object getItem(int position) {
		return groups == null ? null : groups.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	public GroupListAdapter(Context context, List<GroupInfo> groups, int groupType) {
		this.context = context;
		this.groups = groups;
		this.groupType = groupType;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		GroupViewHolder viewHolder;
		if (convertView == null) {
			convertView = View.inflate(context, R.layout.adapter_grouplist_item, null);
			viewHolder = new GroupViewHolder();
			viewHolder.avatarView = (ImageView) convertView.findViewById(R.id.iv_grouplist_img);
			viewHolder.nameView = (TextView) convertView.findViewById(R.id.tv_grouplist_name);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (GroupViewHolder) convertView.getTag();
		}
		
		// For a position past the end of the list, the view is returned without being bound.
		if (position < groups.size()) {
			// 群头像
			String iconUrl = "";
			int gType = 0;
			// A null entry keeps the empty URL and class type 0; a null class type also maps to 0.
			if (groups.size() > 0 && position >= 0 && groups.get(position) != null) {
				iconUrl = groups.get(position).getGroupAvatar();
				Integer grouType = groups.get(position).getClassType();
				gType = grouType == null ? 0 : grouType;
			}
			// 群类型为 4 时按班级类型显示固定图标
			if (groupType == 4) {
				// Class types 5 and 6 have their own icons; 1 and every other value, including the
				// default 0, share one icon.
				if (gType==5) {
					viewHolder.avatarView.setImageResource(R.drawable.teacher_qun_avator);
				}else if(gType==6){
					viewHolder.avatarView.setImageResource(R.drawable.class_type_custom_tip);
				}else if(gType==1){
					viewHolder.avatarView.setImageResource(R.drawable.class_type_original_tip);
				}else{
					viewHolder.avatarView.setImageResource(R.drawable.class_type_original_tip);
				}
			}else{
				// A null or empty URL shows the group_head drawable without calling the loader.
				if (iconUrl != null && !"".equals(iconUrl)) {
					ImageLoaderEngine.getInstance().displayImage(iconUrl, new ImageViewAware(viewHolder.avatarView), ImageOptions.thumbSize,
							ImageOptions.getGroupHeadOptions(), null);
				} else {
					viewHolder.avatarView.setImageResource(R.drawable.group_head);
				}
			}
			

			// 群名称
			if (groups.get(position).getBaseType() == 2) {
				// For base type 2 only an exactly empty name falls back to member names, unlike
				// the other branch, which also checks for null.
				if ("".equals(groups.get(position).getGroupName())) {
					viewHolder.nameView.setText(SessionHelper.joinUserNames(groups.get(position).getMembers()));
				} else {
					String groupName = groups.get(position).getGroupName();
					viewHolder.nameView.setText(groupName);
				}
			} else {
				// Other base types fall back to the joined member names when the name is null or
				// empty.
				if (groups.get(position) != null && groups.get(position).getGroupName() != null
						&& !"".equals(groups.get(position).getGroupName())) {
					String groupName = groups.get(position).getGroupName();
					viewHolder.nameView.setText(groupName);
				} else {
					viewHolder.nameView.setText(SessionHelper.joinUserNames(groups.get(position).getMembers()));
				}
			}
		}
		return convertView;
	}

}

/*
 * Feeds a ListView with groups, one row per group showing its name and avatar. Each row is
 * inflated once, and its child views are cached in a ClassViewHolder stored as the row's tag, so a
 * recycled row is rebound without looking the views up again. Groups of class type 5 get a bundled
 * avatar drawable. All other groups load theirs from the group's avatar address through the shared
 * image loader.
 */
package com.caldario.tp.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldario.libs.imageloader.core.ImageDisplayOptions;
import com.caldario.libs.imageloader.core.ImageLoaderEngine;
import com.caldario.libs.imageloader.view.ImageViewAware;
import com.caldario.tp.hd.R;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;
import com.caldario.xixinbase.util.ImageOptions;

import java.util.List;

public class ClassListAdapter extends BaseAdapter
{
	private Context context;
	private List<GroupInfo> groups;

	private ImageDisplayOptions displayOptions;

	public ClassListAdapter(Context context, List<GroupInfo> groups)
	{
		this.context = context;
		this.groups = groups;
		displayOptions = ImageOptions.getIconOptions();
	}

	@Override
	public int getCount()
	{
		// A null list counts as empty, so the list shows no rows.
		return groups != null ? groups.size() : 0;
	}

	@Override
	public Object getItem(int position)
	{
		// Positions past the end give null; with 3 groups, position 3 returns null.
		return (groups != null && groups.size() > position) ? (groups
				.get(position)) : null;
	}

	@Override
	public long getItemId(int position)
	{
		// The row id is the group's class id, or 0 when the position has no group.
		if (groups != null && groups.size() > position)
		{
			return groups.get(position).getClassId();
		}
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ClassViewHolder holder = null;
		if (convertView == null)
		{
			convertView = View.inflate(context,
					R.layout.adapter_start_discussion_to_class_item, null);
			holder = new ClassViewHolder();
			holder.nameText = (TextView) convertView
					.findViewById(R.id.start_discussion_class_name_tv);
			holder.avatar = (ImageView) convertView
					.findViewById(R.id.start_discussion_class_avtor_iv);
			convertView.setTag(holder);
		}
		else
		{
			holder = (ClassViewHolder) convertView.getTag();
		}

		if (position < groups.size())
		{
			final GroupInfo group = groups.get(position);
			holder.nameText.setText(group.getClassName());
			// A null class type is read as 0, so it never matches 5 and falls through to the image
			// loader.
			Integer classType = group.getClassType();
			// 老师圈
			if ((classType == null ? 0 : classType) == 5)
			{
				holder.avatar.setImageResource(R.drawable.teacher_qun_avator);
			}
			else
			{

				ImageLoaderEngine.getInstance().displayImage(group.getClassAvatar(),
						new ImageViewAware(holder.avatar),
						ImageOptions.thumbSize, displayOptions, null);

			}
		}

		return convertView;
	}
}

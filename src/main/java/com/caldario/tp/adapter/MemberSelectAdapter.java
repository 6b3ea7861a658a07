/*
 * Feeds a member picker list with users. Each row shows a check box, a name, an avatar, an
 * optional role label and a letter header. The check state comes from two id sets owned by the
 * caller, and both are read on every bind. Each header letter comes from the user's pinyin, and a
 * header shows only where the letter differs from the row above, so headers group rows only when
 * the list is ordered by that letter. The mode passed in picks which role labels appear.
 */
package com.caldario.tp.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.caldario.libs.imageloader.core.ImageDisplayOptions;
import com.caldario.libs.imageloader.core.ImageLoaderEngine;
import com.caldario.libs.imageloader.view.ImageViewAware;
import com.caldario.tp.hd.R;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.util.ImageOptions;
import com.caldario.xixinbase.util.PinyinUtil;

import java.util.HashSet;
import java.util.List;

public class MemberSelectAdapter extends BaseAdapter implements SectionIndexer
{
	private Context context;
	private int mode;

	private List<UserInfo> users;

	/**
	 * Both sets hold user ids and are kept by reference, so changes the caller makes show on the
	 * next getView.
	 */
	private HashSet<Integer> checkedIds,selectedIds;

	private ImageDisplayOptions displayOptions;

	private String[] roleNames = null;
	private int[] roleValues = null;
	/**
	 * Maps each family role value to its display name; it is filled in the constructor and read
	 * only in mode 9.
	 */
	SparseArray<String> roleNameMap = new SparseArray<String>();
	public MemberSelectAdapter(Context context, List<UserInfo> list,
			HashSet<Integer> checkedIds,HashSet<Integer> selectedIds, int mode)
	{
		this.context = context;
		this.mode = mode;
		this.users = list;
		this.checkedIds = checkedIds;
		this.selectedIds = selectedIds;
		displayOptions = ImageOptions.getPlainIconOptions();
		// With a null context, the role map stays empty.
		if(context!=null){
			roleNames = context.getResources().getStringArray(R.array.all_family_array);
			roleValues = context.getResources()
					.getIntArray(R.array.all_family_array_value);
			
			// Pairs the name and the value at the same index, so the value at index 0 becomes the
			// key for the name at index 0.
			for(int roleIndex=0;roleIndex<roleNames.length;roleIndex++){
				roleNameMap.put(roleValues[roleIndex], roleNames[roleIndex]);
				
			}
		
		}
	}

	@Override
	public int getCount()
	{
		return users != null ? users.size() : 0;
	}

	@Override
	public Object getItem(int position)
	{
		return (users != null && users.size() > position) ? (users
				.get(position)) : null;
	}

	@Override
	public long getItemId(int position)
	{
		// Row ids are user ids; positions past the end give 0.
		return (users != null && users.size() > position) ? (users.get(position)
				.getUserId()) : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		MemberViewHolder holder = null;
		if (convertView == null)
		{
			convertView = View.inflate(context,
					R.layout.adapter_start_discussion_group_item, null);
			holder = new MemberViewHolder();
			holder.checkBox = (CheckBox) convertView
					.findViewById(R.id.start_discussion_item_check);
			holder.nameText = (TextView) convertView
					.findViewById(R.id.start_discussion_member_name_tv);
			holder.avatar = (ImageView) convertView
					.findViewById(R.id.start_discussion_icon_iv);
			holder.catalogText = (TextView) convertView.findViewById(R.id.contactitem_catalog);
			holder.roleText = (TextView) convertView
					.findViewById(R.id.start_discussion_relation_tv);
			convertView.setTag(holder);
		}
		else
		{
			holder = (MemberViewHolder) convertView.getTag();
		}
		UserInfo user = users.get(position);
		int userId = user.getUserId();
		// The two checks run in this order and the second one wins. An id in checkedIds gets the
		// selector drawable and a ticked box, even if it is also in selectedIds. An id only in
		// selectedIds keeps the fixed checked drawable with the box unticked.
		if(selectedIds.contains(userId))
		{
			holder.checkBox.setButtonDrawable(R.drawable.libs_cw_checkbox_checked);
		}
		else
		{
			holder.checkBox.setButtonDrawable(R.drawable.libs_cw_checkbox_selector);
			holder.checkBox.setChecked(false);
		}
		if(checkedIds.contains(userId))
		{
			holder.checkBox.setButtonDrawable(R.drawable.libs_cw_checkbox_selector);
			holder.checkBox.setChecked(true);
		}
		else
		{
			holder.checkBox.setChecked(false);
		}
		
		// 获取当前user分类的首字母
		String catalog = toPinyin(user).toUpperCase();

		// 第一项总是显示分类
		if (position == 0)
		{
			// The tag is set in every branch, hidden headers included, so every row view carries
			// its letter.
			holder.catalogText.setVisibility(View.VISIBLE);
			holder.catalogText.setText(catalog);
			holder.catalogText.setTag(catalog);
		}
		else
		{
			// 从第二个开始上一个user的分类和当前user的分类不同说明进入一个新分类否则都是同一个分类
			UserInfo previousUser = users.get(position - 1);
			// 进入新分类
			if (!catalog
					.equals(toPinyin(previousUser).toUpperCase()))
			{
				holder.catalogText.setVisibility(View.VISIBLE);
				holder.catalogText.setText(catalog);
				holder.catalogText.setTag(catalog);
			}
			// 当前分类
			else
			{
				holder.catalogText.setVisibility(View.GONE);
				holder.catalogText.setTag(catalog);
			}
		}
		
		// Mode 9 labels every user with the family role name from the map. Modes 4 and 1 label
		// only certain role values, and any other mode hides the label. The hiding branches also
		// clear the text and the background, so a recycled row loses its old label.
		if (mode == 9) {
			holder.roleText.setVisibility(View.VISIBLE);
			holder.roleText.setText(roleNameMap.get(user.getUserRole()));
			holder.roleText.setBackgroundColor(context.getResources()
					.getColor(R.color.role_family_color));
		} else if (mode == 4) {
											
			// Roles 2 and 6 share the teacher label and colour, role 4 gets the parent label, and
			// any other role hides the label.
			if ((user.getUserRole() == 2)||(user.getUserRole() == 6)) {
				holder.roleText.setVisibility(View.VISIBLE);
				holder.roleText.setText("老师");
				holder.roleText.setBackgroundColor(context.getResources()
						.getColor(R.color.role_teacher_color));
			} else if (user.getUserRole() == 4) {
				holder.roleText.setVisibility(View.VISIBLE);
				holder.roleText.setText("家长");
				holder.roleText.setBackgroundColor(context.getResources()
						.getColor(R.color.role_family_color));
			} else {
				holder.roleText.setVisibility(View.GONE);
				holder.roleText.setText("");
				holder.roleText.setBackgroundColor(Color.TRANSPARENT);
			}
		} else if(mode ==1 ) {
			if(user.getUserRole()==1){
				holder.roleText.setVisibility(View.VISIBLE);
				holder.roleText.setText("管理员");
				holder.roleText.setBackgroundColor(context.getResources()
						.getColor(R.color.role_group_color));
			}else if(user.getUserRole()==3){
				holder.roleText.setVisibility(View.VISIBLE);
				holder.roleText.setText("群主");
				holder.roleText.setBackgroundColor(context.getResources()
						.getColor(R.color.role_group_color));
			}
			else{
				holder.roleText.setText("");
				holder.roleText.setVisibility(View.GONE);
				holder.roleText.setBackgroundColor(Color.TRANSPARENT);
			}
		}
		else
		{
			holder.roleText.setText("");
			holder.roleText.setVisibility(View.GONE);
			holder.roleText.setBackgroundColor(Color.TRANSPARENT);
		}
		
		// An empty or null name falls back to the user id; for example, id 1024 with no name shows
		// "1024".
		holder.nameText.setText(TextUtils.isEmpty(user.getUserName()) ? ""
				+ user.getUserId() : user.getUserName());
		
		ImageLoaderEngine.getInstance().displayImage(user.getAvatar(),
				new ImageViewAware(holder.avatar), ImageOptions.thumbSize,
				ImageOptions.getPlainIconOptions(), null);

		return convertView;
	}

	@Override
	public Object[] getSections()
	{
		// No section objects are offered. Callers pass a letter's char code as the section index
		// to getPositionForSection.
		return null;
	}

	@Override
	public int getPositionForSection(int sectionIndex)
	{
		// Returns the first row whose name's first pinyin initial, upper-cased, equals
		// sectionIndex read as a char code. For example, 66 matches the first name starting with
		// 'B'. Returns -1 when no row matches.
		for (int i = 0; i < users.size(); i++)
		{
			UserInfo user = users.get(i);
			//有可能userName为空，做此判断防止carsh
			if(user.getUserName()!=null && user.getUserName().trim().length()!=0){
				String initial = PinyinUtil.toPinyinInitials(users.get(i).getUserName()).substring(0,
					1).toUpperCase();
				char first = initial.charAt(0);
				if (first == sectionIndex)
				{
					return i;
				}
			}else{
			    // A user with a null or blank name is removed from the shared list. Stepping i
			    // back makes the loop check the next user, which now sits at the same index. The
			    // adapter is then told to redraw.
			    users.remove(user);
			    i--;
			    notifyDataSetChanged();
			}
		}
		return -1;
	}

	@Override
	public int getSectionForPosition(int position)
	{
		return 0;
	}

	/**
	 * Header letters come from the user's stored pinyin field, not from the name that
	 * getPositionForSection reads.
	 */
	private String toPinyin(UserInfo user)
	{
		return PinyinUtil.getIndexLetter(user.getPingYin());
	}

}

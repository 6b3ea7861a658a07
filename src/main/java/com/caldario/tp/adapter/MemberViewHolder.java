/*
 * Caches the check box, avatar, name, header and role label views of one member row for
 * MemberSelectAdapter.
 */
package com.caldario.tp.adapter;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

public class MemberViewHolder
{
	CheckBox checkBox;
	ImageView avatar;
	TextView nameText;
	TextView catalogText;
	/**
	 * 成员角色标签
	 */
	TextView roleText;
	
	public CheckBox getCheckBox()
	{
		return checkBox;
	}

}

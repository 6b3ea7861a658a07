/*
 * Sorts UserInfo objects by lower-cased pinyin, so "Bai" comes before "chen". Any argument that is
 * not a UserInfo yields -1.
 */
package com.caldario.xixinbase.util;

import com.caldario.xixinbase.bean.UserInfo;

import java.util.Comparator;

public class PinyinComparator implements Comparator
{
	@Override
	public int compare(Object o1, Object o2)
	{
		if(o1 instanceof UserInfo && o2 instanceof UserInfo)
			return ((UserInfo)o1).getPingYin().toLowerCase().compareTo(((UserInfo)o2).getPingYin().toLowerCase());
		return -1;
	}
}

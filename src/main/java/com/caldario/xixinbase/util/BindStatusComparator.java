/*
 * Orders UserInfo objects with bind status 3 first, bind status 2 last and every other status in
 * between. Ties within a group are broken by the upper-cased pinyin of the user name.
 */
package com.caldario.xixinbase.util;

import com.caldario.xixinbase.bean.UserInfo;

import java.util.Comparator;

public class BindStatusComparator implements Comparator{
	@Override
	public int compare(Object o1, Object o2) {
		// If either argument is not a UserInfo, the result is -1 whatever the order of the
		// arguments.
		if(!(o1 instanceof UserInfo) || !(o2 instanceof UserInfo))
			return -1;
		String pinYin1=PinyinUtil.toPinyin(((UserInfo)o1).getUserName()).toUpperCase();
		String pinYin2=PinyinUtil.toPinyin(((UserInfo)o2).getUserName()).toUpperCase();
		if(((UserInfo)o2).getBindStatus()==2)
		{
			if(((UserInfo)o1).getBindStatus()==2)
			{
				return pinYin1.compareTo(pinYin2);
			}
			return -1;
		}
		else
		{
			if(((UserInfo)o2).getBindStatus()==3)
			{
				if(((UserInfo)o1).getBindStatus()==3)
				{
					return pinYin1.compareTo(pinYin2);
				}
				return 1;
			}
		}
		
		
		// Reached only when o2's status is neither 2 nor 3. For example, o1 with status 3 against
		// o2 with status 1 returns -1, so o1 goes first.
		if(((UserInfo)o1).getBindStatus()==2)
		{
			if(((UserInfo)o2).getBindStatus()==2)
			{
				return pinYin1.compareTo(pinYin2);
			}
			return 1;
		}
		else
		{
			if(((UserInfo)o1).getBindStatus()==3)
			{
				if(((UserInfo)o2).getBindStatus()==3)
				{
					return pinYin1.compareTo(pinYin2);
				}
				return -1;
			}
		}
		return pinYin1.compareTo(pinYin2);
	}
}

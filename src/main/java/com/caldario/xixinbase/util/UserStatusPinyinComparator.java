/*
 * Puts users with cstatus 1 ahead of users with a different status, and orders users with equal
 * statuses by lower-cased pinyin. Arguments are cast to UserInfo, so any other type raises
 * ClassCastException.
 */
package com.caldario.xixinbase.util;

import com.caldario.xixinbase.bean.UserInfo;

import java.util.Comparator;

public class UserStatusPinyinComparator implements Comparator {
	@Override
	public int compare(Object o1, Object o2) {
		return compareByStatusThenPinyin((UserInfo) o1, (UserInfo) o2);
	}

	public int compareByStatusThenPinyin(final UserInfo item1, final UserInfo item2) {
		int ret = 0;
		int status1 = item1.getCstatus();
		int status2 = item2.getCstatus();
		if (status1 == status2) {
			ret = item1.getPingYin().toLowerCase().compareTo(item2.getPingYin().toLowerCase());
		} else {
			// For example, status 1 against 0 returns -1, and 0 against 1 returns 1.
			ret = status1 == 1 ? -1 : 1;
		}
		return ret;
	}
}

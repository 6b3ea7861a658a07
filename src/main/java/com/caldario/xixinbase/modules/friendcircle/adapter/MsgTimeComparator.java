/*
 * Orders FriendGroupMsg values by time and breaks ties by message ID, ignoring case. DESC reverses
 * both steps. When two times are equal and either ID is null, the pair compares as equal.
 */
package com.caldario.xixinbase.modules.friendcircle.adapter;

import com.caldario.xixinbase.modules.friendcircle.bean.FriendGroupMsg;

import java.util.Comparator;

public class MsgTimeComparator implements Comparator {
	/**
	 * The no-argument constructor leaves the order ascending.
	 */
	private SortOrder order = SortOrder.ASC;

	public MsgTimeComparator() {
	}

	public MsgTimeComparator(SortOrder order) {
		this.order = order;
	}
	
	
	@Override
	public int compare(Object o1, Object o2) {
		// The comparator is raw, so any element that is not a FriendGroupMsg fails this cast.
		return compareMsgs((FriendGroupMsg) o1, (FriendGroupMsg) o2);
	}

	public int compareMsgs(FriendGroupMsg msg1, FriendGroupMsg msg2) {
		int result = 0;
		long time1 = msg1.getTime();
		long time2 = msg2.getTime();
		if (time1 > time2) {
			// Example: times 5 and 3 give 1 in ASC and -1 in DESC.
			if (order == SortOrder.ASC) {
				result = 1;
			} else {
				result = -1;
			}
		} else if (time1 == time2) {
			String id1 = msg1.getMessageID();
			String id2 = msg2.getMessageID();
			if (null != id1 && null != id2) {
				if (order == SortOrder.ASC) {
					result = id1.compareToIgnoreCase(id2);
				} else {
					result = id2.compareToIgnoreCase(id1);
				}
			}
		} else {
			if (order == SortOrder.ASC) {
				result = -1;
			} else {
				result = 1;
			}
		}
		return result;
	}


}

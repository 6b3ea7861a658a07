/*
 * Direction for MsgTimeComparator: ascending or descending message time.
 */
package com.caldario.xixinbase.modules.friendcircle.adapter;

public enum SortOrder {
	ASC, DESC
}

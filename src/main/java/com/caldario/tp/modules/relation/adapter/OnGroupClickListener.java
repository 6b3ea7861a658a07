/*
 * Callback that receives the GroupInfo of a group the user clicked.
 */
package com.caldario.tp.modules.relation.adapter;

import com.caldario.xixinbase.modules.relation.bean.GroupInfo;

public interface OnGroupClickListener {

	void onGroupClick(GroupInfo group);
}

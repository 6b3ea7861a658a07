/*
 * A Gson type token whose getType() yields List<GroupInfo>. GroupListTask uses it to tell its
 * loader what type to produce.
 */
package com.caldario.xixinbase.modules.relation.request;

import com.caldario.xixinbase.modules.relation.bean.GroupInfo;
import com.google.gson.reflect.TypeToken;

import java.util.List;

class GroupInfoListToken extends TypeToken<List<GroupInfo>> {
	final GroupListTask parent;
	
	GroupInfoListToken(GroupListTask parent) {
		this.parent = parent;
	}
}

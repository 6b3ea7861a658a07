package com.caldario.xixinbase.modules.relation.request;

import com.a.a.c.a_2;
import com.caldario.xixinbase.bean.UserInfo;

import java.util.List;

/**
 * Subclass fixing the type argument to List<UserInfo>; it keeps the task that built it.
 */
class LoadUserListType extends a_2<List<UserInfo>> {
    final LoadDataTask parent;
    
    LoadUserListType(LoadDataTask task) {
        parent = task;
    }
}

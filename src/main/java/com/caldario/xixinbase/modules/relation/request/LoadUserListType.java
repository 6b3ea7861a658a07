/*
 * Gson type token for List<UserInfo>; LoadDataTask hands its getType() to AsyncLoadData as the
 * result type.
 */
package com.caldario.xixinbase.modules.relation.request;

import com.google.gson.reflect.TypeToken;
import com.caldario.xixinbase.bean.UserInfo;

import java.util.List;

class LoadUserListType extends TypeToken<List<UserInfo>> {
    final LoadDataTask parent;
    
    LoadUserListType(LoadDataTask task) {
        parent = task;
    }
}

/*
 * After a successful member load, it checks the first user. If that user is the signed-in user,
 * the fragment's empty action runs. Otherwise the member list gets a ClassMemberItemClickListener,
 * which reaches the fragment through this callback. A null or empty result changes nothing.
 */
package com.caldario.tp.modules.relation.ui;

import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.b.ResultCallback;

import java.util.List;

class ClassMemberDataCallback extends ResultCallback {
    final ClassMemberListFragment fragment;
    ClassMemberDataCallback(ClassMemberListFragment classfragment){
        fragment = classfragment;
    }
                @Override
                public void onSuccess(Object data) {
                    List<UserInfo> users = (List<UserInfo>) data;
                    if(users != null && !users.isEmpty()){
                        if(users.get(0).getUserId() == fragment.getUserInfo().getUserId()){
                            fragment.onEmptyAction();
                        }else{
                            fragment.memberListView.setOnItemClickListener(new ClassMemberItemClickListener(this));
                        }
                    }
                }
}

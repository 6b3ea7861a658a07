/*
 * Stores the reply to loadMemberRoles in the adapter's isTeacher flag, which onSlideLongClick uses
 * to let the user remove other members; a failed check sets the flag false.
 */
package com.caldario.tp.modules.relation.adapter;

import com.caldario.libs.utils.Logger;
import com.caldario.xixinbase.b.ResultCallback;

class RoleCheckCallback extends ResultCallback {
    final MemberListAdapter adapter;

    RoleCheckCallback(MemberListAdapter adapter){
        this.adapter = adapter;
    }

    @Override
    public void onSuccess(final Object result) {
        // The reply is unboxed from a Boolean, and the flag keeps its default false until this
        // callback runs.
        adapter.isTeacher = (Boolean) result;
        if(adapter.isTeacher){
            // i am teacher
            Logger.log("debug", "我是老师-------------------------------------------");
        }
    }

    @Override
    public void onFailure(int statusCode, Object msg) {
        // i am not teacher
        adapter.isTeacher = false;
        Logger.log("debug", "我是学生-------------------------------------------");

    }
}

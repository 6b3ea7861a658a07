/*
 * Delivers the user info read by a UserInfoQueryTask to that task's callback once the owner's
 * handler runs this task.
 */
package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.bean.BaseUserInfo;

class UserInfoPostTask
        implements Runnable
{
    final UserInfoQueryTask queryTask;
    final BaseUserInfo info;

    UserInfoPostTask(UserInfoQueryTask queryTask, BaseUserInfo info)
    {
        this.queryTask= queryTask;
        this.info= info;
    }

    @Override
    public void run()
    {
        this.queryTask.callback.onSuccess(this.info);
    }
}

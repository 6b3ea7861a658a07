package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.bean.BaseUserInfo;

class UserInfoPostTask
        implements Runnable
{
    final UserInfoQueryTask queryTask;
    final BaseUserInfo info;

    UserInfoPostTask(UserInfoQueryTask paramQueryTask, BaseUserInfo paramBaseUserInfo)
    {
        this.queryTask= paramQueryTask;
        this.info= paramBaseUserInfo;
    }

    @Override
    public void run()
    {
        // Runs on the owner's handler; whatever the query returned, including null, reaches
        // onSuccess.
        this.queryTask.callback.onSuccess(this.info);
    }
}

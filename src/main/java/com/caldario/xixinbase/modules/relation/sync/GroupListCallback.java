package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.libs.utils.Logger;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.util.ApiActions;
import com.caldario.xixinbase.util.ThreadPoolManager;

class GroupListCallback
        extends ResultCallback
{
    final RelationManager owner;
    final int type;
    final TypeTracker syncTask;
    final boolean refresh;

    GroupListCallback(RelationManager paramRelationManager, int paramInt, TypeTracker paramTypeTracker, boolean paramBoolean)
    {
        this.owner= paramRelationManager;
        this.type= paramInt;
        this.syncTask= paramTypeTracker;
        this.refresh= paramBoolean;
    }

    @Override
    public void onFailure(int paramInt, Object paramObject)
    {
        Logger.log("RelationDao", "ACTION_GET_GROUP_errorType=" + paramInt);
        // what is the type, arg1 is 5, arg2 the error code and obj the tracker; the message goes
        // out before the key is released.
        this.owner.handler.obtainMessage(this.type, 5, paramInt, this.syncTask).sendToTarget();
        this.owner.failTask(typeName(this.type), paramInt);
    }

    @Override
    public void onSuccess(Object paramObject)
    {
        // The database rewrite for a success is moved off this callback onto the high-priority
        // pool.
        ThreadPoolManager.getInstance().submitHigh(new GroupListRefreshTask(this, paramObject), 5);
    }

    // Maps a group type to the request key it was loaded under.
    String typeName(int paramInt)
    {
        // Types other than 1, 2 and 4 map to an empty key, which releaseKey and releaseKeyOnError
        // then receive.
        return paramInt == 1 ? ApiActions.ACTION_GET_GROUP_TYPE1
                : paramInt == 4 ? ApiActions.ACTION_GET_GROUP_TYPE4 : paramInt == 2 ? ApiActions.ACTION_GET_GROUP_TYPE2 : "";
    }
}

/*
 * Receives the outcome of one group-list request for one type. A failure is logged, sent to the
 * owner's handler with the tracker attached, and reported under the type's request key. A success
 * passes the list to a GroupListRefreshTask on the high-priority pool, which rewrites the stored
 * groups off the callback's thread.
 */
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

    GroupListCallback(RelationManager owner, int type, TypeTracker syncTask, boolean refresh)
    {
        this.owner= owner;
        this.type= type;
        this.syncTask= syncTask;
        this.refresh= refresh;
    }

    @Override
    public void onFailure(int code, Object result)
    {
        Logger.log("RelationDao", "ACTION_GET_GROUP_errorType=" + code);
        // The message carries the type as what and the error code as arg2, with the tracker as
        // obj, so the handler can tell which type failed and why.
        this.owner.handler.obtainMessage(this.type, 5, code, this.syncTask).sendToTarget();
        this.owner.failTask(typeName(this.type), code);
    }

    @Override
    public void onSuccess(Object result)
    {
        ThreadPoolManager.getInstance().submitHigh(new GroupListRefreshTask(this, result), 5);
    }

    // Maps a group type to the request key it was loaded under.
    String typeName(int groupType)
    {
        // Types other than 1, 2 and 4 map to an empty key, which finishTask and failTask then
        // receive.
        return groupType == 1 ? ApiActions.ACTION_GET_GROUP_TYPE1
                : groupType == 4 ? ApiActions.ACTION_GET_GROUP_TYPE4 : groupType == 2 ? ApiActions.ACTION_GET_GROUP_TYPE2 : "";
    }
}

package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.modules.relation.bean.GroupInfo;
import com.caldario.xixinbase.modules.relation.db.RelationDB;

import java.util.Iterator;
import java.util.List;

class GroupListRefreshTask
        implements Runnable
{
    final GroupListCallback callback;
    final Object result;

    GroupListRefreshTask(GroupListCallback callback, Object result)
    {
        this.callback= callback;
        this.result= result;
    }

    @Override
    public void run()
    {
        int i = 0;
        List groups = (List)this.result;
        // Interned literal: one lock for every rewrite of the group tables.
        synchronized ("ASYNC_REFRESH_DB")
        {
            // Rows of this type are deleted first, even when the new list is null or empty, so
            // such a result leaves none.
            RelationDB.getInstance().deleteGroupInfos(this.callback.type);
            if ((groups != null) && (!groups.isEmpty()))
            {
                int count = groups.size();
                // The group count is registered with the tracker before any member fetch is
                // started.
                this.callback.syncTask.register(this.callback.type, count);
                Iterator iterator = groups.iterator();
                while (iterator.hasNext())
                {
                    GroupInfo groupInfo = (GroupInfo)iterator.next();
                    i++;
                    groupInfo.setQunType(this.callback.type);
                    RelationDB.getInstance().insertGroupInfo(groupInfo);
                    if (this.callback.refresh)
                    {
                        // With refresh every group fetches its members; the type completes once
                        // all count of them are stored.
                        this.callback.owner.fetchGroupMembers(this.callback.syncTask, groupInfo, false);
                        continue;
                    }
                    // Without refresh no members are fetched, and completion fires once, after the
                    // last insert (i == count).
                    if (i == count)
                        this.callback.owner.onRequestDone(this.callback.syncTask, this.callback.type);
                }
            }
            else
            {
                this.callback.owner.onRequestDone(this.callback.syncTask, this.callback.type);
            }
            // The key is released inside the lock on every path, including the empty list.
            this.callback.owner.finishTask(this.callback.typeName(this.callback.type));
        }
    }
}

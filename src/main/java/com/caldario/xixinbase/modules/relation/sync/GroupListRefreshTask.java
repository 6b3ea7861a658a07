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

    GroupListRefreshTask(GroupListCallback paramGroupListCallback, Object paramObject)
    {
        this.callback= paramGroupListCallback;
        this.result= paramObject;
    }

    @Override
    public void run()
    {
        int i = 0;
        List localList = (List)this.result;
        // Interned literal: one lock for every rewrite of the group tables.
        synchronized ("ASYNC_REFRESH_DB")
        {
            // Rows of this type are deleted first, even when the new list is null or empty, so
            // such a result leaves none.
            RelationDB.getInstance().deleteGroupInfos(this.callback.type);
            if ((localList != null) && (!localList.isEmpty()))
            {
                int j = localList.size();
                // The group count is registered with the tracker before any member fetch is
                // started.
                this.callback.syncTask.register(this.callback.type, j);
                Iterator localIterator = localList.iterator();
                while (localIterator.hasNext())
                {
                    GroupInfo localGroupInfo = (GroupInfo)localIterator.next();
                    i++;
                    localGroupInfo.setQunType(this.callback.type);
                    RelationDB.getInstance().insertGroupInfo(localGroupInfo);
                    if (this.callback.refresh)
                    {
                        // With refresh and type 2, the last group completes the request instead of
                        // fetching members; with 3 groups, groups 1 and 2 fetch, group 3
                        // completes.
                        if ((this.callback.type == 2) && (i == j))
                        {
                            this.callback.owner.onRequestDone(this.callback.syncTask, this.callback.type);
                            continue;
                        }
                        this.callback.owner.fetchGroupMembers(this.callback.syncTask, localGroupInfo, false);
                        continue;
                    }
                    // Without refresh no members are fetched, and completion fires once, after the
                    // last insert (i == j).
                    if (i == j)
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

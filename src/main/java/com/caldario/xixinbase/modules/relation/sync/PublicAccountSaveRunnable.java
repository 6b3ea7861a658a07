package com.caldario.xixinbase.modules.relation.sync;

import com.caldario.xixinbase.modules.relation.bean.PublicAccountInfo;
import com.caldario.xixinbase.modules.relation.db.RelationDB;

import java.util.Iterator;
import java.util.List;

class PublicAccountSaveRunnable implements Runnable
{
    final AccountListCallback callback;
    final Object data;

    PublicAccountSaveRunnable(AccountListCallback callback, Object data)
    {
        this.callback = callback;
        this.data = data;
    }

    @Override
    public void run()
    {
        List pas = (List)data;
        // The string literal is interned, so this locks the same object as MenuSaveRunnable and
        // the two never interleave.
        synchronized ("ASYNC_REFRESH_DB")
        {
            //更新pa列表
            RelationDB.getInstance().delPublicAccountInfoAll();
            // A null or empty reply still leaves the table cleared and completes the type at
            // once.
            if ((pas == null) || (pas.isEmpty()))
            {
                callback.owner.onRequestDone(callback.tracker, callback.type);
            }
            else
            {
                RelationDB.getInstance().insertPublicAccountInfo(pas);
                // The tracker gets this type and the account count before any per-account fetch
                // starts.
                callback.tracker.register(callback.type, pas.size());

                // With needCallback set, each account is fetched individually with needCallback
                // false.
                if (callback.needCallback)
                {
                    Iterator iterator = pas.iterator();

                    while (iterator.hasNext())
                    {
                        PublicAccountInfo info = (PublicAccountInfo)iterator.next();
                        callback.owner.fetchPublicAccount(callback.tracker, callback.type, info.getPublicId(), false);
                    }
                }
                else
                {
                    callback.owner.onRequestDone(callback.tracker, callback.type);
                }
            }

            // finishTask runs on every path, including an empty list.
            callback.owner.finishTask(callback.key);
        }
    }
}

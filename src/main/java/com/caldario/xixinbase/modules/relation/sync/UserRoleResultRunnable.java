/*
 * Runs on the owner's handler thread and passes the queried user list, unchanged, to the query's
 * callback.onSuccess.
 */
package com.caldario.xixinbase.modules.relation.sync;

import java.util.List;

class UserRoleResultRunnable implements Runnable
{
    final UserRoleQueryRunnable query;
    final List list;

    UserRoleResultRunnable(UserRoleQueryRunnable query, List list)
    {
        this.query = query;
        this.list = list;
    }

    @Override
    public void run()
    {
        this.query.callback.onSuccess(this.list);
    }
}

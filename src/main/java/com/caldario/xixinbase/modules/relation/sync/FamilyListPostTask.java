/*
 * Delivers a family list, already read from the database by a FamilyListQueryTask, to that task's
 * callback once the owner's handler runs it.
 */
package com.caldario.xixinbase.modules.relation.sync;

import java.util.List;

class FamilyListPostTask
        implements Runnable
{
    final FamilyListQueryTask queryTask;
    final List families;

    FamilyListPostTask(FamilyListQueryTask queryTask, List families)
    {
        this.queryTask= queryTask;
        this.families= families;
    }

    @Override
    public void run()
    {
        this.queryTask.callback.onSuccess(this.families);
    }
}

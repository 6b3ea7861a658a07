/*
 * Hands a relation value, boxed as an Integer, to the callback of the FamilyRelationQueryTask that
 * read it, once the owner's handler runs it.
 */
package com.caldario.xixinbase.modules.relation.sync;

class FamilyRelationPostTask
        implements Runnable
{
    final FamilyRelationQueryTask queryTask;
    final int relation;

    FamilyRelationPostTask(FamilyRelationQueryTask queryTask, int relation)
    {
        this.queryTask= queryTask;
        this.relation= relation;
    }

    @Override
    public void run()
    {
        this.queryTask.callback.onSuccess(Integer.valueOf(this.relation));
    }
}

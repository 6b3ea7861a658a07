package com.caldario.xixinbase.modules.relation.sync;

class NotifyFlagTask implements Runnable {
  final RelationController owner;
  final boolean flag;

  NotifyFlagTask(RelationController paramRelationController, boolean paramBoolean) {
    this.owner = paramRelationController;
    this.flag = paramBoolean;
  }

  /**
   * Reads flagListener when run, not when constructed, so the listener current at that moment is
   * notified.
   */
  public void run() {
    this.owner.flagListener.notifyFlag(this.flag);
  }
}

/*
 * Applies the flags read by LoadMemberStatusTask to the two checkboxes on the UI thread;
 * notifyFlag sets newMsgCheck and topFlag sets topMsgCheck.
 */
package com.caldario.tp.modules.chat.ui;

class MemberStatusUiUpdater implements Runnable {
    final LoadMemberStatusTask parent;
    final boolean notifyFlag;
    final boolean topFlag;

    MemberStatusUiUpdater(LoadMemberStatusTask parent, boolean notifyFlag,
            boolean topFlag) {
        super();
        this.parent = parent;
        this.notifyFlag = notifyFlag;
        this.topFlag = topFlag;
    }

    @Override
    public void run() {
        parent.fragment.newMsgCheck.setChecked(notifyFlag);
        parent.fragment.topMsgCheck.setChecked(topFlag);
    }

}

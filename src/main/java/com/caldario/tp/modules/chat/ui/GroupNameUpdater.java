/*
 * Runs on the UI thread and writes the group name into discussionName. A null or empty name clears
 * the text and shows the no-discussion-name hint instead, so the field never keeps an earlier
 * name.
 */
package com.caldario.tp.modules.chat.ui;

import com.caldario.tp.hd.R;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;

class GroupNameUpdater implements Runnable {
    final GroupInfoCallback parent;
    final GroupInfo groupInfo;

    GroupNameUpdater(GroupInfoCallback parent, GroupInfo groupInfo) {
        super();
        this.parent = parent;
        this.groupInfo = groupInfo;
    }

    @Override
    public void run() {
        String groupName = groupInfo.getGroupName();
        if (groupName == null || groupName.equals("")) {
            parent.fragment.discussionName
                    .setHint(R.string.no_discussion_name);
            parent.fragment.discussionName.setText("");
        } else {
            parent.fragment.discussionName.setText(groupName);
        }
    }

}

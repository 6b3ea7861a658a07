/*
 * Group and child indexes inside a CWExpandableListView, with -1 meaning unset. (3, -1) is a group
 * row, (3, 0) is a child row, and any pair with group -1 is neither.
 */
package com.caldario.xixinbase.widget.listview;

/**
 * 展开列表位置对象
 */
public class ExpandPosition {
    final CWExpandableListView listView;
    /** Group的位置 */
    int groupPosition;
    /** Child的位置 */
    int childPosition;

    /**
     * A new position is neither group nor child until both indexes are assigned.
     */
    public ExpandPosition(CWExpandableListView view) {
        listView = view;
        groupPosition = -1;
        childPosition = -1;
    }

    /** 当前是否Group */
    public boolean isGroup() {
        return this.groupPosition != -1 && this.childPosition == -1;
    }

    /** 当前是否Child */
    public boolean isChild() {
        return this.groupPosition != -1 && this.childPosition != -1;
    }

    public int getGroupPosition() {
        return groupPosition;
    }

    @Override
    public String toString() {
        return "(" + groupPosition + ", " + childPosition + ")";
    }
}

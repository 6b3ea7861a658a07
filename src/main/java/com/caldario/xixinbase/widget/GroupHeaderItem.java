package com.caldario.xixinbase.widget;

/**
 * Header data
 */

class GroupHeaderItem {
    // 1 when built from text, 2 when built from a number
    int type;
    String text;

    /**
     * Text header: type is 1 and number keeps its default 0.
     */
    private GroupHeaderItem(DiscsssGroupHeaderView view, String text) {
        this.headerView = view;
        this.type = 1;
        this.text = text;
    }

    /**
     * Number header: type is 2 and text stays null.
     */
    private GroupHeaderItem(DiscsssGroupHeaderView view, int number) {
        this.headerView = view;
        this.type = 2;
        this.number = number;
    }

    int number;
    final DiscsssGroupHeaderView headerView;
}

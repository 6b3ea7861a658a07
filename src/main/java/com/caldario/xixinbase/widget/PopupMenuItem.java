/*
 * Data holder for one popup menu row: a title plus the drawable resource drawn to its left, where
 * the default of 0 means no icon.
 */
package com.caldario.xixinbase.widget;

public class PopupMenuItem {
    // item 左侧图标
    private int iconResource;
    //title
    private String title;

    public int getIconResource() {
        return iconResource;
    }

    public void setIconResource(int iconResource) {
        this.iconResource = iconResource;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }


}

package com.caldario.xixinbase.widget;

/**
 * Receives search panel events: hiding, a keyword to search, and a touch down.
 */
public interface SearchPanelCallback {

    public abstract void onHide();

    public abstract void onSearch(String s);

    public abstract void onTouchDown();
}

package com.caldario.xixinbase.widget;

/**
 * Receives search panel events: hiding, a keyword to search, a touch down, cancel and a cleared
 * keyword.
 */
public interface SearchPanelCallback {

    public abstract void onCancel();

    public abstract void onClear();

    public abstract void onHide();

    public abstract void onSearch(String s);

    public abstract void onTouchDown();
}

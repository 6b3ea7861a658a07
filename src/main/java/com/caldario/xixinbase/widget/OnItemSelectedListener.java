/*
 * Callback handed the selected item as an untyped Object to cast.
 */
package com.caldario.xixinbase.widget;

public interface OnItemSelectedListener
{
    public abstract void onItemSelected(Object obj);
}

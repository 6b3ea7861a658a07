/*
 * Callback handed the new value as an untyped Object after a change.
 */
package com.caldario.xixinbase.widget;

public interface OnValueChangedListener
{
    public abstract void onValueChanged(Object obj);
}

/*
 * Callback handed one untyped object when data is ready; receivers cast it.
 */
package com.caldario.xixinbase.widget;

public interface OnDataReadyListener
{
    public abstract void onDataReady(Object obj);
}

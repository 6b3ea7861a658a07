/*
 * Single callback method with no arguments and no result.
 */
package com.caldario.tp.callback;

public interface SimpleCallback
{
    public void onTrigger();
}

/*
 * Single no-argument callback, invoked when something is triggered.
 */
package com.caldario.xixinbase.listener;

public  interface OnTriggerListener
{
    public void onTriggered();
}

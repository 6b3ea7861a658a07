/*
 * Reports progress as a current value against a maximum, both long.
 */
package com.caldario.xixinbase.listener;

public interface OnProgressListener
{
    public abstract void onProgress(long progress, long maximum);
}

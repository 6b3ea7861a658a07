/*
 * No-argument callback that ShakeDetector calls each time its threshold is reached.
 */
package com.caldario.xixinbase.listener;

public interface OnShakeListener
{
    public void onShake();
}

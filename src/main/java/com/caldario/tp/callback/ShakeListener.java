/*
 * Callback that ShakeDetector calls, with no arguments, once a reading passes its threshold.
 */
package com.caldario.tp.callback;

public interface ShakeListener
{

    public void onShake();

}

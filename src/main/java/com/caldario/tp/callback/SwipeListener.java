/*
 * Callback that SwipeDetector calls on each move past its 60-pixel threshold.
 */
package com.caldario.tp.callback;

public interface SwipeListener
{

    public void onSwipe();
}

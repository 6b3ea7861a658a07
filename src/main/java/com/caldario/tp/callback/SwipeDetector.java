/*
 * Records where a press starts and calls onSwipe whenever a later move lies more than 60 pixels
 * from that point on either axis. It returns false, so the touch is left unconsumed for the view's
 * other handlers.
 */
package com.caldario.tp.callback;

import android.view.MotionEvent;
import android.view.View;

public class SwipeDetector implements View.OnTouchListener
{
    private SwipeListener listener;

    public void setListener(SwipeListener listener)
    {
        this.listener = listener;
    }

    public void clearListener()
    {
        this.listener = null;
    }

    float downX = 0;

    float downY = 0;

    @Override
    public boolean onTouch(View view, MotionEvent e)
    {
        float currentX = e.getX();
        float currentY = e.getY();
        switch (e.getAction())
        {
            case MotionEvent.ACTION_DOWN:
            {
                downX = currentX;
                downY = currentY;
                break;
            }
            case MotionEvent.ACTION_MOVE:
            {
                float deltaX = Math.abs(downX - currentX);
                float deltaY = Math.abs(downY - currentY);

                // Down at (100,100) and a move to (170,110) gives deltaX 70, which fires. The
                // start point is kept, so every further move beyond 60 fires again in the same
                // gesture.
                if ((deltaX > 60 || deltaY > 60) && listener != null)
                {
                    listener.onSwipe();
                }
                break;
            }
            default:
                break;
        }
        return false;
    }
}

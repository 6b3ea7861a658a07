/*
 * Lets an ExpandableListView leave mostly horizontal drags to its children. It adds up absolute
 * horizontal and vertical movement from the last ACTION_DOWN and refuses to intercept once the
 * horizontal total is larger. In every other case it defers to the list's normal interception.
 */
package com.caldario.xixinbase.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ExpandableListView;

public class InterceptExpandListView extends ExpandableListView
{

    private float lastX;
    private float lastY;
    private float totalDeltaX;
    private float totalDeltaY;

    public InterceptExpandListView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public InterceptExpandListView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev)
    {
        switch (ev.getAction())
        {
            case MotionEvent.ACTION_DOWN:
                lastX = ev.getX();
                lastY = ev.getY();
                // Totals restart with each new gesture.
                totalDeltaX = 0;
                totalDeltaY = 0;
                break;
            case MotionEvent.ACTION_MOVE:

                float x = ev.getX();
                float y = ev.getY();
                float dx = x - lastX;
                float dy = y - lastY;
                // Absolute steps are summed, so back-and-forth motion counts in full. Moves of
                // (+10, 2) then (-10, 2) total 20 horizontal against 4 vertical, so interception
                // is refused.
                totalDeltaX += Math.abs(dx);
                totalDeltaY += Math.abs(dy);
                lastX = x;
                lastY = y;

                // mostly horizontal movement is left to the children
                if (totalDeltaX > totalDeltaY)
                {
                    return false;
                }
                break;
        }
        // Other actions, and moves that are not mostly horizontal, use the list's default
        // decision.
        return super.onInterceptTouchEvent(ev);
    }

}

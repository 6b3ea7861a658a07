package com.caldario.xixinbase.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Root of the base screen layout. Swiping a screen away scrolls this view sideways, and it is
 * scrolled back to 0 when the screen shows again.
 */
public class RootViewGroup extends FrameLayout {

    public RootViewGroup(Context context) {
        super(context);
    }

    public RootViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

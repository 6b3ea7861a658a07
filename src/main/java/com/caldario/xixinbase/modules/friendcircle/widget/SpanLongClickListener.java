/*
 * Wrapper that SpanTextView registers in place of the caller's long-click listener. It runs that
 * listener and then sets longClickHandled, so dispatchTouchEvent swallows the rest of the gesture.
 */
package com.caldario.xixinbase.modules.friendcircle.widget;

import android.view.View;

class SpanLongClickListener implements View.OnLongClickListener {
    final SpanTextView view;
    SpanLongClickListener(SpanTextView spanTextView) {
        this.view=spanTextView;
    }
    @Override
    public boolean onLongClick(View v) {
        if(view.longClickListener != null) {
            view.longClickListener.onLongClick(v);
            view.longClickHandled = true;
        }
        return false;
    }
}

/*
 * Touch handler that fires a ClickableSpan on finger up and otherwise falls back to plain Touch
 * scrolling instead of LinkMovementMethod's own handling.
 */
package com.caldario.tp.modules.find.util;

import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.method.Touch;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.widget.TextView;

public class SpanLinkMovement extends LinkMovementMethod {
	
	@Override
	public boolean onTouchEvent(TextView widget, Spannable buffer,
			MotionEvent event) {
		
		
			int action = event.getAction();
			System.out.println("action:" + action);
			if (action == MotionEvent.ACTION_UP
					|| action == MotionEvent.ACTION_DOWN
					|| action == MotionEvent.ACTION_CANCEL) {
				// Maps the touch to a text offset by removing padding and adding scroll: x 50 with
				// left padding 10 and no scroll lands at layout x 40.
				int x = (int) event.getX();
				int y = (int) event.getY();
				x -= widget.getTotalPaddingLeft();
				y -= widget.getTotalPaddingTop();

				x += widget.getScrollX();
				y += widget.getScrollY();

				Layout layout = widget.getLayout();
				int line = layout.getLineForVertical(y);
				int off = layout.getOffsetForHorizontal(line, x);

				ClickableSpan[] link = buffer.getSpans(off, off,
						ClickableSpan.class);

				// Down and cancel over a link are consumed without a click, so only the matching
				// up fires onClick; the selection is cleared in either case.
				if (link.length != 0) {
					Selection.removeSelection(buffer);
					if (action == MotionEvent.ACTION_UP) {
						link[0].onClick(widget);
					}
					return true;
				} else {
					Selection.removeSelection(buffer);
				}
				}
			
			// Move events and touches off a link go to Touch.onTouchEvent, not to the superclass.
			return Touch.onTouchEvent(widget, buffer, event);
	}
	
}

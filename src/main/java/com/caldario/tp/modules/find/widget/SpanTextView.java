/*
 * Handles touches on the clickable spans in its text. On a press over a span it highlights that
 * span, attaches itself as the span's listener and schedules a long-press task; on release or
 * cancel it removes the highlight and the pending task. Span callbacks arrive through the
 * UserClickListener and MessageClickListener methods and are forwarded to the outside
 * SpanEventListener, with the suppressed flag keeping a long press from also producing a click.
 * Touch state sits in fields shared across the events of one gesture.
 */
package com.caldario.tp.modules.find.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.TextView;

import com.caldario.libs.utils.Logger;
import com.caldario.xixinbase.bean.BaseUserInfo;
import com.caldario.xixinbase.modules.friendcircle.bean.FriendGroupMsg;
import com.caldario.xixinbase.modules.friendcircle.span.LineHighlightSpan;
import com.caldario.xixinbase.modules.friendcircle.span.MessageClickListener;
import com.caldario.xixinbase.modules.friendcircle.span.MessageClickSpan;
import com.caldario.xixinbase.modules.friendcircle.span.UserClickListener;
import com.caldario.xixinbase.modules.friendcircle.span.UserNameSpan;

public class SpanTextView extends TextView implements UserClickListener,
        MessageClickListener {
    private final String tag = SpanTextView.class.getSimpleName();

    private SpanEventListener eventCallBack;

    private Context context;
    private LongPressTask longPressTask;

    /**
     * Bounds of the highlighted span. -1 means no highlight is applied, and the removal code
     * checks these before touching spanBg.
     */
    private int spanStart = -1;
    private int spanEnd = -1;
    private int downX;
    private int downY;
    private Object spanBg;
    /**
     * Set by a long press so the click ending the same touch is not delivered. The next press
     * on a span or the next click clears it.
     */
    private boolean suppressed = false;
    public SpanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initLongPress();
    }

    private void initLongPress() {
        longPressTask = new LongPressTask(this);
    }

    private boolean pressBgAllowed=true;
    public void setAllowPressBg(boolean allowed){
        pressBgAllowed=allowed;
    }

    /**
     * Set on the first move beyond the 20-pixel slop, so the long press is cancelled only once per
     * gesture.
     */
    private boolean moved;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The superclass handles the event first, and its result is returned unchanged when the
        // text is empty or not Spannable.
        boolean flag = super.onTouchEvent(event);
        int action = event.getAction();
        int ex = (int) event.getX();
        int ey = (int) event.getY();
        int x = ex;
        int y = ey;

        // Converts view coordinates into layout coordinates. For example, a touch at x 50 with
        // left padding 10 and scroll 0 gives x 40.
        x -= getTotalPaddingLeft();
        y -= getTotalPaddingTop();

        x += getScrollX();
        y += getScrollY();

        Layout mLayout = getLayout();
        int line = mLayout.getLineForVertical(y);
        int off = mLayout.getOffsetForHorizontal(line, x);

        CharSequence text = getText();
        if (TextUtils.isEmpty(text)) {
            return flag;
        }
        if (!(text instanceof Spannable)) {
            return flag;
        }
        Spannable buffer = (Spannable) text;
        ClickableSpan[] link = buffer
                .getSpans(off, off, ClickableSpan.class);

        if (link.length != 0) {

            if (action == MotionEvent.ACTION_DOWN) {
                downX = x;
                downY = y;
                moved = false;
                suppressed = false;

                spanStart = buffer.getSpanStart(link[0]);
                spanEnd = buffer.getSpanEnd(link[0]);
                // A span built without a listener gets this view, so its click comes back through
                // onUserClick or onMessageClick.
                if (link[0] instanceof UserNameSpan) {
                    UserNameSpan userNameSpan = (UserNameSpan) link[0];
                    if (userNameSpan.getListener() == null) {
                        userNameSpan.setListener(SpanTextView.this);
                    }
                } else if (link[0] instanceof MessageClickSpan) {
                    MessageClickSpan textClickSpan =
                            (MessageClickSpan) link[0];
                    if (textClickSpan.getListener() == null) {
                        textClickSpan.setListener(
                                SpanTextView.this);
                    }


                }

                if (spanStart >= 0 && spanEnd >= spanStart) {
                    //设置说说的背景颜色
                    if (link.length == 1 &&    !(link[0] instanceof UserNameSpan)){
                        Logger.log("tag1","set MyBackGroupSpan ");
                        spanBg = new LineHighlightSpan(Color.rgb(232, 231, 231));
                        if (longPressTask != null) {
                            MessageClickSpan textClickSpan =     (MessageClickSpan) link[0];
                            longPressTask.set(textClickSpan.getMessage(), textClickSpan.getText());
                            postDelayed(longPressTask, ViewConfiguration.getLongPressTimeout());
                        }
                    }
                    else {
                        spanBg = new BackgroundColorSpan(Color.rgb(204, 210, 223));
                    }
                    buffer.setSpan(spanBg, spanStart, spanEnd,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

            } else if (action == MotionEvent.ACTION_MOVE && !moved &&
                    (Math.abs(downX - x) > 20 || Math.abs(downY - y) > 20)) {
                // Example: a press at (40, 40) and a move to (61, 40) differ by 21, which exceeds
                // 20, so the pending long press is dropped while the highlight stays until
                // release.
                moved = true;
                removeCallbacks(longPressTask);
                longPressTask.clear();
            } else if (action == MotionEvent.ACTION_UP ||
                    action == MotionEvent.ACTION_CANCEL) {
                if (spanStart >= 0 && spanEnd >= spanStart) {
                    buffer.removeSpan(spanBg);
                    spanBg = null;
                    spanStart = -1;
                    spanEnd = -1;
                }
                // Removing the task before the timeout means onLongPress never runs for a short
                // tap.
                removeCallbacks(longPressTask);
                longPressTask.clear();
            }
            // 这里,我们表示我们对OnTouch作出反应
            flag = true;
        } else {
            // A touch off any span clears any leftover highlight, selection and pending long
            // press, and reports the event as unhandled.
            if (spanStart >= 0 && spanEnd >= spanStart) {
                buffer.removeSpan(spanBg);
                spanBg = null;
                spanStart = -1;
                spanEnd = -1;
            }
            Selection.removeSelection(buffer);
            removeCallbacks(longPressTask);
            longPressTask.clear();
            flag = false;
        }
        return flag;
    }


    /**
     * Always reports no focusable content, so any container that asks hasFocusable sees none, even
     * when the text has clickable spans.
     */
    @Override
    public boolean hasFocusable() {
        return false;
    }

    public void setEventCallBack(SpanEventListener eventCallBack) {
        this.eventCallBack = eventCallBack;
    }
    public SpanEventListener getEventCallBack(){
        return eventCallBack;
    }

    @Override
    public void onUserClick(BaseUserInfo user, long length) {
        if (eventCallBack != null) {
            eventCallBack.onUserClick(user, length);
        }
    }

    @Override
    public void onMessageClick(FriendGroupMsg msg, String text) {
            // Sends event type 1 for a click.
            if (eventCallBack != null && !suppressed) {
                eventCallBack.onMessageEvent(msg, text, 1);
            }
        suppressed = false;
    }

    /**
     * Runs from LongPressTask after the timeout. It sends event type 2 only when a message was
     * set, but suppresses the following click either way.
     */
    final void onLongPress(FriendGroupMsg msg, String text) {
        if (msg != null && eventCallBack != null) {
            eventCallBack
                    .onMessageEvent(msg, text, 2);
        }
        suppressed = true;
    }
}

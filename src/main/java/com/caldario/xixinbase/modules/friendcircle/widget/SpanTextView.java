/*
 * Text view that gives clickable spans inside its text a pressed highlight plus tap and long-press
 * handling. onTouchEvent maps each touch to a character offset, highlights the span under a down,
 * registers this view as that span's listener, and times a long press with SpanPressRunnable. Span
 * and view callbacks then reach the registered SpanEventCallBack. A touch to the right of a line's
 * end counts as a touch on the last message span found there. The flags pressCancelled,
 * pressTimedOut and longClickHandled coordinate the timer, the wrapped long-click listener and
 * dispatchTouchEvent.
 */
package com.caldario.xixinbase.modules.friendcircle.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.Spanned;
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

public class SpanTextView extends TextView implements MessageClickListener,UserClickListener{

    private final String tag = SpanTextView.class.getSimpleName();
    private SpanEventCallBack callBack;
    /**
     * spanStart and spanEnd bound the highlight currently applied, and -1 means none. The up,
     * cancel and off-span paths test this before removing highlightSpan.
     */
    private int spanStart = -1;
    private int spanEnd = -1;
    private Object highlightSpan;
    private SpanPressRunnable pressRunnable;

    // down的坐标
    private int downX;
    /**
     * Stored in layout coordinates (padding removed, scroll added), the same space the move check
     * uses.
     */
    private int downY;

    /**
     * Set once a move leaves the touch slop. It stops further slop checks and blocks the
     * past-line-end tap on up.
     */
    private boolean pressCancelled;

    /**
     * Static: read once from the first context's ViewConfiguration and then shared by every
     * instance. 0 means not yet read.
     */
    public static int touchSlop = 0;

    public SpanTextView(Context context) {
        super(context);
        init(context);
    }

    public SpanTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        pressRunnable = new SpanPressRunnable(this);
        if (touchSlop == 0) {
            ViewConfiguration configuration = ViewConfiguration.get(context);
            touchSlop = configuration.getScaledTouchSlop();
        }
    }

    /** 是否允许按下有背景图片 */
    private boolean allowPressBg = true;

    /** 设置是否允许按下有背景图片 */
    public void setAllowPressBg(boolean allowPressBg) {
        this.allowPressBg = allowPressBg;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        CharSequence text = getText();
        boolean result = false;

        // Only non-empty Spannable text can carry spans; any other text gets plain TextView
        // handling.
        if (!TextUtils.isEmpty(text) && text instanceof Spannable) {
            int action = event.getAction();

            int x = (int) event.getX();
            int y = (int) event.getY();

            // Converts view coordinates to layout coordinates (subtract padding, add scroll) so
            // getLineForVertical and getOffsetForHorizontal see positions within the text layout.
            x -= getTotalPaddingLeft();
            y -= getTotalPaddingTop();

            x += getScrollX();
            y += getScrollY();

            Layout layout = getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            // 获取用户自定义的对象
            ClickableSpan[] userSpans = ((Spannable) text).getSpans(off, off, ClickableSpan.class);

            // For a touch past the line's right edge, getOffsetForHorizontal clamps to the line
            // end, so x > right separates a touch in the blank after the text from one on the
            // text. For example, with right at 300 and x at 340, the last span found there becomes
            // the target.
            float right = layout.getLineRight(line);

            if (userSpans.length != 0) {
                if (action == MotionEvent.ACTION_DOWN) {
                    downX = x;
                    downY = y;
                    // Per-gesture flags are reset so a previous gesture's cancel or long press
                    // does not carry over.
                    pressCancelled = false;
                    longClickHandled = false;
                    pressTimedOut = false;

                    // 设置点击事件
                    spanStart = ((Spannable) text).getSpanStart(userSpans[0]);
                    spanEnd = ((Spannable) text).getSpanEnd(userSpans[0]);
                    // This view is attached only to a span that has no listener yet, so an
                    // existing listener is kept. A user-name span takes precedence. Otherwise the
                    // last span is used only if it is a MessageClickSpan and either the first span
                    // is one or the touch is past the line end.
                    if (userSpans[0] instanceof UserNameSpan) {
                        UserNameSpan clickUNS = (UserNameSpan) userSpans[0];
                        if (clickUNS.getListener() == null) {
                            clickUNS.setListener(this);
                        }
                    } else if (((userSpans[0] instanceof MessageClickSpan) || (x > right))
                            && userSpans[userSpans.length - 1] instanceof MessageClickSpan) {
                        // 取最后一个
                        MessageClickSpan clickMCS = (MessageClickSpan) userSpans[userSpans.length - 1];
                        if (clickMCS.getListener() == null) {
                            clickMCS.setListener(this);
                        }
                    }

                    // 处理背景图片
                    if (spanStart >= 0 && spanEnd >= spanStart) {
                        // Message spans and past-end touches get a line highlight and a long-press
                        // timer; other spans get a plain background color.
                        if ((userSpans[0] instanceof MessageClickSpan) || (x > right)) {
                            Logger.log("tag1", "set MyBackGroupSpan ");
                            highlightSpan = new LineHighlightSpan(Color.rgb(232, 231, 231));
                            if(x > right){
                                // Past the line end, the highlight covers the last span's range
                                // instead of the first's.
                                spanStart = ((Spannable) text).getSpanStart(userSpans[userSpans.length - 1]);
                                spanEnd = ((Spannable) text).getSpanEnd(userSpans[userSpans.length - 1]);
                            }

                            if(pressRunnable != null && userSpans[userSpans.length - 1] instanceof MessageClickSpan) {
                                MessageClickSpan clickMCS = (MessageClickSpan) userSpans[userSpans.length - 1];
                                pressRunnable.set(clickMCS.getMessage(), clickMCS.getText());
                                // Fires after the platform long-press timeout unless a move beyond
                                // slop, an up or a cancel removes it first.
                                postDelayed(pressRunnable, ViewConfiguration.getLongPressTimeout());
                            }
                        } else {
                            highlightSpan = new BackgroundColorSpan(Color.rgb(204, 210, 223));
                        }
                        ((Spannable) text).setSpan(highlightSpan, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                } else if (action == MotionEvent.ACTION_MOVE && pressCancelled == false) {
                    // For example, if touchSlop were 16, a down at (100, 50) followed by a move to
                    // (120, 52) exceeds the slop on x by 4 and cancels the press.
                    if (Math.abs(downX - x) > touchSlop || Math.abs(downY - y) > touchSlop)
                    {
                        // Rewriting the action to CANCEL makes the base handling below see a
                        // cancelled gesture instead of a move.
                        event.setAction(MotionEvent.ACTION_CANCEL);
                        pressCancelled = true;

                        removeCallbacks(pressRunnable);
                        pressRunnable.clear();
                    }
                } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                    // 处理背景图片
                    if (spanStart >= 0 && spanEnd >= spanStart) {
                        ((Spannable) text).removeSpan(highlightSpan);
                        highlightSpan = null;
                        spanStart = -1;
                        spanEnd = -1;
                    }

                    // 抬起或取消时取消长按检测
                    removeCallbacks(pressRunnable);
                    pressRunnable.clear();

                    // A release past the line end is handled here: the last message span is
                    // clicked unless the press was cancelled. The event then becomes CANCEL, so
                    // the base handling receives a cancel rather than an up.
                    if (x > right && action == MotionEvent.ACTION_UP) {
                        if (userSpans[userSpans.length - 1] instanceof MessageClickSpan && !pressCancelled) {
                            // 调用消息点击事件
                            MessageClickSpan clickMCS = (MessageClickSpan) userSpans[userSpans.length - 1];
                            clickMCS.notifyClick();
                        }
                        event.setAction(MotionEvent.ACTION_CANCEL);
                    }
                    longClickHandled = false;
                }

                result = super.onTouchEvent(event);
            } else {
                // 处理背景图片
                if (spanStart >= 0 && spanEnd >= spanStart) {
                    ((Spannable) text).removeSpan(highlightSpan);
                    highlightSpan = null;
                    spanStart = -1;
                    spanEnd = -1;
                }

                // Sliding off every span lands in this branch, so a highlight left by the down has
                // just been removed above.
                Selection.removeSelection((Spannable) text);

                // With no span under a down, the gesture is claimed only if a long-click listener
                // exists, and the down goes to the base class so it can detect a long press.
                // Returning false gives up the rest of the gesture.
                if (action == MotionEvent.ACTION_DOWN) {
                    if (longClickListener != null) {
                        super.onTouchEvent(event);
                        result = true;
                    } else {
                        result = false;
                    }
                } else {
                    if(action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                        longClickHandled = false;
                    }
                    result = super.onTouchEvent(event);
                }
            }

        } else {
            result = super.onTouchEvent(event);
        }

        return result;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Once a long click has been handled, every event except UP and CANCEL is swallowed, so the
        // gesture cannot also produce a click.
        if (ev.getAction() != MotionEvent.ACTION_UP && ev.getAction() != MotionEvent.ACTION_CANCEL
                && longClickHandled) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Reporting no focusable content keeps a list row that contains this view from being treated
     * as holding a focusable child.
     */
    @Override
    public boolean hasFocusable() {
        return false;
    }

    public void setEventCallBack(SpanEventCallBack callBack) {
        this.callBack = callBack;
    }

    public SpanEventCallBack getEventCallBack() {
        return callBack;
    }

    @Override
    public void onUserClick(BaseUserInfo user, long groupId) {
        if (callBack != null) {
            callBack.onUserClick(user, groupId);
        }
    }

    @Override
    public void onMessageClick(FriendGroupMsg msg, String copyStr) {
        // A tap is not reported once the long-press timer has fired during this gesture.
        if (callBack != null && !pressTimedOut) {
            callBack.onMsgAction(msg, copyStr, 1);
        }
    }
    /**
     * Called by SpanPressRunnable. A null msg, as left by clear, reports nothing.
     */
    final void notifyMsgLongClick(FriendGroupMsg msg, String copyStr) {
        if(msg != null && callBack != null) {
            callBack.onMsgAction(msg, copyStr, 2);
        }
    }

    // 保存一份注册的长按事件监听器
    OnLongClickListener longClickListener;
    // 当前是否长按处理了
    boolean longClickHandled = false;
    /**
     * Set when SpanPressRunnable fires and reset on each down over a span.
     */
    boolean pressTimedOut = false;

    /**
     * 重写方法，截取长按事件
     */
    @Override
    public void setOnLongClickListener(OnLongClickListener l) {
        // The caller's listener is kept for SpanLongClickListener to call and for the off-span
        // down check; the base class receives only the wrapper.
        longClickListener = l;
        super.setOnLongClickListener(new SpanLongClickListener(SpanTextView.this));
    }

}

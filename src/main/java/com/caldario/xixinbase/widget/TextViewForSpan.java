/*
 * TextView that animates the expression drawables in its text and highlights a clickable span
 * while it is pressed. Each instance submits itself to a low-priority pool as a Runnable. Its loop
 * steps every pending drawable and posts a redraw. startLoop submits the view again only when no
 * loop is active. loadText clears the pending drawables and hands the text to a background loader
 * paired with a new handler.
 */
package com.caldario.xixinbase.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.text.Layout;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.BackgroundColorSpan;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

import com.caldario.xixinbase.bean.BaseUserInfo;
import com.caldario.xixinbase.modules.friendcircle.bean.FriendGroupMsg;
import com.caldario.xixinbase.modules.friendcircle.span.MessageClickListener;
import com.caldario.xixinbase.modules.friendcircle.span.UserClickListener;
import com.caldario.xixinbase.util.AnimatedExpressionDrawable;
import com.caldario.xixinbase.util.ThreadPoolManager;

import java.util.Hashtable;
import java.util.Vector;

public class TextViewForSpan extends TextView implements Runnable, MessageClickListener,
        UserClickListener {

    /**
     * Static, so it is shared by every instance: stopRunning on one view stops the loops of all
     * views, and any startLoop call sets it back to true.
     */
    public static boolean running = true;

    /**
     * Stays 0, so a move of a single pixel already exceeds it.
     */
    private static int touchSlop = 0;

    private Context context = null;

    private int spanStart = -1;
    private int spanEnd = -1;
    private Object highlightSpan;
    private int downX;
    private int downY;
    private boolean moved;
    private boolean enableHighlight = true;
    Hashtable<Integer, AnimatedExpressionDrawable> spanMap;
    /**
     * 待处理的表情
     */
    Vector<AnimatedExpressionDrawable> pendingRuns;
    private boolean finished = false;
    /**
     * Starts true because the constructor has already submitted the loop. While it is true,
     * startLoop submits nothing, so repeated attach or focus events do not queue duplicate loops.
     */
    private volatile boolean looping = true;

    Handler handler;

    private final static int DELAY_MS = 200;

    public void loadText(String text, boolean gifExp) {
        Context context = getContext();
        // Drawables pending from earlier text are dropped before the new loader runs.
        synchronized (pendingRuns) {
            if (pendingRuns.size() > 0)
                pendingRuns.clear();
        }
        // Each load is paired with a new handler, given this view and the animated-expression
        // flag.
        handler = new SpanTextHandler(this, gifExp);
        ThreadPoolManager.getInstance().submitLow(new SpanTextLoader(this, context, text, gifExp), 10);

    }

    public TextViewForSpan(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        // Both collections must exist before the loop is submitted, because run reads pendingRuns
        // right away.
        pendingRuns = new Vector<AnimatedExpressionDrawable>();
        spanMap = new Hashtable<Integer, AnimatedExpressionDrawable>();
        ThreadPoolManager.getInstance().submitLow(this, 10);
    }

    public TextViewForSpan(Context context) {
        super(context);
        this.context = context;
        pendingRuns = new Vector<AnimatedExpressionDrawable>();
        spanMap = new Hashtable<Integer, AnimatedExpressionDrawable>();
        ThreadPoolManager.getInstance().submitLow(this, 10);
    }

    @Override
    public void run() {
        // Every 200 ms, while the window has focus and there are animated expressions, each
        // pending drawable is stepped and a redraw is posted from this worker thread. Otherwise
        // this loop ends; attaching, regaining focus or newly loaded text starts it again.
        while (running) {
            // Locking on the view makes this check, and the clearing of looping, atomic with
            // startLoop. A startLoop call therefore cannot see looping still true just as the loop
            // exits and then skip the restart.
            synchronized (this) {
                if (!super.hasWindowFocus() || pendingRuns.isEmpty()) {
                    looping = false;
                    return;
                }
            }

            // Vector methods lock the vector itself, so a clear call in loadText or stopRunning
            // waits until this stepping pass finishes instead of shrinking the list under the
            // index.
            synchronized (pendingRuns) {
                for (int i = 0; i < pendingRuns.size(); i++) {
                    pendingRuns.get(i).run();
                }
                // postInvalidate is used because this loop runs off the UI thread.
                postInvalidate();
            }

            sleepBriefly();
        }
        looping = false;
    }

    synchronized void startLoop() {
        if (!looping) {
            looping = true;
            running = true;
            ThreadPoolManager.getInstance().submitLow(this, 10);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoop();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (hasWindowFocus) {
            startLoop();
        }
    }

    private void sleepBriefly() {
        try {
            Thread.sleep(DELAY_MS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    public void stopRunning() {
        running = false;
        pendingRuns.clear();
        spanMap.clear();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // The default handling runs first and its result is always returned; the span logic only
        // adds or removes the highlight.
        boolean flag = super.onTouchEvent(event);
        CharSequence content = this.getText();
        if (TextUtils.isEmpty(content) || !(content instanceof Spannable)) {
            return flag;
        }

        int action = event.getAction();
        int x = (int) event.getX();
        int y = (int) event.getY();

        // Turns view coordinates into text-layout coordinates; for example, a touch at x 50 with
        // 10 px of left padding and no scroll lands at x 40.
        x -= this.getTotalPaddingLeft();
        y -= this.getTotalPaddingTop();

        x += this.getScrollX();
        y += this.getScrollY();

        Layout layout = this.getLayout();
        int line = layout.getLineForVertical(y);
        int off = layout.getOffsetForHorizontal(line, x);

        Spannable spannable = (Spannable) content;
        ClickableSpan[] urls = spannable.getSpans(off, off, ClickableSpan.class);
        // Off every clickable span, any highlight and selection are removed, so dragging away from
        // a link clears it at once.
        if (urls.length == 0) {
            if (spanStart >= 0 && spanEnd >= spanStart) {
                spannable.removeSpan(highlightSpan);
                highlightSpan = null;
                spanStart = -1;
                spanEnd = -1;
            }
            Selection.removeSelection(spannable);
        } else {
            if (action == MotionEvent.ACTION_DOWN) {
                downX = x;
                downY = y;
                moved = false;
                spanStart = spannable.getSpanStart(urls[0]);
                spanEnd = spannable.getSpanEnd(urls[0]);

                // The highlight covers the first span found at the touched offset, drawn as a
                // faint black background.
                if (spanStart >= 0 && spanEnd >= spanStart) {
                    if (urls.length == 1 && urls[0] instanceof ClickableSpan) {
                        highlightSpan = new BackgroundColorSpan(
                                Color.parseColor("#22000000"));
                    }
                    spannable.setSpan(highlightSpan, spanStart, spanEnd,
                            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

            } else if (action == MotionEvent.ACTION_MOVE) {
                if (!moved
                        && (Math.abs(downX - x) > touchSlop || Math.abs(downY - y) > touchSlop)) {
                    moved = true;

                }

            } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL)
                    && spanStart >= 0 && spanEnd >= spanStart) {
                // Lifting or cancelling removes the highlight and resets the range to -1, the
                // value that means no highlight is shown.
                spannable.removeSpan(highlightSpan);
                highlightSpan = null;
                spanStart = -1;
                spanEnd = -1;
            }
        }

        return flag;
    }

    @Override
    public void onMessageClick(FriendGroupMsg message, String key) {
    }

    @Override
    public void onUserClick(BaseUserInfo user, long time) {
    }
}

/*
 * Vertical index strip for a ListView, with a search icon in its top slot and the letters A to Z
 * below it. onDraw splits the measured height into 27 equal slots and adjusts the text size to
 * fit. onTouchEvent maps a touch to a slot using the slot height saved by the last draw. On press
 * or drag it shows the letter in the optional tip view, asks the adapter's SectionIndexer for a
 * position and scrolls the list there. No scrolling happens until setListView has been called.
 */
package com.caldario.xixinbase.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.caldario.libs.utils.Logger;
import com.caldario.xixinbase.DrawableIds;

@SuppressLint("NewApi")
public class SideBar extends View {

    private final char[] letters = { 'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H',
            'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U',
            'V', 'W', 'X', 'Y', 'Z' };

    private int indexes[];

    private Paint paint;

    TextView tipView;

    private ListView listView;

    @SuppressWarnings("deprecation")
    private SectionIndexer indexer = null;

    /**
     * 首个字母baseLine的高度位置
     */
    private float baselineY = 15f;

    /**
     * 单个字母占用的高度
     */
    private float itemHeight = 15f;

    private int textSize = 35;

    private int offsetY = 0;

    private Handler handler;

    /**
     * When true, slot 0 is drawn as the icon bitmap instead of as text.
     */
    private boolean useIconFirst = true;

    public SideBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        indexes = buildIndexArray();
        paint = new Paint();
        handler = new SideBarHandler(this);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressWarnings("deprecation")
    public void setListView(ListView listView) {
        Logger.debug("sidebar", "1");
        this.listView = listView;
        BaseAdapter adapter = null;
        // A list with header views wraps its adapter in a HeaderViewListAdapter, so the real
        // adapter is unwrapped first. In both branches the adapter must implement SectionIndexer,
        // or the cast throws.
        if (listView.getHeaderViewsCount() != 0) {
            HeaderViewListAdapter headerAdapter = (HeaderViewListAdapter) listView
                    .getAdapter();
            adapter = (BaseAdapter) headerAdapter.getWrappedAdapter();
            indexer = (SectionIndexer) adapter;
        } else {
            // If no adapter is set yet, this stores null, and onTouchEvent fetches the indexer
            // again on the next touch.
            indexer = (SectionIndexer) listView.getAdapter();
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measureWidth(widthMeasureSpec),
                measureHeight(heightMeasureSpec));
    }

    public void setTextView(TextView textView) {
        tipView = textView;

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);

        // itemHeight comes from the last onDraw and is 15 before the first one. For example, y 95
        // with a slot height of 30 gives slot 3, the letter C. Values past either end are clamped
        // to 0 or 26.
        int selectedIndex = (int) ((int) event.getY() / itemHeight);
        if (selectedIndex >= indexes.length) {
            selectedIndex = indexes.length - 1;
        } else if (selectedIndex < 0) {
            selectedIndex = 0;
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN
                || event.getAction() == MotionEvent.ACTION_MOVE) {
            // Slot 0 holds the icon, so no letter is shown for it.
            if (null != tipView && selectedIndex != 0) {
                tipView.setVisibility(View.VISIBLE);
                tipView.setText((char) indexes[selectedIndex] + "");
            }
            if (indexer == null && listView != null) {
                indexer = (SectionIndexer) listView.getAdapter();
            }
            int position = -1;
            if (indexer != null) {
                // The letter's character code is passed as the section, for example 67 for C. A
                // position of -1, or having no indexer, leaves the list where it is.
                position = indexer.getPositionForSection((char) indexes[selectedIndex]);
            }

            if (position != -1) {
                listView.smoothScrollToPosition(position);
            }

        } else {
            // Up, cancel and all other actions post message 0 to the handler two seconds later.
            handler.sendEmptyMessageDelayed(0, 2000);

        }

        // Consuming every event keeps the later move and up events coming to this view.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Logger.debug("sidebar", "2");
        canvas.drawColor(Color.parseColor("#33000000"));

        final float xPos = getMeasuredWidth() / 2;
        // The measured height is divided by 27 in integer arithmetic. For example, 810 px gives
        // 30; baselineY is then (35 + 30) / 2 = 32.5, and 65 % 4 = 1 gives an offsetY of 27 / 4 =
        // 6.
        float itemHeight = getMeasuredHeight() / indexes.length;
        this.itemHeight = itemHeight;
        this.baselineY = (textSize + itemHeight) / 2f;
        int v = (int) ((textSize + itemHeight) % 4);
        if (v > 0) {
            offsetY = v * indexes.length / 4;
        }

        // The text size is clamped down to the slot height after baselineY has already used the
        // old size.
        if ((int) this.itemHeight < textSize) {
            textSize = (int) this.itemHeight;
        }

        paint.setColor(0xff595c61);
        paint.setTextSize(this.textSize);
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < indexes.length; i++) {
            if (i == 0 && useIconFirst) {
                Matrix matrix = new Matrix();
                // An identity matrix places the icon at the view's top-left corner; the bitmap is
                // decoded again on every draw.
                Bitmap bitmap = loadIconBitmap(indexes[i]);

                canvas.drawBitmap(bitmap, matrix, paint);
            } else {
                paint.setFakeBoldText(true);
                canvas.drawText(String.valueOf((char) indexes[i]), xPos,
                        this.baselineY + i * itemHeight + offsetY, paint);
            }
        }

        super.onDraw(canvas);

    }

    public void setTextSize(int textSize) {
        // Uses the slot height from the last draw, which is 15 before any draw; for example,
        // asking for 20 before drawing stores 15.
        if ((int) itemHeight > textSize) {

            this.textSize = textSize;
        } else {
            this.textSize = (int) itemHeight;
        }

    }

    private int measureWidth(int measureSpec) {
        // The preferred width fits one character at the current text size, plus horizontal
        // padding.
        int preferred = textSize + getPaddingLeft() + getPaddingRight();
        return getMeasurement(measureSpec, preferred);
    }

    private int measureHeight(int measureSpec) {
        // The preferred height is one line of text, descent minus the negative ascent, plus
        // vertical padding.
        final int textHeight = (int) paint.ascent();
        final int preferred = (int) (-textHeight + paint.descent())
                + getPaddingTop() + getPaddingBottom();
        return getMeasurement(measureSpec, preferred);
    }

    private int getMeasurement(int measureSpec, int preferred) {
        int specSize = MeasureSpec.getSize(measureSpec);
        int measurement = 0;

        switch (MeasureSpec.getMode(measureSpec)) {
        case MeasureSpec.EXACTLY:
            // This means the size of this view has been given.
            measurement = specSize;
            break;
        case MeasureSpec.AT_MOST:
            // Take the minimum of the preferred size and what
            // we were told to be.
            measurement = Math.min(preferred, specSize);
            break;
        default:
            measurement = preferred;
            break;
        }

        return measurement;
    }

    /**
     * 构建索引的字母
     * 
     * @return
     */

    private int[] buildIndexArray() {

        // Slot 0 gets the search icon's drawable id and slots 1 to 26 get the character codes of A
        // to Z. The field is assigned here as well as from the return value in init.
        int[] _indexes = new int[27];
        indexes = _indexes;
        for (int i = 1; i < indexes.length; i++) {
            indexes[i] = letters[i - 1];
        }
        indexes[0] = DrawableIds.side_bar_search;
        return indexes;
    }

    private Bitmap loadIconBitmap(int resInt) {
        return BitmapFactory.decodeResource(getResources(), resInt);
    }
}

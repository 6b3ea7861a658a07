package com.caldario.tp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import com.caldario.tp.callback.ItemSource;
import com.caldario.tp.callback.WheelChooserScrollListener;
import com.caldario.tp.hd.R;

import java.util.LinkedList;
import java.util.List;

/**
 * Vertical picker of the choosers (widget_wheel_chooser): nearby items are drawn as one
 * StaticLayout shifted by offset; while idle the current item is drawn apart with the label paint.
 * The adapter's getCurrentIndex() is the widest title in characters (0 = measure the titles).
 */
public class WheelChooserView extends View {

	private static final int[] SHADOW_COLORS = new int[] { 0xff111111, 0x00AAAAAA, 0x00AAAAAA };
	private final int shadowColor = 0xffc0c0c0;
	private final int visibleItems = 5;

	ItemSource adapter = null;
	int currentIndex = 0;
	boolean scrolling;
	int offset;
	Scroller scroller;
	int scrollStart;
	boolean cyclic = false;

	private StaticLayout currentLayout;
	private StaticLayout labelLayout;
	private StaticLayout itemsLayout;
	private int itemsWidth = 0;
	private int labelWidth = 0;
	private int itemHeightCache = 0;
	private int itemPadding = 0;
	private String label;
	private int textSize;
	private int maxTextLength;
	private Drawable centerDrawable;
	private GradientDrawable topShadow;
	private GradientDrawable bottomShadow;
	private TextPaint itemPaint;
	private TextPaint labelPaint;
	private GestureDetector gestureDetector;
	private List<WheelChooserScrollListener> wheelListeners = new LinkedList<WheelChooserScrollListener>();
	Handler scrollHandler = new WheelChooserScrollHandler(this);

	public WheelChooserView(Context context, AttributeSet attrs) {
		super(context, attrs);
		gestureDetector = new GestureDetector(context, new WheelChooserGestureListener(this));
		gestureDetector.setIsLongpressEnabled(false);
		scroller = new Scroller(context);
	}

	public void setTextSize(int textSize) {
		this.textSize = textSize;
	}

	public void setAdapter(ItemSource adapter) {
		this.adapter = adapter;
		clearLayouts();
		invalidate();
	}

	public void setLabel(String newLabel) {
		if (label == null || !label.equals(newLabel)) {
			label = newLabel;
			labelLayout = null;
			invalidate();
		}
	}

	public void setCyclic(boolean cyclic) {
		this.cyclic = cyclic;
		invalidate();
		clearLayouts();
	}

	public void addWheelListener(WheelChooserScrollListener listener) {
		wheelListeners.add(listener);
	}

	public int getCurrentItem() {
		return currentIndex;
	}

	/**
	 * Does nothing without items. A cyclic wheel wraps an index out of range (10 items: -3 gives
	 * 7); any other wheel ignores it. The listeners hear of each change.
	 */
	public void setCurrentItem(int index) {
		if (adapter == null || adapter.getCount() == 0) {
			return;
		}
		int count = adapter.getCount();
		if (index < 0 || index >= count) {
			if (!cyclic) {
				return;
			}
			while (index < 0) {
				index += count;
			}
			index %= count;
		}
		if (index != currentIndex) {
			clearLayouts();
			int old = currentIndex;
			currentIndex = index;
			for (WheelChooserScrollListener listener : wheelListeners) {
				listener.onScrolled(this, old, currentIndex);
			}
			invalidate();
		}
	}

	private void clearLayouts() {
		itemsLayout = null;
		currentLayout = null;
		offset = 0;
	}

	private void initPaints() {
		if (itemPaint == null) {
			itemPaint = new TextPaint(Paint.FAKE_BOLD_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
			itemPaint.setTextSize(textSize);
		}
		if (labelPaint == null) {
			labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG | Paint.FAKE_BOLD_TEXT_FLAG);
			labelPaint.setTextSize(textSize);
			labelPaint.setShadowLayer(0.1f, 0, 0.1f, shadowColor);
		}
		if (centerDrawable == null) {
			centerDrawable = getContext().getResources().getDrawable(R.drawable.wheel_val);
		}
		if (topShadow == null) {
			topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, SHADOW_COLORS);
		}
		if (bottomShadow == null) {
			bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, SHADOW_COLORS);
		}
		setBackgroundResource(R.drawable.wheel_bg);
	}

	private String getItemText(int index) {
		if (adapter == null || adapter.getCount() == 0) {
			return null;
		}
		int count = adapter.getCount();
		if ((index < 0 || index >= count) && !cyclic) {
			return null;
		}
		while (index < 0) {
			index += count;
		}
		return adapter.getTitle(index % count);
	}

	/**
	 * visibleItems/2 + 1 lines on each side of the current item; while idle the current line
	 * stays blank, as the current layout draws it.
	 */
	private String buildItemsText() {
		StringBuilder itemsText = new StringBuilder();
		int addItems = visibleItems / 2 + 1;
		for (int i = currentIndex - addItems; i <= currentIndex + addItems; i++) {
			if (scrolling || i != currentIndex) {
				String text = getItemText(i);
				if (text != null) {
					if (maxTextLength > 0 && text.length() > maxTextLength) {
						text = text.substring(0, maxTextLength);
					}
					itemsText.append(text);
				}
			}
			if (i < currentIndex + addItems) {
				itemsText.append("\n");
			}
		}
		return itemsText.toString();
	}

	private int getMaxTextLength() {
		if (adapter == null) {
			return 0;
		}
		maxTextLength = adapter.getCurrentIndex();
		if (maxTextLength > 0) {
			return maxTextLength;
		}
		int max = 0;
		for (int i = Math.max(currentIndex - visibleItems / 2, 0); i < Math.min(currentIndex + visibleItems, adapter.getCount()); i++) {
			String text = adapter.getTitle(i);
			if (text != null && text.length() > max) {
				max = text.length();
			}
		}
		return max;
	}

	int getItemHeight() {
		if (itemHeightCache != 0) {
			return itemHeightCache;
		} else if (itemsLayout != null && itemsLayout.getLineCount() > 2) {
			itemHeightCache = itemsLayout.getLineTop(2) - itemsLayout.getLineTop(1);
			return itemHeightCache;
		}
		return Math.max(getHeight() / visibleItems, 1);
	}

	/**
	 * Items get the character count times one wide glyph plus 10, each side 10 px of padding and
	 * 8 px between items and label; an exact or too small width is shared out in proportion.
	 */
	private int measureWidth(int size, int mode) {
		initPaints();
		int textMaxWidth = getMaxTextLength();
		itemsWidth = textMaxWidth > 0 ? (int) (textMaxWidth * Math.ceil(Layout.getDesiredWidth("省", itemPaint))) : 0;
		itemsWidth += 10;
		labelWidth = 0;
		if (label != null && label.length() > 0) {
			labelWidth = (int) Math.ceil(Layout.getDesiredWidth(label, labelPaint));
		}
		int width;
		boolean recalculate = false;
		if (mode == MeasureSpec.EXACTLY) {
			width = size;
			recalculate = true;
		} else {
			width = itemsWidth + labelWidth + 2 * 10;
			if (labelWidth > 0) {
				width += 8;
			}
			width = Math.max(width, getSuggestedMinimumWidth());
			if (mode == MeasureSpec.AT_MOST && size < width) {
				width = size;
				recalculate = true;
			}
		}
		if (recalculate) {
			int widthSize = width - 8 - 2 * 10;
			if (widthSize <= 0) {
				labelWidth = itemsWidth = 0;
			}
			if (labelWidth > 0) {
				itemsWidth = (int) ((double) itemsWidth * widthSize / (itemsWidth + labelWidth));
				labelWidth = widthSize - itemsWidth;
			} else {
				itemsWidth = widthSize + 8;
			}
		}
		if (itemsWidth > 0) {
			buildLayouts(itemsWidth, labelWidth);
		}
		return width;
	}

	private void buildLayouts(int textWidth, int width2) {
		Layout.Alignment align = width2 > 0 ? Layout.Alignment.ALIGN_OPPOSITE : Layout.Alignment.ALIGN_CENTER;
		if (itemsLayout == null || itemsLayout.getWidth() > textWidth) {
			itemsLayout = new StaticLayout(buildItemsText(), itemPaint, textWidth, align, 1, 30, false);
		} else {
			itemsLayout.increaseWidthTo(textWidth);
		}
		if (!scrolling && (currentLayout == null || currentLayout.getWidth() > textWidth)) {
			String text = adapter != null ? getItemText(currentIndex) : null;
			currentLayout = new StaticLayout(text != null ? text : "", labelPaint, textWidth, align, 1, 30, false);
		} else if (scrolling) {
			currentLayout = null;
		} else {
			currentLayout.increaseWidthTo(textWidth);
		}
		if (width2 > 0) {
			if (labelLayout == null || labelLayout.getWidth() > width2) {
				labelLayout = new StaticLayout(label, labelPaint, width2, Layout.Alignment.ALIGN_NORMAL, 1, 30, false);
			} else {
				labelLayout.increaseWidthTo(width2);
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int heightMode = MeasureSpec.getMode(heightMeasureSpec);
		int heightSize = MeasureSpec.getSize(heightMeasureSpec);
		int width = measureWidth(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getMode(widthMeasureSpec));
		int height;
		if (heightMode == MeasureSpec.EXACTLY) {
			height = heightSize;
		} else {
			height = itemsLayout == null ? 0 : Math.max(getItemHeight() * visibleItems - itemPadding * 2 - 30, getSuggestedMinimumHeight());
			if (heightMode == MeasureSpec.AT_MOST) {
				height = Math.min(height, heightSize);
			}
		}
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (itemsLayout == null) {
			if (itemsWidth <= 0) {
				measureWidth(getWidth(), MeasureSpec.EXACTLY);
			} else {
				buildLayouts(itemsWidth, labelWidth);
			}
		}
		if (itemsWidth > 0) {
			canvas.save();
			canvas.translate(10, -itemPadding);
			canvas.save();
			canvas.translate(0, -itemsLayout.getLineTop(1) + offset);
			itemPaint.setColor(0xff000000);
			itemPaint.drawableState = getDrawableState();
			itemsLayout.draw(canvas);
			canvas.restore();
			drawLabels(canvas);
			canvas.restore();
		}
		int center = getHeight() / 2;
		int half = getItemHeight() / 2;
		centerDrawable.setBounds(0, center - half, getWidth(), center + half);
		centerDrawable.draw(canvas);
		topShadow.setBounds(0, 0, getWidth(), getHeight() / visibleItems);
		topShadow.draw(canvas);
		bottomShadow.setBounds(0, getHeight() - getHeight() / visibleItems, getWidth(), getHeight());
		bottomShadow.draw(canvas);
	}

	private void drawLabels(Canvas canvas) {
		labelPaint.setColor(0xf0000000);
		labelPaint.drawableState = getDrawableState();
		Rect bounds = new Rect();
		itemsLayout.getLineBounds(visibleItems / 2, bounds);
		if (labelLayout != null) {
			canvas.save();
			canvas.translate(itemsLayout.getWidth() + 8, bounds.top);
			labelLayout.draw(canvas);
			canvas.restore();
		}
		if (currentLayout != null) {
			canvas.save();
			canvas.translate(0, bounds.top + offset);
			currentLayout.draw(canvas);
			canvas.restore();
		}
	}

	/**
	 * An ACTION_UP that the detector leaves unhandled snaps the wheel to an item.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (adapter != null) {
			if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP) {
				finishScrolling();
			}
		}
		return true;
	}

	/**
	 * Each full item height of offset moves the selection one item the other way (height 40,
	 * offset 95: two items up, 15 px left over).
	 */
	void scrollOffset(int distance) {
		offset += distance;
		int count = offset / getItemHeight();
		int pos = currentIndex - count;
		int items = adapter.getCount();
		if (cyclic && items > 0) {
			while (pos < 0) {
				pos += items;
			}
			pos %= items;
		} else if (scrolling) {
			if (pos < 0) {
				count = currentIndex;
				pos = 0;
			} else if (pos >= items) {
				count = currentIndex - items + 1;
				pos = items - 1;
			}
		} else {
			pos = Math.min(Math.max(pos, 0), items - 1);
		}
		// setCurrentItem clears the offset, so it is kept aside
		int left = offset;
		if (pos != currentIndex) {
			setCurrentItem(pos);
		} else {
			invalidate();
		}
		offset = left - count * getItemHeight();
		if (offset > getHeight()) {
			offset = offset % getHeight() + getHeight();
		}
	}

	/**
	 * One animation message at a time: 0 = fling (then snap), 1 = snap (then stop).
	 */
	void setNextMessage(int message) {
		scrollHandler.removeMessages(0);
		scrollHandler.removeMessages(1);
		scrollHandler.sendEmptyMessage(message);
	}

	/**
	 * Snaps to the nearest item; an offset within 1 px stops at once.
	 */
	void finishScrolling() {
		if (adapter == null) {
			return;
		}
		scrollStart = 0;
		int itemHeight = getItemHeight();
		int height = offset;
		boolean can = height > 0 ? currentIndex < adapter.getCount() : currentIndex > 0;
		if ((cyclic || can) && Math.abs(height) > itemHeight / 2.0f) {
			if (height < 0) {
				height += itemHeight + 1;
			} else {
				height -= itemHeight + 1;
			}
		}
		if (Math.abs(height) > 1) {
			scroller.startScroll(0, 0, 0, height, 400);
			setNextMessage(1);
		} else {
			stopScrolling();
		}
	}

	void prepareScroll() {
		scrolling = true;
	}

	/**
	 * Drops the pending animation messages and ends scrolling; the idle layouts are rebuilt.
	 */
	void stopScrolling() {
		scrollHandler.removeMessages(0);
		scrollHandler.removeMessages(1);
		scrolling = false;
		clearLayouts();
		invalidate();
	}
}

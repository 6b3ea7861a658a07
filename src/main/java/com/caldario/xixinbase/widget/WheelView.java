/*
 * Draws a vertical picker of adapter strings that can be dragged to choose one. onMeasure sizes
 * the width from the longest text and builds three StaticLayouts: the neighbouring items as
 * newline-separated lines, the current item, and an optional label; onDraw shifts them by
 * scrollOffset. scrollBy turns accumulated pixels into changes of currentItem, and finishScrolling
 * snaps the leftover offset by starting the scroller and posting message 1. Changed listeners hear
 * each change of currentItem, and scroll listeners hear scroll start and end.
 */
package com.caldario.xixinbase.widget;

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
import android.util.FloatMath;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import com.caldario.xixinbase.DrawableIds;
import com.caldario.xixinbase.listener.OnWheelChangedListener;
import com.caldario.xixinbase.listener.OnWheelScrollListener;
import com.caldario.xixinbase.listener.WheelAdapter;

import java.util.LinkedList;
import java.util.List;

public class WheelView extends View {

	/**
	 * Opaque dark fading to transparent; topShadow runs it downward and bottomShadow upward, so
	 * both shadows fade toward the centre.
	 */
	private static final int[] SHADOW_COLORS = new int[] { 0xff111111, 0x00AAAAAA, 0x00AAAAAA};
	private final int ITEM_START = 0;
	private final int ITEM_STEP = 1;
	private final int MAX_ITEM_INDEX = Integer.MAX_VALUE; 
	private final int shadowColor = 0xffc0c0c0;
	private final int MIN_VISIBLE_ITEMS = 2;
	private final int DEFAULT_VISIBLE_ITEMS = 5;
	private final float shadowRadius = 0.1f;
	private final float shadowDy = 0.1f;
	/**
	 * Runs when the object is created, while textSize is still 0; setTextSize recomputes it.
	 */
	private int itemPadding = getTextSize()/5;
	
	/**
	 * With a null adapter, touches are swallowed, item text is null and setCurrentItem returns
	 * early.
	 */
	WheelAdapter adapter = null;
	/**
	 * Assigned only in setCurrentItem, after wrapping or a range check against the adapter of that
	 * moment.
	 */
	int currentItem = 0;
	private StaticLayout currentItemLayout;
	private StaticLayout labelLayout;
	/**
	 * Holds visibleItems/2+1 neighbours above and below currentItem, one per line; the current
	 * item's own line stays blank unless scrolling, because currentItemLayout draws it then.
	 */
	private StaticLayout itemsLayout;
	private int itemsWidth = 0;
	private int labelWidth = 0;
	private int visibleItems = DEFAULT_VISIBLE_ITEMS;
	/**
	 * Filled the first time itemsLayout has more than two lines and not cleared afterwards, so
	 * later line-height changes do not reach it.
	 */
	private int itemHeightCache = 0;
	private String label;
	private Drawable centerDrawable;
	private GradientDrawable topShadow;
	private GradientDrawable bottomShadow;
	/**
	 * True between startScrolling and stopScrolling; while set, buildItemsText includes the
	 * current item and currentItemLayout is dropped, so the centre line moves with the rest.
	 */
	boolean isScrolling;
	/**
	 * Pixel shift of the items from rest; scrollBy converts whole item heights of it into item
	 * changes, and clearLayouts resets it to 0.
	 */
	int scrollOffset;
	Scroller scroller;
	int lastScrollY;
	boolean cyclic = false;
	private int textSize;
	private TextPaint itemPaint;
	private TextPaint labelPaint;
	private int maxTextLength;
	private GestureDetector gestureDetector;
	private List<OnWheelChangedListener> changingListeners = new LinkedList<OnWheelChangedListener>();
	private List<OnWheelScrollListener> scrollingListeners = new LinkedList<OnWheelScrollListener>();
	private GestureDetector.SimpleOnGestureListener gestureListener = new WheelGestureListener(this); 
	/**
	 * Receives messages 0 and 1 posted by setNextMessage; cancelMessages removes both.
	 */
	Handler animationHandler = new WheelScrollHandler(this);
	
	public int getTextSize() {
		return textSize;
	}

	/**
	 * Paints keep the size they were created with, because initPaints sets the size only when
	 * creating them, so this must run before the first measure.
	 */
	public void setTextSize(int textSize) {
		this.textSize = textSize;
		itemPadding = textSize/5;
	}

	public WheelView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		init(context);
	}
	
	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		init(context);
	}

	public WheelView(Context context) {
		super(context);
		
		init(context);
	}
	
	private void init(Context context) {
		gestureDetector = new GestureDetector(context, gestureListener);
		gestureDetector.setIsLongpressEnabled(false);
		
		scroller = new Scroller(context);
	}
	
	public WheelAdapter getAdapter() {
		return adapter;
	}
	
	/**
	 * Drops cached layouts and offset so the next draw rebuilds text from the new adapter;
	 * currentItem is left unchanged.
	 */
	public void setAdapter(WheelAdapter adapter) {
		this.adapter = adapter;

		clearLayouts();
		invalidate();
	}
	
	/**
	 * The running scroll is forced to finish first; the new Scroller starts idle.
	 */
	public void setInterpolator(Interpolator interpolator) {
		scroller.forceFinished(true);
		scroller = new Scroller(getContext(), interpolator);
	}
	
	public int getVisibleItems() {
		return visibleItems;
	}

	/**
	 * count must be above 0, since item height and shadows divide by it; existing layouts are not
	 * cleared, so the shown line count changes only when they are rebuilt.
	 */
	public void setVisibleItems(int count) {
		visibleItems = count;
		invalidate();
	}
	
	public String getLabel() {
		return label;
	}
	
	public void setLabel(String newLabel) {
		if (label == null || !label.equals(newLabel)) {
			label = newLabel;
			labelLayout = null;
			invalidate();
		}
	}
	
	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}
	
	protected void notifyChangingListeners(int oldValue, int newValue) {
		for (OnWheelChangedListener listener : changingListeners) {
			listener.onChanged(this, oldValue, newValue);
		}
	}
	
	protected void notifyScrollingListenersStart() {
		for (OnWheelScrollListener listener : scrollingListeners) {
			listener.onScrollingStarted(this);
		}
	}

	protected void notifyScrollingListenersEnd() {
		for (OnWheelScrollListener listener : scrollingListeners) {
			listener.onScrollingFinished(this);
		}
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/**
	 * Example with 5 items, cyclic: -7 becomes -2, then 3, and 12 becomes 2; without cyclic,
	 * out-of-range indexes are ignored. Animated moves only start smoothScrollToItem, while direct
	 * moves reset layouts, update currentItem and notify changed listeners at once.
	 */
	public void setCurrentItem(int index, boolean animated) {
		if (adapter == null || adapter.getCount() == 0) {
			return;
		}
		
		if (index < 0 || index >= adapter.getCount()) {
			if (cyclic) {
				while (index < 0) {
					index += adapter.getCount();
				}
				index %= adapter.getCount();
			}
			else{
				return;
			}
		}
		if (index != currentItem) {
			if (animated) {
				smoothScrollToItem(index-currentItem, 400);
			} else {
				clearLayouts();
				int old = currentItem;
				currentItem = index;
				
				notifyChangingListeners(old, currentItem);
				
				invalidate();
			}
		}
	}

	public void setCurrentItem(int index) {
		setCurrentItem(index, false);
	}
	
	public void setCyclic(boolean cyclic) {
		this.cyclic = cyclic;
		invalidate();
		clearLayouts();
	}
	
	/**
	 * labelLayout is kept because it depends only on the label and its width.
	 */
	private void clearLayouts() {
		itemsLayout = null;
		currentItemLayout = null;
		scrollOffset = 0;
	}
	
	/**
	 * Creates each paint and drawable only once, fixing textSize into the paints at creation; the
	 * background is set again on every call, that is on every width measurement.
	 */
	private void initPaints() {
		if (itemPaint == null) {
			itemPaint = new TextPaint(Paint.FAKE_BOLD_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
			itemPaint.setTextSize(textSize);	
		}
		
		if (labelPaint == null) {
			labelPaint = new TextPaint(TextPaint.ANTI_ALIAS_FLAG | TextPaint.DITHER_FLAG | TextPaint.FAKE_BOLD_TEXT_FLAG);
			labelPaint.setTextSize(textSize);
			labelPaint.setShadowLayer(shadowRadius, 0, shadowDy, shadowColor);
		}
		
		if (centerDrawable==null) {
			centerDrawable = getContext().getResources().getDrawable(DrawableIds.wheel_val);
		}
		
		if (topShadow==null) {
			topShadow = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, SHADOW_COLORS);
		}
		
		if (bottomShadow==null) {
			bottomShadow = new GradientDrawable(GradientDrawable.Orientation.BOTTOM_TOP, SHADOW_COLORS);
		}
		
		setBackgroundResource(DrawableIds.wheel_bg);
	}
	
	/**
	 * Example: item height 40, 5 visible, padding 4 gives 40*5 - 8 - 30 = 162, raised to the
	 * suggested minimum if lower; 0 while no items layout exists.
	 */
	private int getDesiredHeight(Layout layout) {
		if (layout == null) {
			return 0;
		}
		
		int desired = getItemHeight() * visibleItems - itemPadding * 2;
		
		desired = desired-30;//margin
		
		return Math.max(desired, getSuggestedMinimumHeight());
	}
	
	/**
	 * Null for no adapter, an empty adapter, or an out-of-range index when not cyclic; when cyclic
	 * it wraps, so with 4 items -1 gives 3 and 9 gives 1.
	 */
	private String getItemText(int index) {
		String text = null;
		if (adapter == null || adapter.getCount() == 0) {
			return null;
		}
		
		int count = adapter.getCount();
		
		if ((index < 0 || index >= count) && !cyclic) {
			return null;
		} else {
			while (index < 0) {
				index = count + index;
			}
		}
		
		index %= count;
		
		text = adapter.getItem(index);
		return text;
	}
	
	
	/**
	 * Builds 2*(visibleItems/2+1)+1 lines; with 5 visible that is items currentItem-3 to
	 * currentItem+3. Missing items leave empty lines so each line keeps its slot, and text longer
	 * than maxTextLength is cut.
	 */
	private String buildItemsText(boolean isScrolling) {
		StringBuilder itemsText = new StringBuilder();
		
		int addItems = visibleItems / 2 + 1;
		
		for (int i = currentItem - addItems; i <= currentItem + addItems; i++) {
			if (isScrolling || i != currentItem) {
				String text = getItemText(i);
				if (text != null) {
					if (text.length() > maxTextLength) {
						text = text.substring(0, maxTextLength);
					}
					itemsText.append(text);
				}
			}
			
			if (i < currentItem + addItems) {
				itemsText.append("\n");
			}
		}
		
		return itemsText.toString();
	}

	/**
	 * Uses the adapter's own maximum when positive; otherwise it scans currentItem -
	 * visibleItems/2 up to currentItem + visibleItems - 1, clipped to the adapter, and keeps the
	 * longest length for truncation in buildItemsText.
	 */
	private int getMaxTextLength() {
		WheelAdapter adapter = getAdapter();
		if (adapter == null) {
			return 0;
		}

		maxTextLength = adapter.getMaximumLength();
		if (maxTextLength > 0) {
			return maxTextLength;
		}
		
		String maxText = null;
		int addItems = visibleItems / 2;
		for (int i = Math.max(currentItem - addItems, 0); i < Math.min(currentItem + visibleItems, adapter.getCount()); i++) {
			String text = adapter.getItem(i);
			if (text != null && (maxText == null || maxText.length() < text.length())) {
				maxText = text;
			}
		}
		
		maxTextLength = maxText != null ? maxText.length() : 0;
		return maxTextLength;
	}
	
	final int getItemHeight() {
		if (itemHeightCache != 0) {
			return itemHeightCache;
		} else if (itemsLayout != null && itemsLayout.getLineCount() > 2) {
			itemHeightCache = itemsLayout.getLineTop(2) - itemsLayout.getLineTop(1);
			return itemHeightCache;
		}
		
		return getHeight() / visibleItems;
	}
	
	/**
	 * Item width is the character count times one glyph's width in itemPaint, plus 10. Free sizing
	 * adds 10 per side and 8 before a label. With a forced size, the room left after 28 pixels is
	 * split by natural widths: items 100, label 50, size 118 gives 90, so items 60 and label 30.
	 */
	private int measureWidth(int size, int mode) {
		int width = size;
		int textMaxWidth;
		
		initPaints();
		
		textMaxWidth = getMaxTextLength();
		if (textMaxWidth > 0) {
			int text_width_oneline = (int) (textMaxWidth*FloatMath.ceil(Layout.getDesiredWidth("省", itemPaint)));
			itemsWidth = (text_width_oneline);
		} else {
			itemsWidth = 0;
		}
		itemsWidth = itemsWidth + 10; 
		
		labelWidth = 0;
		if (label != null && label.length() > 0) {
			labelWidth = (int) FloatMath.ceil(Layout.getDesiredWidth(label, labelPaint));
		}
		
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
				double newWidthItems = (double)itemsWidth * widthSize / (itemsWidth + labelWidth);
				itemsWidth = (int)newWidthItems;
				labelWidth = widthSize - itemsWidth;
			} else {
				// Without a label, the items also take back the 8 pixels kept for the label gap.
				itemsWidth = widthSize + 8;
			}
		}
		
		if (itemsWidth > 0) {
			buildLayouts(itemsWidth, labelWidth);
		}
		
		return width;
	}
	
	/**
	 * Layouts are rebuilt only when missing or wider than the new width, and are otherwise widened
	 * in place, so text changes show only after clearLayouts. Items align to the opposite edge
	 * when a label follows them, and are centred otherwise.
	 */
	private void buildLayouts(int textWidth, int labelWidth) {
		if (itemsLayout == null || itemsLayout.getWidth() > textWidth) {
			itemsLayout = new StaticLayout(buildItemsText(isScrolling), itemPaint, textWidth,
					labelWidth>0?Layout.Alignment.ALIGN_OPPOSITE:Layout.Alignment.ALIGN_CENTER,
					1, 30, false);
		} else {
			itemsLayout.increaseWidthTo(textWidth);
		}
		
		// The current item gets its own layout in labelPaint only while not scrolling; during a
		// scroll it stays inside itemsLayout instead.
		if (!isScrolling && (currentItemLayout == null || 
				currentItemLayout.getWidth() > textWidth)) {
			String text = getAdapter()!=null?getAdapter().getItem(currentItem):null;
			String itemtext = text!=null?text:"";
			
			currentItemLayout = new StaticLayout(itemtext, labelPaint, textWidth,
					labelWidth>0?Layout.Alignment.ALIGN_OPPOSITE:Layout.Alignment.ALIGN_CENTER, 1, 30, false);
		} else if (isScrolling) {
			currentItemLayout = null;
		} else {
			currentItemLayout.increaseWidthTo(textWidth);
		}
		
		if (labelWidth > 0) {
			if (labelLayout == null || labelLayout.getWidth() > labelWidth) {
				labelLayout = new StaticLayout(label,
						labelPaint, labelWidth, Layout.Alignment.ALIGN_NORMAL, 1, 30, false);
			} else {
				labelLayout.increaseWidthTo(labelWidth);
			}
		}
	}
	
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

		// Width is measured first because it builds itemsLayout, which getDesiredHeight needs;
		// otherwise the height would be 0.
		int width = measureWidth(widthSize, widthMode);
        
        int height;
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else {
			height = getDesiredHeight(itemsLayout);

			if (heightMode == MeasureSpec.AT_MOST) {
				height = Math.min(height, heightSize);
			}
        }
		
		setMeasuredDimension(width, height);
	}
	
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		// Cleared layouts are rebuilt before drawing, with a full exact measurement at the current
		// width when no item width is known yet.
		if (itemsLayout == null) {
			if (itemsWidth <= 0) {
				measureWidth(getWidth(),MeasureSpec.EXACTLY);
			} else {
				buildLayouts(itemsWidth, labelWidth);
			}
		}
		
		if (itemsWidth > 0) {
			canvas.save();
			// Skip padding space and hide a part of top and bottom items
			canvas.translate(10, -itemPadding);
			drawItems(canvas);
			drawLabels(canvas);
			canvas.restore();
		}
		
		// Drawn after the text, so the centre band and edge shadows cover it.
		drawCenterDrawable(canvas);
		drawShadows(canvas);
	}
	
	private void drawShadows(Canvas canvas) {
		// Each shadow covers one item slot, height / visibleItems, at its edge.
		topShadow.setBounds(0, 0, getWidth(), getHeight() / visibleItems);
		topShadow.draw(canvas);
		
		bottomShadow.setBounds(0, getHeight() - getHeight() / visibleItems, getWidth(), getHeight());
		bottomShadow.draw(canvas);
	}
	
	/**
	 * The label and the current item both sit at the top of line visibleItems/2 of itemsLayout;
	 * only the current item also follows scrollOffset.
	 */
	private void drawLabels(Canvas canvas) {
		labelPaint.setColor(0xf0000000);
		labelPaint.drawableState = getDrawableState();
		
		Rect bounds = new Rect();
		itemsLayout.getLineBounds(visibleItems / 2, bounds);

		// draw label
		if (labelLayout != null) {
			canvas.save();
			canvas.translate(itemsLayout.getWidth() + 8, bounds.top);	
			labelLayout.draw(canvas);
			canvas.restore();
		}
		
		
		// draw current value
		if (currentItemLayout != null) {
			
			canvas.save();
			canvas.translate(0,bounds.top + scrollOffset );
			currentItemLayout.draw(canvas); 
			canvas.restore();
			
		}
	}
	
	private void drawItems(Canvas canvas) {	
		canvas.save();		
		
		int top = itemsLayout.getLineTop(1);
		
		canvas.translate(0, - top + scrollOffset);
		
		itemPaint.setColor(0xff000000);
		itemPaint.drawableState = getDrawableState();
		itemsLayout.draw(canvas);
		
		canvas.restore();
	}
	
	private void drawCenterDrawable(Canvas canvas) {
		int center = getHeight()/2;
		int offset = getItemHeight()/2;
		centerDrawable.setBounds(0, center-offset, getWidth(), center+offset);
		centerDrawable.draw(canvas);
	}
	
	/**
	 * Always returns true so the view keeps receiving the gesture; when the detector leaves
	 * ACTION_UP unconsumed, finishScrolling snaps the wheel.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (this.getAdapter()!=null) {
			boolean del = gestureDetector.onTouchEvent(event);
			if (!del) {
				if (event.getAction() == MotionEvent.ACTION_UP) {
					finishScrolling();
				}
			}
		}
		return true;
	}
	
	/**
	 * Each whole item height in scrollOffset steps currentItem back: height 40, offset 95, item 5
	 * gives count 2, item 3 and leftover 15. Cyclic wraps the position; scrolling without cyclic
	 * clamps it and adjusts count so the offset keeps the overshoot past either end; otherwise it
	 * only clamps.
	 */
	void scrollBy(int distance) {
		scrollOffset += distance;
		
		int itemHeight = getItemHeight();
		int count = scrollOffset / itemHeight;
		
		int pos = currentItem - count;

		if (cyclic && adapter.getCount() > 0) {
			while (pos < 0) {
				pos += adapter.getCount();
			}
			pos %= adapter.getCount();
		} else if (isScrolling) {
			if (pos < 0) {
				count = currentItem;
				pos = 0;
			} else if (pos >= adapter.getCount()) {
				count = currentItem - adapter.getCount()+1;
				pos = adapter.getCount()-1;
			}
		} else {
			pos = Math.min(Math.max(pos, 0), adapter.getCount() - 1);
		}

		// Saved because setCurrentItem calls clearLayouts, which zeroes scrollOffset.
		int offset = scrollOffset;

		if (pos != currentItem) {
			setCurrentItem(pos);
		} else {
			invalidate();
		}
		
		scrollOffset = offset - count * getItemHeight();
		// Keeps the offset below twice the view height: height 300 and offset 650 give 650 % 300 +
		// 300 = 350.
		if (scrollOffset > getHeight()) {
			scrollOffset = scrollOffset % getHeight() + getHeight();
		}
	}
	
	/**
	 * Only one animation message is pending at a time, since earlier 0 and 1 messages are removed
	 * first.
	 */
	final void setNextMessage(int message) {
		cancelMessages();
		animationHandler.sendEmptyMessage(message);
	}
	
	final void cancelMessages() {
		animationHandler.removeMessages(0);
		animationHandler.removeMessages(1);
	}
	
	/**
	 * If more than half an item is left and there is a neighbour or cyclic is on, the target moves
	 * one item past it. Example, item height 40: offset 25 becomes 25 - 41 = -16, while 15 stays
	 * 15; either runs on the scroller for 400 ms, and 1 pixel or less stops at once.
	 */
	final void finishScrolling() {
		if(adapter==null) return; 
		
		lastScrollY = 0;
		int itemHeight = getItemHeight();		
		
		int height = scrollOffset;
		boolean can = false;
		if (height>0){
			if(currentItem<adapter.getCount()){
				can=true;
			}
		}else{
			if(currentItem>0){
				can=true;
			}
			
		}
		
		if (cyclic || can) {
			if (Math.abs(height) > itemHeight / 2.0f) {
				if (height < 0) {
					height += itemHeight + 1;
				} else {
					height -= itemHeight + 1;
				}
			}
		}
		if (Math.abs(height) > 1) {
			scroller.startScroll(0, 0, 0, height, 400);
			setNextMessage(1);
		} else {
			stopScrolling();
		}
	}

	/**
	 * Scroll listeners hear a start only once per scroll session.
	 */
	final void startScrolling() {
		if (!isScrolling) {
			isScrolling = true;
			notifyScrollingListenersStart();
		}
	}
	
	/**
	 * Layouts are cleared even when no scroll was running, so the next draw rebuilds with the
	 * current item drawn on its own again.
	 */
	void stopScrolling() {
		if (isScrolling) {
			notifyScrollingListenersEnd();
			isScrolling = false;
		}

		clearLayouts();
		invalidate();
	}

	/**
	 * Scrolls from the current offset to distance whole items: distance 2, item height 40, offset
	 * 10 moves by 70 over duration ms, then posts message 0 and marks scrolling.
	 */
	public void smoothScrollToItem(int distance, int duration)
	{
		scroller.forceFinished(true);
		lastScrollY = scrollOffset;
		int offset = getItemHeight() * distance;
		scroller.startScroll(0, lastScrollY, 0, offset - lastScrollY, duration);
		setNextMessage(0);
		startScrolling();
	}
}

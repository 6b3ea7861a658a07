/*
 * A row of equal-width text buttons with a highlight block that slides under the selected one. The
 * labels come from a styled string-array attribute, or start as an empty array with the plain
 * constructor. The first layout pass sizes one item as the view width divided by the label count
 * and places the block under curItem. selectItem starts a Scroller toward the new item's x, and
 * computeScroll copies the scroller's x into the block's left margin on each frame until the
 * scroller finishes.
 */
package com.caldario.xixinbase.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;
import com.caldario.xixinbase.AttrIds;

/**
 * 一套支持左右滑动的按钮控件
 * 
 */
public class RelationMenu2 extends RelativeLayout
{

	/**
	 * One label per item; its length sets the item count used for the width split and for the
	 * setCurItem bound.
	 */
	private String[] menus;

	private Scroller scroller;

	/**
	 * Zero until the first layout, so a selection made before then scrolls toward x 0.
	 */
	private int itemWidth;

	private int itemHeight;

	private View sequreBlock;

	private SeekListener onSelectChangedListener;

	private final int animDuration = 500;

	private final int textSize = 14;

	/**
	 * Created in the first layout pass and then reused by computeScroll for every animation frame.
	 */
	private LayoutParams blockParams;

	private Drawable blockBackground;

	/**
	 * Makes the onLayout setup run once, so later size changes do not recompute itemWidth.
	 */
	private boolean laidOut;

	private LinearLayout menuLayout;

	private int curItem;

	public RelationMenu2(Context context)
	{
		super(context);
		menus = new String[0];

		init(context);
	}

	public RelationMenu2(Context context, AttributeSet attrs)
	{
		super(context, attrs);
		TypedArray array = context.obtainStyledAttributes(attrs,
				AttrIds.relation_menu2);
		Resources r = array.getResources();
		// The menus attribute must reference a string-array resource.
		menus = r
				.getStringArray(array.getResourceId(AttrIds.relation_menu2_menus,
						-1));
		blockBackground = array
				.getDrawable(AttrIds.relation_menu2_selector_background);
		array.recycle();

		init(context);
	}

	public void setOnSelectChangedListener(SeekListener listener)
	{
		this.onSelectChangedListener = listener;
	}

	/**
	 * Only relabels the existing TextViews and adds or removes none, so strArray needs at least as
	 * many entries as there are items.
	 */
	public void setMenuArr(String[] strArray)
	{
		menus = strArray;
		int count = menuLayout.getChildCount();
		int j = 0;
		for (int i = 0; i < count; i++)
		{
			View childView = menuLayout.getChildAt(i);
			if (childView instanceof TextView)
			{
				((TextView) childView).setText(strArray[j]);
				j++;
			}
		}
	}

	public void setBlockGg(Drawable drawable)
	{
		blockBackground = drawable;
		sequreBlock.setBackgroundDrawable(drawable);
	}

	public int getCurItem()
	{
		return curItem;
	}

	public void setCurItem(int item)
	{
		if (item < menus.length)
			selectItem(item);
	}

	/**
	 * The block is added before menuLayout, so the labels are drawn over it.
	 */
	private void init(Context context)
	{
		scroller = new Scroller(context);

		sequreBlock = getSequreBlock();
		addView(sequreBlock);

		menuLayout = new LinearLayout(getContext());
		addView(menuLayout);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		menuLayout.setLayoutParams(layoutParams);

		for (int i = 0; i < menus.length; i++)
		{
			TextView menuItem = createMenuItem(i);
			menuLayout.addView(menuItem);

			// Width 0 with weight 1 splits the row equally among the items.
			LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0,
					android.view.ViewGroup.LayoutParams.MATCH_PARENT);
			params.leftMargin = 5;
			params.weight = 1;
			params.gravity = Gravity.CENTER;
			menuItem.setLayoutParams(params);
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b)
	{
		super.onLayout(changed, l, t, r, b);
		// With no labels, nothing beyond the normal layout happens.
		if (menus == null || menus.length <= 0 || laidOut)
			return;

		laidOut = true;

		// For example, 300 px wide with 3 labels gives itemWidth 100, so item 2's block spans 200
		// to 300.
		itemWidth = (r - l) / menus.length;
		itemHeight = b - t;

		int n = getChildCount();
		for (int i = 0; i < n; i++)
		{
			View child = getChildAt(i);
			// The direct children are the block and menuLayout, so the first child handled is the
			// block, and the loop stops after it.
			if (child instanceof TextView)
				continue;

			// place the block on the current item
			child.layout(l + curItem * itemWidth, t, l + (curItem + 1)
					* itemWidth, b);

			// config params
			blockParams = new LayoutParams(itemWidth, itemHeight);
			blockParams.alignWithParent = true;
			blockParams.leftMargin = curItem * itemWidth;
			// Setting the final x and then aborting jumps the scroller's current x to the block,
			// so the next startScroll begins there.
			scroller.setFinalX(curItem * itemWidth);
			scroller.abortAnimation();
			child.setLayoutParams(blockParams);
			break;
		}
	}

	private TextView createMenuItem(final int index)
	{
		TextView result = new TextView(getContext());
		result.setTextColor(Color.GRAY);
		result.setTextSize(textSize);
		result.setText(menus[index]);
		result.setGravity(Gravity.CENTER);
		result.setOnClickListener(new RelationClickListener(RelationMenu2.this,
				index));
		return result;
	}

	/**
	 * Reselecting the current item does nothing. The listener fires when the scroll starts, not
	 * when it ends.
	 */
	final void selectItem(int i)
	{
		if (curItem != i)
		{
			// The distance is target minus current x, so an interrupted scroll still ends exactly
			// on the item: at x 100, choosing item 0 with width 100 gives -100 over 500 ms.
			scroller.startScroll(scroller.getCurrX(), scroller.getCurrY(), i
					* itemWidth - scroller.getCurrX(), 0, animDuration);
			curItem = i;
			invalidate();
			if (onSelectChangedListener != null)
				onSelectChangedListener.onSeek(i);
		}
	}

	@Override
	public void computeScroll()
	{
		super.computeScroll();
		if (scroller.computeScrollOffset())
		{
			blockParams.leftMargin = scroller.getCurrX();
			sequreBlock.setLayoutParams(blockParams);
			invalidate();
		}
	}

	/**
	 * The attribute constructor reads blockBackground before init runs, but the plain constructor
	 * leaves it null here.
	 */
	private View getSequreBlock()
	{
		View result = new View(getContext());
		result.setBackgroundDrawable(blockBackground);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		result.setLayoutParams(layoutParams);
		return result;
	}
}

/*
 * Lays out text menu items left to right and wraps to a new row when the next item would pass the
 * view's width. setMenuArray rebuilds all children as TextViews styled from the current setter
 * values and estimates the height while adding them. onMeasure then sizes each child at its
 * natural size. onLayout places the children row by row and writes the bottom of the last row back
 * as the view's height. All items share one click listener, and each item's index is kept as its
 * view tag.
 */
package com.caldario.xixinbase.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caldario.libs.utils.DeviceInfo;

/**
 * 多行菜单，菜单项超出宽度时自动换行
 */
public class RLMultiLineMenu extends ViewGroup {
	private Context context;
	ViewIndexListener callBack;
	TextView textView;
	private LinearLayout.LayoutParams itemLayoutParams;
	private String[] menuItems;
	private int checkedIndex;

	/** 以下是外部可以设置的属性 **/
	private int menuTextSize = 14;
	/**
	 * These style values are copied into each TextView only when it is created, so their setters
	 * must be called before setMenuArray to take effect.
	 */
	int menuTextColor = Color.BLACK;
	int menuBgColor;
	Drawable menuSelectedBgDrawable = new ColorDrawable(Color.TRANSPARENT);
	int menuTextSelectedColor = Color.BLACK;

	public void setMenuContainerBgDrawable(Drawable menuContainerBgDrawable) {
		this.setBackgroundDrawable(menuContainerBgDrawable);
	}

	public void setMenuBgColor(int color) {
		menuBgColor = color;
	}
	
	public void setMenuState(int pos) {
	}

	public void setMenuSelectedBgColor(Drawable menuSelectedBgDrawable) {
		this.menuSelectedBgDrawable = menuSelectedBgDrawable;
	}

	public void setMenuTextSize(int menuTextSize) {
		this.menuTextSize = menuTextSize;
	}

	public void setMenuTextSelectedColor(int color) {
		menuTextSelectedColor = color;
	}

	public void setMenuTextColor(int color) {
		menuTextColor = color;
	}

	public void setOnClickCallBack(ViewIndexListener callBack) {
		this.callBack = callBack;
	}

	/**
	 * A single listener instance, built from this menu, is attached to every item.
	 */
	private OnClickListener itemClickListener = new MenuItemClickListener(this);

	public RLMultiLineMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public RLMultiLineMenu(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		itemLayoutParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.MATCH_PARENT, 1.0f);
		itemLayoutParams.gravity = Gravity.CENTER_HORIZONTAL;
		// The saved context is used later to create the item TextViews.
		this.context = context;
	}

	/**
	 * 显示菜单项
	 * 
	 * @param menuItems
	 */
	public void setMenuArray(String[] menuItems) {
		// Earlier items are removed first. menuItems must be non-null, and an empty array leaves
		// no children and the height unchanged.
		this.menuItems = menuItems;
		this.removeAllViews();
		addMenuItems();
	}

	public int getCheckedIndex() {
		return checkedIndex;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int childCount = getChildCount();

		for (int i = 0; i < childCount; i++) {
			View childView = getChildAt(i);
			// A 0 spec is UNSPECIFIED, so each item measures at its natural text-plus-padding
			// size, which onLayout then reads.
			childView.measure(0, 0);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Rows are filled greedily with zero gaps, and the row height comes from the current
		// child, so rows assume items of equal height. Example: width 300 and three items 120 wide
		// and 40 high. The first two sit at x 0–120 and 120–240; the third would end at 360, so it
		// wraps to x 0–120, y 40–80, and the height becomes 80.
		int childCount = getChildCount();
		int height = 0;
		int horizontal_gap = 0;
		int vertical_gap = 0;
		int left = 0;
		int top = t;
		int row = 0;
		for (int i = 0; i < childCount; i++) {
			View childView = getChildAt(i);
			int width = childView.getMeasuredWidth();
			height = childView.getMeasuredHeight();

			// left tracks the right edge of the current child.
			left = left + horizontal_gap + width;
			if (i == 0) {
				top = (height + vertical_gap) * row + height;
			}
			/** 如果超出最大宽度，进行换行 **/
			if (left > r - l) {
				// A wrapped item starts its row at x 0, even when it is itself wider than the
				// view.
				left = horizontal_gap + width;
				row++;
				top = (height + vertical_gap) * row + height;
			}
			childView.layout(left - width, top - height, left, top);
		}

		// Requires layout params to be set already, as they are when the view is inflated from
		// XML.
		LayoutParams layoutParams = getLayoutParams();
		layoutParams.height = top;
		setLayoutParams(layoutParams);
		requestLayout();
	}

	private void addMenuItems() {
		// Repeats onLayout's wrapping in parent coordinates to estimate the height before any
		// layout; getLeft and getRight hold the last layout's values.
		int left = this.getLeft();
		int right = this.getRight();
		int horizontal_gap = 0;
		int vertical_gap = 0;

		int height = 0;
		int h = 0;
		for (int i = 0; i < menuItems.length; i++) {
			TextView tv = new TextView(context);
			tv.setLayoutParams(new LayoutParams(
					LayoutParams.WRAP_CONTENT,
					LayoutParams.WRAP_CONTENT));
			int padding = DeviceInfo.dpToPx(10);
			int paddingV = DeviceInfo.dpToPx(5);
			tv.setPadding(padding, paddingV, padding, paddingV);
			// The tag is the item's position in menuItems.
			tv.setTag(i);
			tv.setText(menuItems[i]);
			tv.setTextColor(menuTextColor);
			// The one-argument setTextSize reads the value as sp.
			tv.setTextSize(menuTextSize);
			tv.setGravity(Gravity.CENTER_HORIZONTAL);
			tv.setOnClickListener(itemClickListener);
			tv.setBackgroundColor(menuBgColor);
			addView(tv);

			tv.measure(0, 0);
			int width = tv.getMeasuredWidth();
			height = tv.getMeasuredHeight();

			left = left + horizontal_gap + width;
			if (left > right) {
				left = this.getLeft() + horizontal_gap + width;
				h += height + vertical_gap;
			}
			// Only after the last item is the row offset plus one item height written as the
			// height.
			if (i == menuItems.length - 1) {
				LayoutParams layoutParams = getLayoutParams();
				layoutParams.height = h + height;
				setLayoutParams(layoutParams);
			}
		}
	}
}

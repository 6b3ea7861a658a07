/*
 * A horizontal text menu with an underline view beneath it. setMenu replaces the menu's TextViews
 * and sizes the underline to the first item's width. Each item gets an UnderLineMenuClickListener
 * bound to this view. While the Scroller runs, computeScroll moves the underline frame by frame by
 * copying the Scroller's x into its left margin, which depends on buildMenu having created
 * underLineParams.
 */
package com.caldario.xixinbase.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Scroller;
import android.widget.TextView;
import com.caldario.xixinbase.LayoutIds;
import com.caldario.xixinbase.ViewIds;

/**
 * 短的滑动条，下面的menu，不支持大量的数目
 * 
 */
public class UnderLineMenu extends LinearLayout {
	private String[] menuItems;
	private LinearLayout menuContainer;
	Scroller scroller;
	private View underLine;
	private LinearLayout.LayoutParams underLineParams;

	public UnderLineMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
		initViews();
	}

	private void initViews() {
		View.inflate(getContext(), LayoutIds.underline_menu, this);
		menuContainer = (LinearLayout) findViewById(ViewIds.underline_menu_container);

		scroller = new Scroller(getContext());
		underLine = findViewById(ViewIds.underline_menu_line);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		for (int i = 0; i < getChildCount(); i++) {
			View subView = getChildAt(i);
			// measure(0, 0) passes UNSPECIFIED specs, so each direct child is first measured at
			// its natural size before the normal LinearLayout pass.
			subView.measure(0, 0);
		}
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
	}

	public void setMenu(String[] menus) {
		menuItems = menus;
		buildMenu();
	}

	private void buildMenu() {
		// A null or empty array leaves the existing items and the underline untouched.
		if (menuItems != null && menuItems.length > 0) {

			menuContainer.removeAllViews();

			for (String menuItem : menuItems) {
				TextView v = (TextView) View.inflate(getContext(),
						LayoutIds.menu_tv, null);
				v.setText(menuItem);
				v.setOnClickListener(new UnderLineMenuClickListener(this));
				menuContainer.addView(v);
			}

			// The first item is measured with unconstrained specs to get its natural text width,
			// which becomes the underline's width.
			View v = menuContainer.getChildAt(0);
			v.measure(View.MeasureSpec.makeMeasureSpec(0,
					View.MeasureSpec.UNSPECIFIED),
					View.MeasureSpec.makeMeasureSpec(0,
							View.MeasureSpec.UNSPECIFIED));
			int width = v.getMeasuredWidth();
			underLineParams = new LinearLayout.LayoutParams(width,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			// The newly added item has not been laid out yet, so getLeft still returns its initial
			// left position, 0.
			underLineParams.leftMargin = v.getLeft();
			underLine.setLayoutParams(underLineParams);
		}
	}

	@Override
	public void computeScroll() {
		super.computeScroll();
		// computeScrollOffset stays true while the Scroller is animating; invalidate triggers
		// another draw, and so another computeScroll, until it finishes.
		if (scroller.computeScrollOffset()) {
			underLineParams.leftMargin = scroller.getCurrX();
			underLine.setLayoutParams(underLineParams);
			invalidate();
		}
	};
}

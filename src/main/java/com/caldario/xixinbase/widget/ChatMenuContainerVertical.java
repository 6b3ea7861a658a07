/*
 * Shows a vertical pop-up of public-account menu items that slides up from below its parent's
 * bottom edge. setMenus inflates one row per item. updateLayoutParams measures the menu, places it
 * beside the anchor and parks it below the bottom with a negative margin. show and hide start 200
 * ms Scroller runs that computeScroll turns into direct layout calls. Cached sizes and positions
 * use 0 to mean not yet computed.
 */
package com.caldario.xixinbase.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Scroller;
import android.widget.TextView;

import com.caldario.libs.utils.DeviceInfo;
import com.caldario.xixinbase.LayoutIds;
import com.caldario.xixinbase.ViewIds;
import com.caldario.xixinbase.modules.relation.bean.PublicAccountMenu;

import java.util.List;

@SuppressLint("NewApi") public class ChatMenuContainerVertical extends LinearLayout {
	
	private Scroller scroller;
	/**
	 * Set only by the three-argument constructor; computeHorizontalPosition reads it.
	 */
	private View anchorView;
	private int anchorXOffset;
	
	private int menuHeight;
	private int menuX;
	private int bottomY;
	private int topY;
	
	private boolean shown;
	
	private final int anchorOffsetDp = 40;
	private final int edgeMarginDp = 3;
	private final int spacingDp = 2;
	
	private LinearLayout menuContainer;
	
	OnPublicAccountMenuSelectedListener clickCallback;
	
	public ChatMenuContainerVertical(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}
	
	public ChatMenuContainerVertical(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}
	
	public ChatMenuContainerVertical(Context context, View anchorView, int xoffset) {
		super(context);
		this.anchorView = anchorView;
		this.anchorXOffset = xoffset;
		initView();
	}
	
	private void initView() {
		View.inflate(getContext(), LayoutIds.chat_menu_container_vertical, this);
		menuContainer = (LinearLayout) findViewById(ViewIds.chat_menu_conatinaer);
		scroller = new Scroller(getContext());
	}
	
	public void setMenus(List<PublicAccountMenu> menus) {
		if (menus == null) {
			return;
		}
		// Rows are appended and earlier ones are never cleared; every row but the last keeps its
		// separator line.
		for (int i = 0; i < menus.size(); ++i) {
			addMenuItem(menus.get(i), i != menus.size() - 1);
		}
	}
	
	public void setClickcallback(OnPublicAccountMenuSelectedListener clickCallback) {
		this.clickCallback = clickCallback;
	}
	
	public void show() {
		if (bottomY == 0) {
			bottomY = getBottom();
		}
		// With bottomY 800 and menuHeight 120 the top edge slides from 799 up to 679.
		scroller.startScroll(0, bottomY - 1, 0, -menuHeight, 200);
		invalidate();
		shown = true;
	}
	
	public void hide() {
		if (topY == 0) {
			topY = getTop();
		}
		scroller.startScroll(0, topY, 0, menuHeight, 200);
		invalidate();
		shown = false;
	}
	
	public void updateLayoutParams() {
		if (bottomY == 0) {
			bottomY = getBottom();
		}
		if (menuHeight == 0) {
			measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
					MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			// Measured with no size limits; the height is stored one pixel short and serves as
			// both the hiding margin and the scroll distance.
			menuHeight = getMeasuredHeight() - 1;
		}
		if (menuX == 0) {
			computeHorizontalPosition();
		}
		RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) getLayoutParams();
		lp.leftMargin = menuX;
		// With screen width 720, menuX 300 and width 200 the right margin is 220; the cast
		// requires a RelativeLayout parent.
		lp.rightMargin = DeviceInfo.getScreenWidth() - menuX - getMeasuredWidth();
		lp.bottomMargin = -menuHeight;
		setLayoutParams(lp);
		invalidate();
	}
	
	public boolean isMenuShown() {
		return shown;
	}
	
	private void computeHorizontalPosition() {
		// Centers the menu on the anchor, then adds the anchor's left, the offset and 40 dp:
		// anchor width 100 and menu width 60 give 20, plus left 200 and 80 px give 300.
		int startX = (anchorView.getMeasuredWidth() - getMeasuredWidth()) / 2;
		menuX = anchorView.getLeft() + anchorXOffset + DeviceInfo.dpToPx(anchorOffsetDp);
		menuX = startX + menuX;
		
		// A menu that would pass the screen's right edge is pulled back so it ends 3 dp short of
		// that edge.
		if (menuX + getMeasuredWidth() > DeviceInfo.getScreenWidth()) {
			menuX = DeviceInfo.getScreenWidth() - getMeasuredWidth() - DeviceInfo.dpToPx(edgeMarginDp);
		}
	}
	
	private void addMenuItem(PublicAccountMenu menu, boolean showLine) {
		View menuItemView = View.inflate(getContext(), LayoutIds.adapter_chat_menu, null);
		
		((TextView) menuItemView.findViewById(ViewIds.adapter_chat_menu_textview)).setText(menu.getName());
		
		if (showLine == false) {
			menuItemView.findViewById(ViewIds.adapter_chat_menu_line).setVisibility(View.GONE);
		}
		menuItemView.setOnClickListener(new PublicAccountMenuVerticalClickListener(this, menu));
		menuContainer.addView(menuItemView);
	}
	
	@Override
	public void computeScroll() {
		if (scroller.computeScrollOffset()) {
			// Lays the view out at the scroller's current y with the cached height; invalidate
			// requests the next step.
			layout(menuX, scroller.getCurrY(), menuX + getMeasuredWidth(), scroller.getCurrY() + menuHeight);
			invalidate();
		}
	}
}

/*
 * Chat menu bar built from public-account menu items. Each item becomes an equal-width cell in one
 * row. A leaf item gets a direct click listener. An item with sub-buttons gets a
 * ChatMenuContainerVertical popup, which is added to a separate chat container and listed in
 * verticals. setChatContainer must be called before setMenus, because adding a popup puts it into
 * that container. The list lets the bar pass the click callback to every popup, reset their
 * layout, or hide the open ones. showMenu and hideMenu slide the menu area in and out.
 */
package com.caldario.xixinbase.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldario.xixinbase.DrawableIds;
import com.caldario.xixinbase.LayoutIds;
import com.caldario.xixinbase.ViewIds;
import com.caldario.xixinbase.modules.relation.bean.PublicAccountMenu;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天子菜单
 * 
 */
@SuppressLint("NewApi")
public class ChatMenuContainer extends LinearLayout {

	private LinearLayout menuContainerLayout;
	private LinearLayout menuRow;
	/**
	 * Measured width of the keyboard view, read once during initView and passed to every popup
	 * this bar creates.
	 */
	private int keyboardWidth;
	private List<ChatMenuContainerVertical> verticals;
	ChatMenuContainerVertical activeMenu;
	OnPublicAccountMenuSelectedListener clickCallback;
	/**
	 * Size of the last non-null list given to setMenus. A null list leaves it unchanged.
	 */
	private int menuCount;

	RelativeLayout chatContainer;

	public ChatMenuContainer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	public ChatMenuContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public ChatMenuContainer(Context context) {
		super(context);
		initView();
	}

	private void initView() {
		verticals = new ArrayList<ChatMenuContainerVertical>();

		LayoutInflater.from(getContext()).inflate(
				LayoutIds.chat_menu_container, this);
		menuRow = (LinearLayout) findViewById(ViewIds.chat_menu_container_container);
		menuContainerLayout = (LinearLayout) findViewById(ViewIds.menu_container_ll);
		keyboardWidth = findViewById(ViewIds.chat_menu_container_keyborad)
				.getMeasuredWidth();
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		super.onLayout(changed, l, t, r, b);
	}

	public void setChatContainer(RelativeLayout chatContainer) {
		this.chatContainer = chatContainer;
		// Touches on the chat container go to a ChatMenuTouchListener that holds this bar.
		this.chatContainer.setOnTouchListener(new ChatMenuTouchListener(this));
	}

	public void setMenus(List<PublicAccountMenu> menuItems) {
		// A null list is ignored. Cells are appended and never removed, so lists of 3 and then 2
		// items give 5 cells, while menuCount is 2.
		if (menuItems != null) {
			for (int idx = 0; idx < menuItems.size(); idx++) {
				LinearLayout v = createMenuItem(menuItems.get(idx));
				menuRow.addView(v);
			}

			this.menuCount = menuItems.size();
		}
	}

	public int getMenuCount() {
		return this.menuCount;
	}

	public void setClickCallback(OnPublicAccountMenuSelectedListener callback) {
		this.clickCallback = callback;

		// Popups created later take the current callback in addSubMenu, so either call order wires
		// every popup.
		for (ChatMenuContainerVertical vt : verticals) {
			vt.setClickcallback(this.clickCallback);
		}
	}

	public void hideAllVerticals() {
		for (ChatMenuContainerVertical vt : verticals) {
			// Resets each popup's layout and then hides the whole chat container, which needs
			// setChatContainer to have been called.
			vt.updateLayoutParams();
		}

		chatContainer.setVisibility(GONE);
	}

	public void showMenu() {
		slideIn(menuContainerLayout);
		menuContainerLayout.setVisibility(VISIBLE);
	}

	public void hideMenu() {
		slideOut(menuContainerLayout);
		menuContainerLayout.setVisibility(GONE);
	}

	public void collapseOpenMenus() {
		for (ChatMenuContainerVertical item : this.verticals) {
			// Only popups that report themselves as shown are told to hide.
			if (item.isMenuShown()) {
				item.hide();
			}
		}
	}

	private LinearLayout createMenuItem(PublicAccountMenu menu) {
		LinearLayout menuContainer = (LinearLayout) LayoutInflater.from(
				getContext()).inflate(LayoutIds.chat_menu, null);
		TextView textView = (TextView) menuContainer
				.findViewById(ViewIds.chat_menu_text);
		View iconView = menuContainer.findViewById(ViewIds.chat_menu_icon);

		textView.setText(menu.getName());
		// A null or empty sub-button list makes a leaf cell: its icon is hidden and a click goes
		// to PublicAccountMenuClickListener with this menu.
		if (menu.getSubButton() == null || menu.getSubButton().isEmpty()) {
			iconView.setVisibility(View.GONE);
			menuContainer.setOnClickListener(new PublicAccountMenuClickListener(
					this, menu));

		} else {
			if (null != menu.getSubButton()) {
			}
			// Otherwise the cell opens a popup of its sub-buttons, and addSubMenu sets the cell's
			// click listener.
			addSubMenu(menuContainer, menu.getSubButton());
		}

		// Zero width with weight 1 splits the row evenly, so three items each take a third.
		LayoutParams params = new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
		menuContainer.setBackgroundDrawable(getResources().getDrawable(DrawableIds.chat_menu_item_selector));
		params.weight = 1; 
		menuContainer.setLayoutParams(params);

		return menuContainer;
	}

	private void addSubMenu(LinearLayout parent, List<PublicAccountMenu> subMenu) {
		// The popup receives the cell it belongs to and the stored keyboard width.
		final ChatMenuContainerVertical vertical = new ChatMenuContainerVertical(
				getContext(), parent, keyboardWidth);
		vertical.setMenus(subMenu);
		vertical.setClickcallback(this.clickCallback);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		// alignWithParent makes RelativeLayout use the parent as the anchor when an anchor view is
		// missing.
		params.alignWithParent = true;
		// This pins the sub-menu to the container's bottom.
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
		vertical.setLayoutParams(params);
		vertical.invalidate();
		this.chatContainer.addView(vertical, params);
		verticals.add(vertical);
		System.out.println("menus location=" + parent.getLeft());
		// The cell's click goes to ChatMenuItemClickListener with this bar, the value 10 and the
		// popup.
		parent.setOnClickListener(new ChatMenuItemClickListener(this, 10,
				vertical));
	}

	private void slideIn(View target) {
		// Y moves from one own height below up to 0 over 30 ms.
		TranslateAnimation slideUpAnim = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
		slideUpAnim.setDuration(30);

		target.startAnimation(slideUpAnim);
	}

	private void slideOut(View target) {
		TranslateAnimation slideUpAnim = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
		// The slide-out runs 301 ms while the slide-in runs 30 ms. hideMenu sets the area GONE
		// right after starting it.
		slideUpAnim.setDuration(301);

		target.startAnimation(slideUpAnim);
	}
}

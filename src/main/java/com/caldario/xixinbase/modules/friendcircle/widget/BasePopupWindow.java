/*
 * Base for popup windows built around a content view and a list of items. The constructor sets up
 * dismissal on outside touches, then calls the subclass hooks in a fixed order: setExtras (only
 * when extra params are given), initView, bindListeners, loadData.
 */
package com.caldario.xixinbase.modules.friendcircle.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.PopupWindow;

import java.util.List;

public abstract class BasePopupWindow<T> extends PopupWindow {

	protected Context context;
	protected View listView;
	protected List<T> items;

	public BasePopupWindow(View parent, int width, int height, boolean focusable, List<T> items) {
		this(parent, width, height, focusable, items, new Object[0]);
	}

	/**
	 * parent becomes the popup's content view, so findView searches inside the popup and context
	 * comes from it. A null items list leaves the field null.
	 */
	public BasePopupWindow(View parent, int width, int height, boolean focusable, List<T> items, Object... params) {
		super(parent, width, height, focusable);
		this.listView = parent;
		this.context = parent.getContext();
		if (items != null)
			this.items = items;
		if (params != null && params.length > 0)
			setExtras(params);
		setBackgroundDrawable(new BitmapDrawable());
		setTouchable(true);
		// Outside-touchable lets ACTION_OUTSIDE reach the interceptor, which dismisses the window.
		setOutsideTouchable(true);
		setTouchInterceptor(new PopupDismissTouchListener(this));
		this.initView();
		this.bindListeners();
		this.loadData();
	}

	protected abstract void setExtras(Object... params);

	public View findView(int viewId) {
		return listView.findViewById(viewId);
	}

	public abstract void initView();

	public abstract void bindListeners();

	public abstract void loadData();

}

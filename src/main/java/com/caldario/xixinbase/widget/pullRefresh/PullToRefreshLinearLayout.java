/*
 * A pull-to-refresh layout whose content is a plain vertical LinearLayout. Both readiness checks
 * answer true, so a drag past the slop in either direction starts a pull, wherever the touch
 * begins.
 */
package com.caldario.xixinbase.widget.pullRefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 可下拉刷新的 LinearLayout，内容不滚动，所以随时可以下拉或上拉。
 */
public class PullToRefreshLinearLayout extends PullToRefreshBase<LinearLayout> {

	public PullToRefreshLinearLayout(Context context) {
		super(context);
	}

	public PullToRefreshLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected LinearLayout createRefreshableView(Context context) {
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		return layout;
	}

	@Override
	protected boolean isReadyForPullDown() {
		return true;
	}

	@Override
	protected boolean isReadyForPullUp() {
		return true;
	}
}

/*
 * Adds nothing to LinearLayout; both constructors exist so it can be built in code or inflated
 * from XML with attributes.
 */
package com.caldario.xixinbase.modules.friendcircle.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 朋友圈列表项中分享内容(图标和标题)的容器。
 */
public class PublicShareView extends LinearLayout {

	public PublicShareView(Context context) {
		super(context);
	}

	public PublicShareView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}

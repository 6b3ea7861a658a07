/*
 * Callback for custom group row rendering; it returns nothing, so all its work goes into the
 * convertView passed in.
 */
package com.caldario.xixinbase.widget.listview;

import android.view.View;
import android.view.ViewGroup;

/**
 * Group渲染接口，允许高度自定义Group布局
 *
 */
public interface GroupViewFactory {

	void getGroupView(int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent);
}

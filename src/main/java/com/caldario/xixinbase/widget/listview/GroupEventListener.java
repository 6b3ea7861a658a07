package com.caldario.xixinbase.widget.listview;

import android.view.View;
import android.widget.ExpandableListView;

/**
 * 展开列表单击事件
 *
 */
public interface GroupEventListener {
	/** Group被单击
	 * @return false则继续执行展开关闭事件 */
	boolean onGroupClick(ExpandableListView parent, View v, int groupPosition);

	/** Child实体被单击，return false则不关闭列表 */
	boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
			int childPosition);

	/** Group已展开 */
	void onGroupExpand(int groupPosition, ExpandPosition groupFlat);

	/** Group已关闭 */
	void onGroupCollapse(int groupPosition, ExpandPosition groupFlat);
}

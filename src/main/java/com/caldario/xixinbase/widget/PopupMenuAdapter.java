/*
 * List adapter that renders PopupMenuItem entries for PopupMenuView as text rows, each with the
 * item's icon on the left. It reads the owner's fullWidthItems flag when a row is bound, so a flag
 * change affects only rows bound later.
 */
package com.caldario.xixinbase.widget;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import com.caldario.xixinbase.LayoutIds;
import com.caldario.xixinbase.ViewIds;

/**
 * popupwindow内 listview adapter
 */
final class PopupMenuAdapter extends BaseAdapter {
	private Context context;
	private List<PopupMenuItem> items;
	final PopupMenuView owner;

	private boolean useCustomTextColor = false;
	private int textColor;

	public PopupMenuAdapter(PopupMenuView owner, Context context,
			List<PopupMenuItem> items) {
		super();
		this.owner = owner;
		this.context = context;
		this.items = items;
	}

	public int getCount() {
		// A null list counts as empty, giving zero rows.
		return null == items ? 0 : items.size();
	}

	public Object getItem(int position) {
		// Returns null for a null list or a position past the end instead of throwing.
		return null == items || position >= items.size() ? null : items
				.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	/**
	 * Reuses convertView when Android supplies one; otherwise it inflates popmenu_item. Title and
	 * icon are set on every bind, so recycled rows never show stale text.
	 */
	public View getView(int position, View convertView, ViewGroup parent) {
		if (null == convertView) {
			convertView = View.inflate(context, LayoutIds.popmenu_item, null);
		}
		PopupMenuItem item = items.get(position);
		TextView text = (TextView) convertView
				.findViewById(ViewIds.tv_popmenu);
		// An icon resource of 0, the PopupMenuItem default, shows no left drawable.
		text.setText(item.getTitle());
		// left popIcon
		text.setCompoundDrawablesWithIntrinsicBounds(
				item.getIconResource(), 0, 0, 0);

		// Full-width rows fill the list width and center their text both horizontally and
		// vertically.
		if (owner.fullWidthItems) {
			text.setLayoutParams(new LinearLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			text.setGravity(Gravity.CENTER_HORIZONTAL
					| Gravity.CENTER_VERTICAL);
		}
		if (useCustomTextColor) {
			text.setTextColor(textColor);
		}
		return convertView;
	}
}

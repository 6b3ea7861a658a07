/*
 * Recolours a selected download action text view during a touch. Down and move give white text on
 * the press drawable, and any other action gives blue text on the selector drawable. A view that
 * is not selected swallows every touch by returning true, so its look never changes and its click
 * listener never fires.
 */
package com.caldario.xixinbase.adapter;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.caldario.xixinbase.DrawableIds;

class ButtonTouchListener implements View.OnTouchListener {

	final DownloadViewHolder holder;

	ButtonTouchListener(DownloadViewHolder holder) {
		this.holder = holder;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		TextView items=(TextView)v;
		if(!items.isSelected()){
			return true;
		}
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			items.setTextColor(Color.parseColor("#ffffff"));
			items.setBackgroundResource(DrawableIds.find_button_press);
			break;
		case MotionEvent.ACTION_MOVE:
			 items.setTextColor(Color.parseColor("#ffffff"));
			 items.setBackgroundResource(DrawableIds.find_button_press);
			break;
		default:
			items.setTextColor(Color.parseColor("#3381e3"));
			items.setBackgroundResource(DrawableIds.find_friend_selector);
			break;
		}
		// Passing the event on keeps the normal click handling of a selected view.
		return v.onTouchEvent(event);
	}

}

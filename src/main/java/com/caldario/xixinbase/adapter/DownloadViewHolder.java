/*
 * Looks up the views of one download row once, inside the SlideView passed as item, so
 * DownloadAdapter can rebind them without searching again. It extends CheckState, whose checked
 * flag getView reads to decide whether a recycled row may be reused.
 */
package com.caldario.xixinbase.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.caldario.xixinbase.ViewIds;
import com.caldario.xixinbase.widget.NumberProgressBar;
import com.caldario.xixinbase.widget.listview.CheckState;
import com.caldario.xixinbase.widget.listview.SlideView;
import com.caldario.xixinbase.widget.listview.SlideViewProvider;

class DownloadViewHolder extends CheckState implements SlideViewProvider{
	ImageView icon;

	TextView name;

	TextView status;

	TextView action;

	NumberProgressBar progressBar;

	private SlideView slideView;

	public DownloadViewHolder(DownloadAdapter adapter,View item) {
		icon = (ImageView) item.findViewById(ViewIds.app_down_img);
		name = (TextView) item.findViewById(ViewIds.app_down_name);
		status = (TextView) item.findViewById(ViewIds.app_down_status);
		action = (TextView) item.findViewById(ViewIds.app_down_install);
		progressBar = (NumberProgressBar) item.findViewById(ViewIds.app_down_pb);
		// The item must be the SlideView itself, since getSlideView returns this cast reference.
		this.slideView=(SlideView)item;
		// Starting selected lets ButtonTouchListener pass touches through. updateItemState clears
		// it only for installed apps.
		action.setSelected(true);
		bindTouchListener();
	}
	
	private void bindTouchListener(){
		action.setOnTouchListener(new ButtonTouchListener(this));
	}

	@Override
	public SlideView getSlideView() {
		return slideView;
	}

	

}

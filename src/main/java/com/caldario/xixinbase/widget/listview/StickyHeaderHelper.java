/*
 * Pinned section header for an AbsListView. It inflates one header view, then on each scroll
 * inspects the first two visible rows' section views to choose a stickyState, a vertical offset
 * and the current section text. It then lays the header out to match. The owner supplies width and
 * height through the setters and reads getHeaderView and isHeaderVisible; this class only binds
 * and positions the view. setHeaderLayout must run before updateOnScroll, which reads the header
 * height without a null check.
 */
package com.caldario.xixinbase.widget.listview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

/**
 * 悬浮头部操作类
 * 
 */
public class StickyHeaderHelper {
	private Context context;
	private AbsListView listView;
	private View headerView;
	private int headerWidth;
	private int headerHeight;
	private final int maxAlpha = 255;
	/**
	 * Id of the section header view looked up inside each list row.
	 */
	private int stickyId;
	
	/**
	 * Base for the states: 1 (fullState - 1) pins the header at the top, 2 pushes it up by
	 * yOffset, and 3 is set when the row is taller than the header.
	 */
	private final int fullState = 2;
	
	private boolean visible = false;
	/**
	 * Zero or negative; a negative value moves the header up past the list's top edge.
	 */
	private int yOffset = 0;
	/**
	 * Text shown until a row's tag has been read.
	 */
	private String currentTag = "A";
	/**
	 * 0 hides the header; this is the start value and stays until a scroll or setStickyState
	 * changes it.
	 */
	private int stickyState = 0;
	public StickyHeaderHelper(Context context, AbsListView list) {
		this.context = context;
		this.listView = list;
		
	}

	public void setHeaderLayout(int headerLayout, int stickyId) {
		// The list is passed as parent only for layout params; attach is false, so the header is
		// not added to the list.
		headerView = LayoutInflater.from(context).inflate(headerLayout,
				listView, false);
		this.stickyId = stickyId;
		if (headerView != null) {
			listView.setFadingEdgeLength(0);
		}
		listView.requestLayout();
	}

	public void layoutHeader() {
		if (headerView != null) {
			// Cases 2 and 3 lay out identically at yOffset; 1 pins at the top, and any other value
			// changes nothing.
			switch (stickyState) {
			case 0:
				visible = false;
				break;
			case 1:
				bindHeaderView(headerView, maxAlpha);
				if (headerView.getTop() != 0) {
					// Uses the owner-set width and height, so it lays out with zero size until
					// those setters have run.
					headerView.layout(0, 0, headerWidth, headerHeight);
				}
				visible = true;
				break;
			case 2:
				headerView.layout(0, yOffset, headerWidth, headerHeight
						+ yOffset);
				visible = true;
				break;
			case 3:
				headerView.layout(0, yOffset, headerWidth, headerHeight
						+ yOffset);
				visible = true;
				break;
			}
		}
	}

	public void bindHeaderView(View view, int alpha) {
		// The header layout's root must be a TextView; the alpha argument is not read.
		TextView index_text = (TextView) view;
		index_text.setText(currentTag);
		index_text.setBackgroundDrawable(index_text.getBackground());
	}

	public void updateOnScroll(int firstVisibleItem) {
		// At the very top with the first row partly scrolled off (top below 0), the header is
		// pinned.
		if (firstVisibleItem == 0) {
			View firstVisibleView = listView.getChildAt(firstVisibleItem);
			if (null != firstVisibleView && firstVisibleView.getTop() < 0) {
				stickyState = fullState - 1;
			}
		}
		// getChildAt indexes visible children, so index 0 is the first visible row whatever its
		// adapter position.
		View currentSticky = listView.getChildAt(0);
		View nextSticky = null;
		// For first positions 0 to 2 nextSticky stays null, and the header is only relaid out with
		// its current state.
		if (firstVisibleItem > 2) {
			nextSticky = listView.getChildAt(1);
		}
		if (null == nextSticky) {
			layoutHeader();
			return;
		}
		if(null == currentSticky) {
			return;
		}
		View currentHeaderView = currentSticky.findViewById(stickyId);
		View nextHeaderView = nextSticky.findViewById(stickyId);
		if(null == currentHeaderView || null == nextHeaderView) {
			layoutHeader();
			return;
		}
		// With neither row showing a section view, the header stays pinned.
		if (nextHeaderView.getVisibility() == View.GONE && currentHeaderView.getVisibility() == View.GONE)  {
			stickyState = fullState - 1;
		}
		// The row's tag must be a String; any other type throws ClassCastException.
		currentTag = (String) currentHeaderView.getTag();

		// Example with header height 40: a first-row bottom of 25 gives yOffset -15 and state 2, a
		// bottom of 60 gives 0 and state 3, and a bottom of 40 gives 0 and state 1.
		int sticktop = currentSticky.getBottom();
		int headheight = headerView.getHeight();
		if (sticktop < headheight) {
			yOffset = sticktop - headheight;
		} else {
			yOffset = 0;
		}
		if (nextHeaderView.getVisibility() == View.VISIBLE) {
			if (headheight < sticktop) {
				stickyState = fullState + 1;
			} else if (headheight > sticktop) {
				stickyState = fullState;
			} else if (headheight == sticktop) {
				stickyState = fullState - 1;
			}
		}
		// These later checks override the result above: a visible current section view pins the
		// header if its row's top is at 0, or if the next row has no section view.
		if (currentHeaderView.getVisibility() == View.VISIBLE) {
			int stickytop = currentSticky.getTop();
			if (stickytop == 0) {
				stickyState = fullState - 1;
			}
			if (nextHeaderView.getVisibility() == View.GONE) {
				stickyState = fullState - 1;
			}
		}
		// The text is refreshed before layout, so the pinned header shows the current row's
		// section.
		bindHeaderView(headerView, 0);
		layoutHeader();
	}

	/**
	 * Reflects the last layoutHeader run or setHeaderVisible call.
	 */
	public boolean isHeaderVisible() {
		return visible;
	}

	public void setHeaderVisible(boolean visible) {
		this.visible = visible;
	}

	public View getHeaderView() {
		return headerView;
	}

	public int getHeaderWidth() {
		return headerWidth;
	}

	public void setHeaderWidth(int headerWidth) {
		this.headerWidth = headerWidth;
	}

	public int getHeaderHeight() {
		return headerHeight;
	}

	public void setHeaderHeight(int headerHeight) {
		this.headerHeight = headerHeight;
	}

	/**
	 * Lets the owner force a state, for example 0 to hide the header on the next layout.
	 */
	public void setStickyState(int state) {
		stickyState = state;
	}

}

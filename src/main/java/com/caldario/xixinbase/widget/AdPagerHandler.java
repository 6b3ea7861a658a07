/*
 * Handles message 0 by calling setCurrentItem on pager.pager with the pager's stored
 * currentPosition; any other message code is ignored.
 */
package com.caldario.xixinbase.widget;

import android.os.Handler;
import android.os.Message;

/**
 * 自动循环广告染的的消息通道
 */
class AdPagerHandler extends Handler {

	final  AdImageViewPager pager;
	
	 AdPagerHandler(AdImageViewPager pager) {
			this.pager = pager;
	}		
	@Override
	public void handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			pager.pager.setCurrentItem(pager.currentPosition);
			break;
		default:
			break;
		}
	}
}

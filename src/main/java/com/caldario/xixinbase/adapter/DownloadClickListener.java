/*
 * Handles taps on a download row's action text, choosing a call on the adapter's download listener
 * from the bean's status at tap time. Since updateItemState rewrites that status between 4 and 5,
 * a tap follows the state last drawn.
 */
package com.caldario.xixinbase.adapter;

import android.view.View;

import com.caldario.xixinbase.ViewIds;
import com.caldario.xixinbase.bean.DownLoadDetailBean;
import com.caldario.xixinbase.listener.SafeClickListener;

class DownloadClickListener extends SafeClickListener {

	final DownloadAdapter adapter;

	private DownLoadDetailBean bean;
	
	public DownloadClickListener(DownloadAdapter adapter, DownLoadDetailBean bean,View slideView, int position) {
		this.adapter = adapter;
		this.bean = bean;
	}

	
	@Override
	public void avertRepeatOnClick(View view) {
		// Acts only on the app_down_install view. Status 2 and any unlisted status call
		// resumeTask, 1 calls pauseTask, 3 calls addTask, and 4 with an .apk
		// file calls installApk. Status 5 does nothing.
		if (view.getId() == ViewIds.app_down_install) {
			if (bean.getStatus() == 2) {
				if (adapter.downLoad != null) {
					adapter.downLoad.resumeTask(bean);
				}
			} else if (bean.getStatus() == 4) {
				String extend =bean.getExtension();
				// A status 4 file with any other extension gets no call.
				if (".apk".equals(extend)) {
					
					adapter.downLoad.installApk(bean);
                    
				}
			} else if (bean.getStatus() == 1) {
				if (adapter.downLoad != null) {
					adapter.downLoad.pauseTask(bean);
				}
			} else if (bean.getStatus() == 3) {
				if (adapter.downLoad != null) {
					adapter.downLoad.addTask(bean);
				}
			} else if (bean.getStatus() == 5) {
				
			} else {
				if (adapter.downLoad != null) {
					adapter.downLoad.resumeTask(bean);
				}
			}
		}
		
	}

}

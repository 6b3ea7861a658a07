/*
 * Runnable that switches off size reporting on the popup's current pager adapter.
 */
package com.caldario.xixinbase.widget.gallery;

class AdapterRefreshTask implements Runnable
{

	final PhotoPopup popup;

	AdapterRefreshTask(PhotoPopup popup) {
		this.popup = popup;
	}

	@Override
	public void run()
	{
		popup.adapter.setNeedReportSize(false);
	}
}

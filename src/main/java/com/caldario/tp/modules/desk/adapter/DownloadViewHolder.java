/*
 * Caches the views of one download row so DownloadAdapter can rebind a recycled row without
 * looking them up again. It also keeps the adapter that created it.
 */
package com.caldario.tp.modules.desk.adapter;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

class DownloadViewHolder {
	ImageView icon;
	TextView nameView;
	TextView statusView;
	ProgressBar progressBar;
	ImageView deleteView;
	TextView installView;
	RelativeLayout downloadLayout;
	final DownloadAdapter adapter;

	DownloadViewHolder(DownloadAdapter adapter) {
		this.adapter = adapter;
	}
}

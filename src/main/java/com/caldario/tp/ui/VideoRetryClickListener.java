package com.caldario.tp.ui;

import android.view.View;
import android.webkit.URLUtil;

import com.caldario.tp.hd.R;
import com.caldario.xixinbase.util.AppHelper;

class VideoRetryClickListener implements View.OnClickListener {
	final VideoPlayActivity activity;

	VideoRetryClickListener(VideoPlayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View view) {
		activity.findViewById(R.id.media_player_download_failed).setVisibility(
				View.GONE);
		String url = activity.getIntent().getStringExtra(
				"FLAG_PATH_URL");
		// Only http(s) URLs and IP-address strings are replayed; any other value just hides the
		// failed view.
		if (URLUtil.isNetworkUrl(url)) {
			activity.playHttpVideo(url);
		} else if (AppHelper.isIpAddress(url)) {
			activity.playCloudVideo(url);
		}
	}
}

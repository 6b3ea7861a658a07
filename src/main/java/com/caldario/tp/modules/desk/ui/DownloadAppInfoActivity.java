/*
 * Shows the base DownLoadActivity's screen as a window pinned to the top right corner, with its
 * own background drawable and no title bar. Each hook calls the base version first.
 */
package com.caldario.tp.modules.desk.ui;

import android.view.Gravity;
import android.view.WindowManager;

import com.caldario.tp.hd.R;
import com.caldario.xixinbase.ui.DownLoadActivity;

public class DownloadAppInfoActivity extends DownLoadActivity{
	
	@Override
	public void preCreate() {
		super.preCreate();
		// The gravity is changed on the window's current attributes, and they only take effect
		// once setAttributes hands them back below.
		WindowManager.LayoutParams params = getWindow().getAttributes();
		params.gravity = Gravity.RIGHT | Gravity.TOP;
		getWindow().setBackgroundDrawableResource(R.drawable.appdownload);
		getWindow().setAttributes(params);
	}

	@Override
	public int setView() {
		return super.setView();
	}

	@Override
	public void init() {
		super.init();
		hideTitleBar();
	}
}

/*
 * Shows the app's version name, read from PackageManager and formatted into the about_version
 * string, below a title bar whose back text comes from the GO_BACK_ID extra. Of the
 * SetBaseActivity hooks, only init does work here.
 */
package com.caldario.tp.modules.settings.ui;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.widget.TextView;

import com.caldario.tp.hd.R;

public class AboutxixinActivity extends SetBaseActivity {

	private TextView versionText;

	@Override
	protected void preCreate() {
		super.preCreate();
		setShowtitleBar(true);
	}

	@Override
	protected int setView() {
		return R.layout.aboutxixin;
	}

	@Override
	protected void findViews() {
		super.findViews();
		versionText = (TextView) findViewById(R.id.appversion);
	}

	@Override
	protected void init() {
		setupTitleBar();
		PackageManager pckman = this.getPackageManager();
		PackageInfo pckinfo;
		String appversion;
		try {
			// On NameNotFoundException the stack trace is printed and the version view keeps its
			// text from the layout.
			pckinfo = pckman.getPackageInfo(this.getPackageName(), 0);
			appversion = pckinfo.versionName;
			String version = getString(R.string.about_version, appversion);
			versionText.setText(version);
		} catch (NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void initEvent() {

	}

	@Override
	protected void loadData() {

	}
	
	private void setupTitleBar() {
		// A missing GO_BACK_ID extra yields 0.
		setBackTextForHd(getIntent().getIntExtra("GO_BACK_ID", 0));
		setTitleText(R.string.about);
	}

}

/*
 * Copies three bundled assets to disk when run: the two databases go into the app's files
 * directory and the skin archive goes into the skin folder as skin01.zip, each through
 * copyAssetToFile, so a failed copy only prints a stack trace.
 */
package com.caldario.xixinbase.application;

import com.caldario.xixinbase.util.PreferenceUtil;

import java.io.File;

class AssetCopyTask implements Runnable {

	final XiXinApplication application;

	AssetCopyTask(XiXinApplication application) {
		this.application = application;
	}

	@Override
	public void run() {
		application.copyAssetToFile("family.db", new File(
				application.getFilesDir(), "family.db"));
		application.copyAssetToFile("address.db", new File(
				application.getFilesDir(), "address.db"));
		application.copyAssetToFile("skinclss.zip", new File(
				PreferenceUtil.getSkinDir(), "skin01.zip"));
	}
}

/*
 * Base for the settings screens: it enables sliding in preCreate and runs TPUtils.setupActivity in
 * findViews, each after the TPBaseActivity step.
 */
package com.caldario.tp.modules.settings.ui;

import com.caldario.tp.ui.TPBaseActivity;
import com.caldario.tp.utils.TPUtils;

public abstract class SetBaseActivity extends TPBaseActivity {
	
	@Override
	protected void preCreate() {
		super.preCreate();
		setNeedSlide();
	}
	
	@Override
	protected void findViews() {
		super.findViews();
		TPUtils.setupActivity(this);
	}

}

/*
 * Base activity whose preCreate runs the parent setup first and then TPUtils.setupActivity on the
 * subclass instance.
 */
package com.caldario.tp.modules.desk.ui;

import com.caldario.tp.ui.TPBaseActivity;
import com.caldario.tp.utils.TPUtils;

/**
 * 广播相关activity的基类
 */

public abstract class RadioBaseActivity extends TPBaseActivity {
	@Override
	protected void preCreate() {
		super.preCreate();
		TPUtils.setupActivity(this);
	}
}

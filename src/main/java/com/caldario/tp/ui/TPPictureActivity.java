/*
 * Runs the inherited image viewer's init, then restyles its title through TPUtils.changeTitle.
 */
package com.caldario.tp.ui;

import com.caldario.tp.utils.TPUtils;
import com.caldario.xixinbase.ui.CWSeeImageActivity;

public class TPPictureActivity extends CWSeeImageActivity
{

	@Override
	public void init()
	{
		super.init();
		TPUtils.changeTitle(this, true);
	}
}

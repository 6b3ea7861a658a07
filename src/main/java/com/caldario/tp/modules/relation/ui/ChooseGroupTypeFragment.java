/*
 * Shows every GroupMenu entry in a grid as a choice of group type to create.
 * ChooseGroupTypeItemClickListener handles a tap. The back label comes from the GO_BACK_ID
 * argument. It is R.string.close when that key is missing, and 0 when there are no arguments.
 */
package com.caldario.tp.modules.relation.ui;

import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;

import com.caldario.tp.hd.R;
import com.caldario.tp.modules.relation.adapter.GroupTypeAdapter;
import com.caldario.tp.ui.TPBaseFragment;
import com.caldario.xixinbase.modules.relation.bean.GroupMenu;

import java.util.List;

/**
 * 选择圈子类型
 * 
 */

public class ChooseGroupTypeFragment extends TPBaseFragment {

	private GridView menuGrid;
	private GroupTypeAdapter menuAdapter;
	List<GroupMenu> menus ;
	private Bundle args;

	@Override
	public int getLayoutId() {
		return R.layout.choose_group_type;
	}

	@Override
	public void initConfig() {
		this.setShowTitleBar(true);
	}

	@Override
	public void initViews() {
		menuGrid = (GridView) findContentView(R.id.create_group_menus);
	}

	@Override
	public void initData() {
		args = getArguments();
		setTitleText(R.string.create_group);

		// Stays 0 without arguments. setBackText receives it unchanged.
		int textId = 0;
		if (null != args) {
			textId = args.getInt("GO_BACK_ID", R.string.close);
		}
		this.setBackText(textId);
		menus = GroupMenu.getAllMenus();
		menuAdapter = new GroupTypeAdapter(menus, getActivity());
		menuGrid.setAdapter(menuAdapter);
	}

	@Override
	public void initListeners() {
		menuGrid.setOnItemClickListener(new ChooseGroupTypeItemClickListener(this));
	}

	@Override
	public void initTitleBar() {

	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Adds nothing beyond the base class's result handling.
		super.onActivityResult(requestCode, resultCode, data);
	}
}

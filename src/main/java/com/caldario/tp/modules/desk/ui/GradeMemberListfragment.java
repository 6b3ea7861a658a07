/*
 * Shows the members of one group, received in the arguments, for selection, with a header that
 * describes the group. initData reads the group and builds the header. initTitleBar starts an
 * asynchronous member query, and its GradeMemberLoadCallback feeds loadMembers, which posts a
 * GradeMemberDataRunnable after 10 ms. showMembers then hands the list to a
 * GradeMemberAdapterRunnable on the UI thread. Row clicks go to GradeMemberItemClickListener, and
 * showDeleteDialog offers a confirm/cancel dialog whose listeners receive this fragment.
 */
package com.caldario.tp.modules.desk.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.caldario.libs.imageloader.core.ImageLoaderEngine;
import com.caldario.tp.adapter.MemberSelectAdapter;
import com.caldario.tp.hd.R;
import com.caldario.tp.ui.TPBaseFragment;
import com.caldario.tp.utils.DisplayOptions;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;
import com.caldario.xixinbase.modules.relation.sync.RelationManager;
import com.caldario.xixinbase.widget.CustomAlertDialog;
import com.caldario.xixinbase.widget.LetterSideBar;

import java.util.ArrayList;
import java.util.List;

public class GradeMemberListfragment extends TPBaseFragment {

	private LinearLayout bottomPanel;
	private int type;
	SelectmemberActivity activity;
	LetterSideBar letterSideBar;
	ListView memberListView;
	GroupInfo group;
	MemberSelectAdapter memberAdapter;
	List<UserInfo> members=new ArrayList<UserInfo>();
	List<UserInfo> selectedMembers=new ArrayList<UserInfo>();
	private TextView noDataText;
	private Bundle args;
	private int qunType;
	private String className = "";

	@Override
	public int getLayoutId() {
		return R.layout.fragment_class_detail;
	}

	@Override
	public void initConfig() {
	}

	@Override
	public void initViews() {
		memberListView = (ListView) findContentView(R.id.mobileradio_memberlist);
		noDataText=(TextView) findContentView(R.id.search_panel_nodata_tv);
		letterSideBar = (LetterSideBar) findContentView(R.id.mobileradio_lettersidebar);
		bottomPanel = (LinearLayout) findContentView(R.id.bottom_panel);
	}
	
	@Override
	public void initData() {
		activity = (SelectmemberActivity) getActivity();
		args = getArguments();
		// initTitleBar reads the group's type and id, so this fragment must be given arguments
		// that hold a GroupInfo under INTENT_FLAG_OBJ.
		if (args != null) {
			type = args.getInt("INTENT_FLAG_TYPE", -1);
			// The default here is 2, unlike the -1 used by GradeListFragment. Only the value 1
			// changes the header label.
			int groupType = args.getInt("jump_to_group_type", 2);
			group = (GroupInfo) args
					.getSerializable("INTENT_FLAG_OBJ");
			args.getInt("GO_BACK_ID",
					R.string.close);
			className = group.getClassName();
			qunType = group.getQunType();

			// The view is inflated with no parent and is attached only through addHeaderView
			// below.
			View v = getActivity().getLayoutInflater().inflate(
					R.layout.class_memberinfo_headview, null);
			TextView tvgroup = (TextView) v.findViewById(R.id.tvselect_group_type);
			if (groupType == 1) {
				tvgroup.setText(R.string.select_school_group);
			}
			TextView classNameTV = (TextView) v
					.findViewById(R.id.tv_grouplist_name);
			classNameTV.setText(className);
			ImageView classIcon = (ImageView) v
					.findViewById(R.id.iv_grouplist_img);
			ImageLoaderEngine.getInstance().displayImage(group.getClassAvatar(), classIcon,
					DisplayOptions.getClassGroupOptions());
			v.findViewById(R.id.jiantou).setVisibility(View.GONE);
			// The header is added only when the class type is known and is neither 1 nor 6. For
			// example, type 4 shows the header and a null type does not.
			if (group.getClassType() != null
					&& group.getClassType() != 1
					&& group.getClassType() != 6) {
				memberListView.addHeaderView(v);
			}
		}
	}
	
	@Override
	public void initListeners() {

		memberListView.setOnItemClickListener(new GradeMemberItemClickListener(this));
	}
	
	/**
	 * msg is a string resource id, resolved through resolveString and shown at size 16 in black,
	 * with both dialog flags false.
	 */
	void showDeleteDialog(int msg) {
		CustomAlertDialog alert = new CustomAlertDialog(activity,false,false);
		alert.setMessage(resolveString(msg), 16, Color.BLACK);
		alert.setOkButton(R.string.confirm,new GradeMemberConfirmListener(this));
		alert.setCancelButton(R.string.cancel, new GradeMemberDismissListener(this));
		alert.show();
	}
	
	@Override
	public void initTitleBar() {
		activity.showProgressBarInTitle();
		// intValue and longValue unbox the group's type and class id, so both must be non-null.
		RelationManager.getInstance().asyncQueryGroupMembers(group.getQunType().intValue(), group.getClassId().longValue(), new GradeMemberLoadCallback(this));
	}
	
	void loadMembers(final List<UserInfo> members) {
		// Members from the query callback are handed on through a 10 ms timed post rather than
		// processed inside the callback.
		postRunnableTimed(new GradeMemberDataRunnable(this, members), 10);
	}

	/**
	 * 在 UI 线程中显示加载完成的成员
	 * 
	 * @param members
	 */
	void showMembers(final List<UserInfo> members) {
		// A detached fragment has no activity, so members that arrive late are dropped.
		if (getActivity() != null) {
			getActivity().runOnUiThread(
					new GradeMemberAdapterRunnable(this, members));
		}
	}

}

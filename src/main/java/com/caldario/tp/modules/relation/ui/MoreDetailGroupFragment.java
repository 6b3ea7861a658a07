/*
 * Shows a chat group's details on the same more_detail layout as the class screen, with the school
 * line hidden once the details arrive. initData takes a GroupInfo from the arguments, copies its
 * group id into groupId, sets qun type 1 and paints the name and id from it. initTitleBar requests
 * the group detail by groupId and builds the popup menu. The package-visible methods send the
 * other requests: verify info, join, class-member query and group check. They also open the
 * dismiss and exit dialogs, each passing this fragment to a separate callback or listener class.
 */
package com.caldario.tp.modules.relation.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caldario.libs.imageloader.core.ImageLoaderEngine;
import com.caldario.libs.imageloader.view.ImageViewAware;
import com.caldario.tp.hd.R;
import com.caldario.tp.ui.TPBaseFragment;
import com.caldario.tp.utils.DisplayOptions;
import com.caldario.xixinbase.listener.SafeClickListener;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;
import com.caldario.xixinbase.modules.relation.sync.RelationManager;
import com.caldario.xixinbase.util.ImageOptions;
import com.caldario.xixinbase.util.TimeFormatter;
import com.caldario.xixinbase.widget.CustomAlertDialog;
import com.caldario.xixinbase.widget.PopupMenuItem;
import com.caldario.xixinbase.widget.PopupMenuView;

import java.util.ArrayList;
import java.util.List;

public class MoreDetailGroupFragment extends TPBaseFragment {
	private ImageView avatarImage;
	private TextView nameText;
	private TextView schoolText;
	private TextView memberText;
	private TextView createTimeText;
	private TextView descTitleText;
	private TextView memberTitleText;
	private TextView createTimeTitleText;
	private TextView idText;
	private TextView descText;
	String avatarUrl;
	Button chatButton;
	Button addGroupButton;
	RelativeLayout memberLayout;

	private RelativeLayout qrLayout;
	PopupMenuView popMenu;
	PopupMenuItem menuItem;
	private int jumpType;
	private Bundle arguments;
	GroupInfo groupInfo;
	/**
	 * Copied once in initData. The detail, verify and join requests use this copy, while
	 * addGroupUnmember reads the id from groupInfo again.
	 */
	long groupId;
	/**
	 * This is the list instance handed to PopupMenuView in initPopMenu. Nothing in this class
	 * fills it.
	 */
	List<PopupMenuItem> menuItems = new ArrayList<PopupMenuItem>();
	private SafeClickListener clickListener = new GroupDetailClickListener(this);

	@Override
	public int getLayoutId() {
		return R.layout.more_detail;
	}

	@Override
	public void initConfig() {
		setShowTitleBar(true);
	}

	@Override
	public void initViews() {
		chatButton = (Button) findContentView(R.id.mored_detail_send);
		addGroupButton = (Button) findContentView(R.id.more_add_group_btn);
		avatarImage = (ImageView) findContentView(R.id.mored_detail_img);

		qrLayout = (RelativeLayout) findContentView(R.id.more_detail_qr_layout);
		memberLayout = (RelativeLayout) findContentView(R.id.mored_detail_class_member_layout);
		nameText = (TextView) findContentView(R.id.mored_detail_class_name);
		idText = (TextView) findContentView(R.id.mored_detail_number);
		schoolText = (TextView) findContentView(R.id.mored_detail_shool_name);
		memberText = (TextView) findContentView(R.id.class_member);
		createTimeText = (TextView) findContentView(R.id.create_time);
		descText = (TextView) findContentView(R.id.class_desc);
		memberTitleText = (TextView) findContentView(R.id.class_member_title);
		createTimeTitleText = (TextView) findContentView(R.id.create_time_title);
		descTitleText = (TextView) findContentView(R.id.class_desc_title);
	}

	@Override
	public void initData() {
		arguments = getArguments();
		if (arguments != null) {
			jumpType = arguments.getInt("INTENT_FLAG_TYPE", -1);
			groupInfo = (GroupInfo) arguments
					.getSerializable("INTENT_FLAG_OBJ");
			// The back text is set only when arguments exist. With no arguments, groupInfo stays
			// null and the next line fails.
			setBackText(R.string.go_back);
		}

		groupId = groupInfo.getGroupId();

		groupInfo.setQunType(1);
		setTitleText(R.string.group_details);

		memberTitleText.setText(R.string.group_member);
		createTimeTitleText.setText(R.string.group_createtime);
		descTitleText.setText(R.string.group_desc);

		// Runs after groupId is copied and the title texts are set, so the first paint happens
		// before any request goes out.
		showInitialGroupInfo();
	}

	private void showInitialGroupInfo() {

		// First paint uses the class name and class id fields. refreshGroupInfo later overwrites
		// them with the group name and group id.
		if (groupInfo != null) {
			nameText.setText(groupInfo.getClassName());
			idText.setText("群ID："
					+ groupInfo.getClassId());
			avatarUrl = groupInfo.getClassAvatar();
		}
	}

	/**
	 * Fetches the group's verify info by id. The result is handled in
	 * MoreDetailGroupActionCallback.
	 */
	final void requestGroupVerifyInfo() {

		// The progress bar is shown before the request. MoreDetailGroupActionCallback receives
		// this fragment with the result.
		showTitleProgressBar();

		RelationManager.getInstance().fetchGroupVerifyInfo(groupId,
				new MoreDetailGroupActionCallback(this));
	}

	/**
	 * Hides the school line and takes the member count from getCount, where the class screen uses
	 * getClassMemberNum. The group name and group id replace the first-paint values.
	 */
	final void refreshGroupInfo() {
		schoolText.setVisibility(View.GONE);
		nameText.setText(groupInfo.getGroupName());
		idText.setText("群ID："+groupInfo.getGroupId());
		memberText.setText("" + groupInfo.getCount());
		// Converts seconds to milliseconds with a long multiply, for example 1600000000 becomes
		// 1600000000000, then formats with TimeFormatter.
		createTimeText.setText(TimeFormatter.formatDate(groupInfo
				.getCreateDate() * 1000L));
		// Only a null description gets the fixed fallback text. An empty string is shown as is.
		String desc = groupInfo.getClassDesc() == null ? "没有群描述"
				: groupInfo.getClassDesc();
		descText.setText(desc);

		avatarUrl = groupInfo.getClassAvatar();
		ImageLoaderEngine.getInstance().displayImage(avatarUrl, new ImageViewAware(avatarImage),
				ImageOptions.thumbSize, DisplayOptions.getGroupHeadOptions(), null);
	}

	@Override
	public void initListeners() {
		avatarImage.setOnClickListener(clickListener);
		chatButton.setOnClickListener(clickListener);
		qrLayout.setOnClickListener(clickListener);
		memberLayout.setOnClickListener(clickListener);
		addGroupButton.setOnClickListener(clickListener);

		setTitleActionListener(new GroupDetailTitleActionListener(this));
	}

	@Override
	public void initTitleBar() {

		// requestGroupDetail shows its own progress bar, so initTitleBar does not.
		requestGroupDetail();

		initPopMenu();
	}

	private void initPopMenu() {
		// Needs a non-null getView(), so the menu is built only after the view exists.
		popMenu = new PopupMenuView(getView().getContext(), menuItems);
		popMenu.setBackgroundResource(getView().getContext(),
				R.drawable.base_right_popmenu_bg);
		popMenu.setFullWidthItems(true);
		popMenu.setOnItemClickListener(new GroupDetailMenuItemClickListener(this));
	}

	/**
	 * Sends requestJoinGroup for groupId with a null message string. GroupInfoLoadCallback
	 * receives both this fragment and the passed info.
	 */
	void loadGroupDetail(GroupInfo info) {
		showTitleProgressBar();
		RelationManager.getInstance().requestJoinGroup(getActivity(), groupId,
				(String) null, new GroupInfoLoadCallback(this, info));
	}

	final void loadClassList() {
		// groupInfo.getClassId() is unboxed with longValue(), so this needs a non-null class id.
		// The constants 1 and {3} go to the query unchanged.
		RelationManager.getInstance().asyncQueryUsersByRole(1,
				groupInfo.getClassId().longValue(),
				new ClassMembersCallback(this), new int[]{3});
	}

	final void addGroupUnmember() {
		// Needs a non-null group id for the same unboxing reason. This path reads the id from
		// groupInfo rather than the groupId field.
		RelationManager.getInstance().asyncCheckGroupExists(1,
				groupInfo.getGroupId().longValue(),
				new GroupMembersCallback(this));
	}

	final void showDismissDialog() {
		CustomAlertDialog dialog = new CustomAlertDialog(getActivity(), false,
				false);
		dialog.setMessage(
				resolveString(R.string.confirm_dismiss_class_group),
				16, Color.BLACK);
		dialog.setTitle(R.string.tips);
		dialog.setTitleColor(Color.BLACK);
		dialog.setOkButton(R.string.confirm,
				new DismissGroupConfirmListener(this));
		dialog.setCancelButton(R.string.cancel, null);
		dialog.show();

	}

	final void showExitDialog() {
		CustomAlertDialog dialog = new CustomAlertDialog(getActivity(), false,
				false);
		dialog.setMessage(resolveString(R.string.confirm_exit_class_group),
				16, Color.BLACK);
		dialog.setTitle(R.string.tips);
		dialog.setTitleColor(Color.BLACK);
		dialog.setOkButton(R.string.confirm,
				new ExitGroupConfirmListener(this));
		dialog.setCancelButton(R.string.cancel, null);
		dialog.show();

	}

	private void requestGroupDetail() {
		showTitleProgressBar();

		RelationManager.getInstance().fetchGroupDetail(groupId,
				new GroupDetailCallback(this));
	}
	
}

/*
 * Lets the user pick members for a new discussion or for adding to an existing one. initData
 * copies the fragment arguments into the shared static selection and builds a role filter popup.
 * initTitleBar then picks a data source from type: it either queries RelationManager with a
 * callback object or reads the first cached group directly, and the results reach the list through
 * showMembers or notifyMembersChanged. confirmSelection ends the flow, branching on applyOrAddType
 * between handing one user to onUserSelected, creating a discussion and adding members to groupId.
 */
package com.caldario.tp.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.caldario.libs.utils.Logger;
import com.caldario.tp.adapter.GalleryAvatarAdapter;
import com.caldario.tp.adapter.MemberSelectAdapter;
import com.caldario.tp.hd.R;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;
import com.caldario.xixinbase.modules.relation.sync.RelationManager;
import com.caldario.xixinbase.widget.GalleryFlow;
import com.caldario.xixinbase.widget.LetterSideBar;
import com.caldario.xixinbase.widget.PopupMenuItem;
import com.caldario.xixinbase.widget.PopupMenuView;
import com.caldario.xixinbase.widget.listview.PushTopListView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

/**
 * Base for picking members for a discussion. The selection state is static, so it is shared with
 * BaseStartDiscussionToClassFragment and outlives each instance until clearSelection clears it.
 */
public abstract class BaseStartDiscussionGroupFragment extends TPBaseFragment {
	/**
	 * existingUsers and existingIds hold people already in the target, and selectedUsers and
	 * selectedIds the current picks; each pair keeps the same people as a list of users and as a
	 * set of ids.
	 */
	static public List<UserInfo> existingUsers = new ArrayList<UserInfo>();
	static public List<UserInfo> selectedUsers = new ArrayList<UserInfo>();
	static public HashSet<Integer> selectedIds = new HashSet<Integer>();
	static public HashSet<Integer> existingIds = new HashSet<Integer>();

	private RelativeLayout schoolMemberLayout;
	private RelativeLayout classMemberLayout;
	private RelativeLayout familyMemberLayout;
	Button sureButton;

	MemberSelectAdapter memberAdapter;
	LetterSideBar letterSideBar;
	PushTopListView memberList;
	private GalleryFlow selectedGallery;
	GalleryAvatarAdapter selectedAdapter;

	GroupInfo group;
	/**
	 * Static, so an instance whose arguments lack INTENT_FLAG_ID reuses the id left by the
	 * previous one; clearSelection does not reset it.
	 */
	public static long groupId;
	/**
	 * -1 when unset; confirmSelection treats 1 as starting a discussion and 2 as adding to
	 * groupId, and does nothing for any other value.
	 */
	public static int applyOrAddType = -1;

	int type;

	PopupMenuView filterPopup;

	List<UserInfo> roleUsers = new ArrayList<UserInfo>();

	List<UserInfo> allUsers = new ArrayList<UserInfo>();
	private int dateType;
	private Bundle bundle;
	int position;

	@Override
	public int getLayoutId() {
		return R.layout.start_discussion_group;
	}

	@Override
	public void initConfig() {
		setShowTitleBar(true);
	}

	@Override
	public void initViews() {
		schoolMemberLayout = (RelativeLayout) findContentView(R.id.start_discussion_select_school_member_rl);
		classMemberLayout = (RelativeLayout) findContentView(R.id.start_discussion_select_class_member_rl);
		familyMemberLayout = (RelativeLayout) findContentView(R.id.start_discussion_select_family_member_rl);
		sureButton = (Button) findContentView(R.id.start_discussion_sure_btn);
		memberList = (PushTopListView) findContentView(R.id.start_discussion_select_member_list);
		letterSideBar = (LetterSideBar) findContentView(R.id.start_discussion_sidebar);
		selectedGallery = (GalleryFlow) findContentView(R.id.start_discussion_selected_gallery);
	}

	@Override
	public void initData() {
		int resId = 0;
		bundle = getArguments();
		if (bundle != null) {
			resId = bundle.getInt("GO_BACK_ID",
					R.string.close);
			groupId = bundle.getLong("INTENT_FLAG_ID", groupId);
			group = (GroupInfo) bundle.getSerializable("INTENT_FLAG_OBJ");
			applyOrAddType = bundle.getInt("APPLY_OR_ADD_DISCUSSION",
					applyOrAddType);
			if (applyOrAddType == 1) {
				// In start mode the current user's id is recorded among the existing ids.
				existingIds.add(getUserInfo().getUserId());
			}
			type = bundle.getInt("INTENT_FLAG_TYPE", -1);
			dateType = bundle.getInt("DISCUSSION_LODE_DATE_TYPE", -1);
			List<UserInfo> existingList = (List<UserInfo>) bundle
					.getSerializable("INTENT_FLAG_OBJ_EXITS_LIST");
			if (existingList != null && existingList.size() != 0) {
				for (int i = 0; i < existingList.size(); i++) {
					existingIds.add(existingList.get(i).getUserId());
				}
				existingUsers.addAll(existingList);
				// 去掉bundle中的数据
				bundle = getArguments();
				bundle.remove("INTENT_FLAG_OBJ_EXITS_LIST");
			}
		}
		this.setBackText(resId);
		// The counted label appears only when existing users were passed, and its number is the
		// current selection size; for example, two picks show selected_confirm formatted with 2.
		if (existingUsers == null || existingUsers.size() == 0) {
			sureButton.setText(resolveString(R.string.confirm));
		} else {
			sureButton.setText(getActivity().getString(
					R.string.selected_confirm, selectedUsers.size()));
		}
		// The adapter wraps the static selectedUsers list itself, so it reflects whatever that
		// list holds when the gallery is redrawn.
		selectedAdapter = new GalleryAvatarAdapter(getActivity(), selectedUsers);
		selectedGallery.setAdapter(selectedAdapter);

		List<PopupMenuItem> items = new ArrayList<PopupMenuItem>();
		PopupMenuItem item = new PopupMenuItem();
		item.setTitle(getString(R.string.group_list_all));
		items.add(item);

		item = new PopupMenuItem();
		item.setTitle(getString(R.string.role_teacher));
		items.add(item);

		item = new PopupMenuItem();
		item.setTitle(getString(R.string.role_student));
		items.add(item);

		item = new PopupMenuItem();
		item.setTitle(getString(R.string.role_jiazhang));
		items.add(item);

		// getView() must be non-null here, so initData has to run after the fragment's view is
		// created.
		filterPopup = new PopupMenuView(getView().getContext(), items);
		filterPopup.setBackgroundResource(getView().getContext(),
				R.drawable.base_text_right_popmenu_bg);
		filterPopup.setFullWidthItems(true);
		filterPopup.setOnItemClickListener(new GroupFilterItemClickListener(this));
	}

	@Override
	public void initListeners() {
		StartDiscussionClickListener clickListener = new StartDiscussionClickListener(
				this);
		schoolMemberLayout.setOnClickListener(clickListener);
		classMemberLayout.setOnClickListener(clickListener);
		familyMemberLayout.setOnClickListener(clickListener);
		sureButton.setOnClickListener(clickListener);

		setTitleActionListener(new PopMenuClickListener(this));
		memberList.setOnItemClickListener(new MemberItemClickListener(this));
		selectedGallery.setOnItemClickListener(new SelectedMemberRemoveListener(this));
		setTitleListener(new CloseDiscussionListener(this));
	}

	@Override
	public void onResume() {
		super.onResume();
		// Redraws the list on return, since the static selection may have changed while the
		// fragment was paused.
		if (memberAdapter != null) {
			memberAdapter.notifyDataSetChanged();
		}

	}

	@Override
	public void initTitleBar() {
		// type picks the source. 4 loads members of the passed group's id, or of the static
		// groupId when no group was passed. 9 loads groups of that type, and 222 loads users by
		// role. 1 shows the first cached group's members synchronously. Types 4, 9 and 222 hide
		// the three category rows, and any other type loads nothing and keeps the group name or
		// null as the title.
		String titleStr = null;
		if (group != null) {
			titleStr = group.getGroupName();
		}
		if (type == 4) {
			schoolMemberLayout.setVisibility(View.GONE);
			classMemberLayout.setVisibility(View.GONE);
			familyMemberLayout.setVisibility(View.GONE);
			RelationManager.getInstance().asyncQueryGroupMembers(
					4,
					group != null ? group.getGroupId() : groupId,
					new MembersListCallback(this));
		} else if (type == 9) {
			schoolMemberLayout.setVisibility(View.GONE);
			classMemberLayout.setVisibility(View.GONE);
			familyMemberLayout.setVisibility(View.GONE);
			titleStr = resolveString(R.string.start_discussion);
			RelationManager.getInstance().asyncQueryGroupsByTypes(true,
					new GroupMembersCallback(this),
					new int[] { 9 });
		} else if (type == 222) {
			schoolMemberLayout.setVisibility(View.GONE);
			classMemberLayout.setVisibility(View.GONE);
			familyMemberLayout.setVisibility(View.GONE);
			titleStr = resolveString(R.string.select_children);
			RelationManager.getInstance().asyncQueryUsersByRole(
					9,
					2L, new ContactListCallback(this),
					new int[] { 104, 1079, 146 });
		} else if (type == 1) {
			titleStr = resolveString(R.string.start_discussion);
			List<GroupInfo> list = RelationManager.getInstance().getGroups();
			if (list != null && list.size() > 0 && list.get(0) != null) {
				roleUsers = list.get(0).getMembers();
				showMembers(roleUsers);
			}
		}

		this.setTitleText(titleStr);
	}

	void showMembers(final List<UserInfo> members) {
		// 加载中
		this.showTitleProgressBar();
		// The list is filled later by UpdateMemberListRunnable, posted with a delay of 10 after
		// the progress bar is shown.
		postRunnableTimed(new UpdateMemberListRunnable(this, members), 10);
	}

	void notifyMembersChanged(List<UserInfo> members) {
		// Does nothing once the fragment is detached; otherwise GroupListInitTask runs on the UI
		// thread.
		if (getActivity() != null) {
			getActivity().runOnUiThread(new GroupListInitTask(this));
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

	}

	/**
	 * 用已选成员创建讨论组
	 */
	private void createDiscussionGroup() {
		this.showTitleProgressBar();
		// Copies the selection so the list given to RelationManager and the callback stays fixed
		// when clearSelection later empties the static list.
		final List<UserInfo> addMembers = new ArrayList<UserInfo>();
		addMembers.addAll(selectedUsers);
		RelationManager.getInstance().createDiscussion(getActivity(),
				addMembers,
				new DiscussionGroupCallback(this, addMembers));
	}

	private void addMembersToGroup(final long groupId, String ids) {
		this.showTitleProgressBar();
		final List<UserInfo> addMembers = new ArrayList<UserInfo>();
		// Only users whose ids are not already existing are sent; allMembers carries the full
		// selection, existing users included, to the callback.
		for (int i = 0; i < selectedUsers.size(); i++) {
			if (!existingIds.contains(selectedUsers.get(i).getUserId())) {
				addMembers.add(selectedUsers.get(i));
			}
		}
		final List<UserInfo> allMembers = new ArrayList<UserInfo>();
		allMembers.addAll(selectedUsers);
		RelationManager.getInstance().addMembersRemote(getActivity(), groupId,
				addMembers,
				new CreateDiscussionGroupCallback(this, addMembers, groupId,
						allMembers));

	}

	/**
	 * Needed when picking ends, since the static state otherwise carries into the next fragment
	 * that uses these fields.
	 */
	public static void clearSelection() {
		if (existingIds != null) {
			existingIds.clear();
		}
		if (selectedIds != null) {
			selectedIds.clear();
		}
		if (existingUsers != null) {
			existingUsers.clear();
		}
		if (selectedUsers != null) {
			selectedUsers.clear();
		}
		applyOrAddType = -1;
	}

	void filterByRole(int role) {
		// Rebuilds roleUsers in place from allUsers; with no user of that role it is left empty.
		roleUsers.clear();
		for (UserInfo user : allUsers) {
			if (user.getUserRole() == role) {
				roleUsers.add(user);
			}
		}
	}

	final void confirmSelection() {
		// Examples: mode 1 with one pick calls onUserSelected(user, 1) and clears the state. Mode
		// 1 with three picks appends the current user, now with role 3, making four, and creates a
		// discussion. Mode 2 joins selectedIds into a string such as "5,7," in set iteration
		// order, and adds members only if that string is non-empty. An empty selection only shows
		// the prompt toast.
		if (selectedUsers.size() >= 1) {
			if (applyOrAddType == 1) {
				if (selectedUsers.size() == 1) {
					onUserSelected(selectedUsers.get(0),
							1);
					clearSelection();
				} else {
					Logger.d("******", "创建讨论组");
					UserInfo persion = getUserInfo();
					persion.setRole(3);
					selectedUsers.add(persion);
					createDiscussionGroup();
				}
			} else if (applyOrAddType == 2) {
				// 往讨论组里加人
				Logger.d("******", "往讨论组里加人");
				String memberIds = "";
				Iterator<Integer> iterator = selectedIds.iterator();
				while (iterator.hasNext()) {
					memberIds += iterator.next() + ",";
				}
				if (memberIds.length() > 0) {
					addMembersToGroup(groupId, memberIds);
				} else {
					showSuccessToast(R.string.please_select_member);
				}

			}

		} else {
			showSuccessToast(R.string.please_select_member);
		}

	}

	/**
	 * Subclass hooks; within this class only onUserSelected is called, from confirmSelection with
	 * type 1.
	 */
	public abstract void onUserSelected(final UserInfo user, final int type);

	public abstract void onGroupSelected(GroupInfo group, final int type);

	public abstract void onGroupAction(long groupID, final int type,
			final int action);

	public abstract void onDiscussionResult(final int code, final long id,
			boolean res, int role);

}

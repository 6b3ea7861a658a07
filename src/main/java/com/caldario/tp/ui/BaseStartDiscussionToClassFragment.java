/*
 * Lists class groups for picking a discussion target, and shows in a gallery the users already
 * stored in BaseStartDiscussionGroupFragment.existingUsers. initData reads the arguments and, by
 * dateType, queries RelationManager for group types; results return through ClassMembersCallback,
 * and showClasses binds them. Item clicks, close, confirm and gallery removal go to listener
 * objects built with this fragment, and subclasses answer onClassSelected.
 */
package com.caldario.tp.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import com.caldario.tp.adapter.ClassListAdapter;
import com.caldario.tp.adapter.GalleryAvatarAdapter;
import com.caldario.tp.hd.R;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.modules.relation.bean.GroupInfo;
import com.caldario.xixinbase.modules.relation.sync.RelationManager;
import com.caldario.xixinbase.widget.GalleryFlow;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseStartDiscussionToClassFragment extends TPBaseFragment {
	ListView classList;
	private GalleryFlow selectedGallery;
	Button sureButton;
	private View emptyView;

	private ClassListAdapter classAdapter;
	GalleryAvatarAdapter selectedAdapter;
	private Bundle bundle;
	private int dateType;

	List<GroupInfo> classes = new ArrayList<GroupInfo>();

	@Override
	public void initConfig() {
		setShowTitleBar(true);
	}

	@Override
	public int getLayoutId() {
		return R.layout.start_discussion_to_class;
	}

	@Override
	public void initViews() {
		classList = (ListView) findContentView(R.id.start_discussion_class_list);
		selectedGallery = (GalleryFlow) findContentView(R.id.start_discussion_class_selected_gallery);
		sureButton = (Button) findContentView(R.id.start_discussion_class_sure_btn);
		emptyView = findContentView(R.id.no_data_bg);
	}

	@Override
	public void initListeners() {
		classList.setOnItemClickListener(new ClassListItemClickListener(this));
		setTitleListener(new ClassBackStackCloseListener(this));
		sureButton.setOnClickListener(new ConfirmSelectionClickListener(this));
		selectedGallery.setOnItemClickListener(new ClassSelectedRemoveListener(this));
	}

	@Override
	public void initData() {
		int resId = 0;

		bundle = getArguments();
		if (bundle != null) {
			resId = bundle.getInt("GO_BACK_ID",
					R.string.close);
			dateType = bundle.getInt("DISCUSSION_LODE_DATE_TYPE", -1);
			// Back text and button label are set only when arguments exist; for example, five
			// existing users format selected_confirm with 5.
			this.setBackText(resId);
			if (BaseStartDiscussionGroupFragment.existingUsers != null
					&& BaseStartDiscussionGroupFragment.existingUsers.size() != 0) {
				sureButton.setText(formatString(R.string.selected_confirm,
						new Object[] { BaseStartDiscussionGroupFragment.existingUsers.size() }));
			} else {
				sureButton.setText(R.string.confirm);
			}
		}
		// 777 asks for group type 5 and 555 for types 2, 4 and 1; any other value, including the
		// -1 default, loads nothing and leaves the title unset.
		if (dateType == 777) {
			setTitleText(R.string.address_book_school_group);
			loadClassGroups(new Integer[] { 5 });
		} else if (dateType == 555) {
			setTitleText(R.string.address_book_grade);
			loadClassGroups(new Integer[] { 2, 4, 1 });
		}
	}

	@Override
	public void initTitleBar() {

	}

	private void loadClassGroups(Integer[] types) {
		RelationManager.getInstance().asyncQueryGroupsByClassTypes(false,
				new ClassMembersCallback(this), types,
				new int[] { 4 });
	}

	void showClasses(List<GroupInfo> groups) {
		// A null or empty result only reveals the empty view; the list, adapters and class data
		// from any earlier call stay as they were.
		if (groups == null || groups.size() == 0) {
			emptyView.setVisibility(View.VISIBLE);
		} else {
			// classes is refilled in place so the adapter built next sees the new groups; adapters
			// are built only while attached, since getActivity() is null after detach.
			classes.clear();
			classes.addAll(groups);
			if (getActivity() != null) {
				classAdapter = new ClassListAdapter(getActivity(), classes);
				classList.setAdapter(classAdapter);
			}
			if (getActivity() != null) {
				// The gallery shows the shared existingUsers list, not the group fragment's
				// selectedUsers.
				selectedAdapter = new GalleryAvatarAdapter(getActivity(),
						BaseStartDiscussionGroupFragment.existingUsers);
				selectedGallery.setAdapter(selectedAdapter);
			}

		}
	}

	public abstract void onClassSelected(int groupId, GroupInfo groupInfo, boolean chosen,
			List<UserInfo> users, int pos);
}

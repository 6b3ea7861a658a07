/*
 * Offers add-friend entry rows and a search box. One AddFriendClickListener serves all five rows.
 * Submitting the search box goes through AddFriendEditorActionListener to onSearchSubmit.
 * All-digit input is parsed into friendId and that user's info is fetched; any other text is
 * stored in keyword and searched among school users. Results come back through callbacks that
 * receive this fragment. Those callbacks can use showMessageDialog, which keeps a single reusable
 * dialog.
 */
package com.caldario.tp.modules.relation.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.caldario.libs.utils.Logger;
import com.caldario.tp.hd.R;
import com.caldario.tp.ui.TPBaseFragment;
import com.caldario.xixinbase.b.LoginManager;
import com.caldario.xixinbase.modules.relation.sync.RelationManager;
import com.caldario.xixinbase.widget.CustomAlertDialog;

import java.util.regex.Pattern;

public class AddFriendFragment extends TPBaseFragment {

	private Bundle arguments;
	private RelativeLayout addClassLayout;
	private RelativeLayout addContactsLayout;
	private RelativeLayout searchPublicNumLayout;
	private RelativeLayout searchGroupLayout;
	EditText searchInput;
	private CustomAlertDialog dialog;

	private final int pageSize = 10;
	private final int pageIndex = 1;

	/**
	 * Set by onSearchSubmit just before sendFriendRequest reads it.
	 */
	private int friendId;

	/**
	 * Set by onSearchSubmit just before searchByKeyword reads it.
	 */
	String keyword;
	private RelativeLayout createGroupLayout;

	@Override
	public int getLayoutId() {
		return R.layout.add_friend;
	}

	@Override
	public void initConfig() {
		setShowTitleBar(true);
	}

	@Override
	public void initViews() {
		addClassLayout = (RelativeLayout) findContentView(R.id.add_friend_add_class_rl);
		addContactsLayout = (RelativeLayout) findContentView(R.id.add_friend_add_contacts_rl);
		searchPublicNumLayout = (RelativeLayout) findContentView(R.id.add_friend_search_public_num_rl);
		searchGroupLayout = (RelativeLayout) findContentView(R.id.add_friend_search_group_rl);
		createGroupLayout = (RelativeLayout) findContentView(R.id.add_friend_create_group_rl);
		searchInput = (EditText) findContentView(R.id._et_search);
	}

	@Override
	public void initData() {
		arguments = getArguments();
		// Stays 0 when the fragment has no arguments; getInt also yields 0 when the key is
		// missing.
		int backId = 0;
		if (arguments != null) {
			backId = arguments.getInt("GO_BACK_ID");
		}
		Logger.d("TPBaseFragment", "init bundle=" + arguments);
		Logger.d("TPBaseFragment", "init backId=" + backId);
		setTitleText(R.string.add_friend);
		setBackText(backId);
	}

	@Override
	public void onStop() {
		super.onStop();
	}

	@Override
	public void initListeners() {
		// One listener instance is shared by every row; the 1000L value is handed to it along with
		// this fragment.
		AddFriendClickListener addFriendClickListener = new AddFriendClickListener(
				this, 1000L);
		addClassLayout.setOnClickListener(addFriendClickListener);
		searchPublicNumLayout.setOnClickListener(addFriendClickListener);
		addContactsLayout.setOnClickListener(addFriendClickListener);
		searchGroupLayout.setOnClickListener(addFriendClickListener);
		createGroupLayout.setOnClickListener(addFriendClickListener);
		searchInput.setOnTouchListener(new AddFriendTouchListener(this));
		searchInput
				.setOnEditorActionListener(new AddFriendEditorActionListener(
						this));
	}

	// 加好友
	private void sendFriendRequest() {
		showTitleProgressBar();
		// The progress bar is shown first, and the fetched user is delivered to
		// AddFriendUserInfoCallback.
		LoginManager.getInstance().fetchUserInfo(friendId,
				new AddFriendUserInfoCallback(this));
	}

	// 加好友
	private void searchByKeyword() {
		showTitleProgressBar();
		// Always requests page 1 with pageSize 10.
		RelationManager.getInstance().searchUsersInSchool(getActivity(), 0L,
				keyword, 1, pageSize, null, new AddFriendSearchCallback(this));
	}
	

	/**
	 * Builds the dialog once and reuses it. A call made while it is showing does nothing, so
	 * dialogs never stack. It is not cancelable, so only the confirm button closes it.
	 */
	void showMessageDialog(int msgId) {
		if (dialog == null)
			dialog = new CustomAlertDialog(getActivity(), false, false);

		if (dialog != null && !dialog.isShowing()) {
			dialog.setMessageResource(msgId);
			dialog.setOkButton(resolveString(R.string.confirm),
					new AddFriendDialogClickListener(this),
					true, getResources().getDrawable(
							R.drawable.dialog_floor_selector));
			dialog.setCancelable(false);
			dialog.show();
		}
	}

	final void onSearchSubmit() {
		String usernumStr = searchInput.getText().toString();

		if (!usernumStr.equals("")) {
			// Empty input never reaches this check. isNumeric requires every character to be a
			// digit, so "123a" goes to keyword search.
			if (isNumeric(usernumStr)) {
				try {
					// Any exception in this block shows the invalid-number toast and sends no
					// request. For example, 3000000000 overflows parseInt.
					friendId = Integer.parseInt(searchInput.getText()
							.toString());
					// 隐藏键盘
					InputMethodManager imm = (InputMethodManager) searchInput
							.getContext().getSystemService(
									Context.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(getActivity().getCurrentFocus()
							.getWindowToken(),
							InputMethodManager.HIDE_NOT_ALWAYS);
					sendFriendRequest();
				} catch (Exception e) {
					showErrorToast(R.string.please_input_right_num);
				}
			} else {
				// Non-digit text such as "li" is kept as the keyword for the school user search.
				keyword = usernumStr;
				// 隐藏键盘
				InputMethodManager imm = (InputMethodManager) searchInput
						.getContext().getSystemService(
								Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(getActivity().getCurrentFocus()
						.getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);

				searchByKeyword();
			}

		} else {
			showErrorToast(R.string.please_input_num);
		}
	}

	private boolean isNumeric(String str) {
		Pattern pattern = Pattern.compile("[0-9]*");
		return pattern.matcher(str).matches();
	}

	@Override
	public void initTitleBar() {
	}

	
}

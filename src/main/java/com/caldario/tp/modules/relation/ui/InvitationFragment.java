/*
 * Shows the parent and student invite codes for one class and handles the invite-success dialog.
 * Codes are read from AppStorage under keys made of the user id, a role digit (4 for parent, 1 for
 * student) and classId. When either code is missing, both are fetched through RelationManager with
 * InvitationCodeCallback. showStoredCodes rereads those keys to fill the views. Long presses on
 * the code views and the invite id input go to a shared copy listener type that can use whichever
 * clipboard field initData set. The success dialog's radio buttons update selectedRole, which the
 * confirm listener receives along with the inviting user.
 */
package com.caldario.tp.modules.relation.ui;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.caldario.libs.imageloader.core.ImageLoaderEngine;
import com.caldario.libs.imageloader.view.ImageViewAware;
import com.caldario.libs.utils.AppStorage;
import com.caldario.libs.utils.Logger;
import com.caldario.tp.hd.R;
import com.caldario.tp.ui.TPBaseFragment;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.modules.relation.sync.RelationManager;
import com.caldario.xixinbase.util.ImageOptions;
import com.caldario.xixinbase.widget.CustomAlertDialog;

@SuppressLint("NewApi")
public class InvitationFragment extends TPBaseFragment implements
		OnCheckedChangeListener {

	EditText inviteIdInput;

	private TextView parentCodeView;

	private TextView studentCodeView;

	private Button sendButton;

	/**
	 * Set in initData only on API 11 and above; null on older devices.
	 */
	ClipboardManager clipboardManager;

	@SuppressWarnings("deprecation")
	android.text.ClipboardManager legacyClipboard;

	ClipData clipData;

	/**
	 * Stays 0 when no arguments are passed, which then becomes part of the storage keys.
	 */
	long classId;

	/**
	 * Starts as student (1), so confirming without touching a radio button keeps that role.
	 */
	int selectedRole = 1;

	String parentCode;

	String studentCode;

	@Override
	public void initConfig() {
		setShowTitleBar(true);
	}

	@Override
	public int getLayoutId() {
		return R.layout.fragment_invitation;
	}

	@Override
	public void initViews() {
		inviteIdInput = (EditText) findContentView(R.id.invate_input_id_et);
		sendButton = (Button) findContentView(R.id.invate_send_btn);
		parentCodeView = (TextView) findContentView(R.id.invate_parent_code_value);
		studentCodeView = (TextView) findContentView(R.id.invate_student_code_value);
	}

	@Override
	public void initListeners() {
		parentCodeView
				.setOnLongClickListener(new InvitationCodeLongClickListener(this));
		studentCodeView
				.setOnLongClickListener(new InvitationCodeLongClickListener(this));
		inviteIdInput
				.setOnLongClickListener(new InvitationCodeLongClickListener(this));
		sendButton.setOnClickListener(new InvitationSubmitListener(this));
	}

	@Override
	public void initData() {
		setTitleText(R.string.invitation_title);
		setBackText(R.string.go_back);

		Bundle arguments = getArguments();
		if (arguments != null) {
			// Defaults to 0 when the bundle lacks the key.
			classId = arguments.getLong("INTENT_FLAG_ID", 0);
			Logger.d("devlog", "classId = " + classId);
		}

		// API 11 and above use the content clipboard; older levels take the legacy branch.
		// Exactly one of the two clipboard fields is set.
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			clipboardManager = (ClipboardManager) getActivity()
					.getSystemService(Context.CLIPBOARD_SERVICE);
		} else {
			legacyClipboard = (android.text.ClipboardManager) getActivity()
					.getSystemService(Context.CLIPBOARD_SERVICE);
		}

		// Keys are plain string concatenation: user id 100 and class 55 give "100455" for the
		// parent code and "100155" for the student code.
		parentCode = AppStorage.getStringPref(getUserInfo().getUserId() + "4"
				+ classId);
		studentCode = AppStorage.getStringPref(getUserInfo().getUserId() + "1"
				+ classId);
		Logger.d("devlog", "parentCode = " + parentCode);
		Logger.d("devlog", "studentCode = " + studentCode);

		// If either code is missing, both are fetched again. showStoredCodes rereads these same
		// keys, so whatever stores the codes must use this key format.
		if (parentCode == null || studentCode == null) {
			fetchCodes();
		} else {
			parentCodeView.setText(parentCode);
			studentCodeView.setText(studentCode);
		}

	}

	/**
	 * Sets the views even if a key is still empty, so a missing preference shows as blank text.
	 */
	final void showStoredCodes() {
		parentCode = AppStorage.getStringPref(getUserInfo().getUserId() + "4"
				+ classId);
		studentCode = AppStorage.getStringPref(getUserInfo().getUserId() + "1"
				+ classId);
		Logger.d("devlog", "parentCode = " + parentCode);
		Logger.d("devlog", "studentCode = " + studentCode);
		parentCodeView.setText(parentCode);
		studentCodeView.setText(studentCode);
	}

	/**
	 * The progress bar shown here is left for the callback side to hide; 7 is passed through to
	 * fetchApplyCodes unchanged.
	 */
	private void fetchCodes() {
		showTitleProgressBar();
		RelationManager.getInstance().fetchApplyCodes(classId, 7,
				new InvitationCodeCallback(this));
	}

	/**
	 * Package-visible so listener objects holding this fragment can read and write them.
	 */
	String inviteId;

	int inviteUserId;

	@Override
	public void initTitleBar() {
	}

	/**
	 * 申请成功
	 */
	void showInviteSuccessDialog(final UserInfo fromUserInfo) {
		// Dismissing by Back or an outside touch skips both button listeners; confirm receives the
		// inviting user together with this fragment.
		CustomAlertDialog dialog = new CustomAlertDialog(getActivity(), false,
				false);
		View view = buildInviteSuccessView(fromUserInfo);
		dialog.setContentView(view);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setOkButton(R.string.confirm, new InvitationConfirmListener(this,
				fromUserInfo));
		dialog.setCancelButton(getString(R.string.cancel), new InvitationCancelListener(this));
		dialog.show();
	}

	private View buildInviteSuccessView(final UserInfo fromUserInfo) {
		View view = getActivity().getLayoutInflater().inflate(
				R.layout.dialog_invate_success, null);

		// All three role buttons report to onCheckedChanged, so the last checked one sets
		// selectedRole.
		ImageView imghead = (ImageView) view.findViewById(R.id.invate_user_head);
		TextView positiveMsg = (TextView) view.findViewById(R.id.invate_msg);
		RadioButton teacher = (RadioButton) view
				.findViewById(R.id.invate_role_teacher);
		RadioButton parent = (RadioButton) view
				.findViewById(R.id.invate_role_parent);
		RadioButton student = (RadioButton) view
				.findViewById(R.id.invate_role_student);
		teacher.setOnCheckedChangeListener(this);
		parent.setOnCheckedChangeListener(this);
		student.setOnCheckedChangeListener(this);
		// The message arguments are the inviter's name and inviteUserId, which stays 0 unless it is
		// set elsewhere.
		String invitationMsgFormat = getString(
				R.string.invitation_success_dialog_msg, fromUserInfo
						.getUserName(), inviteUserId);
		positiveMsg.setText(invitationMsgFormat);
		// Loads the inviter's avatar at thumbnail size into the head image through the shared
		// image loader.
		ImageLoaderEngine.getInstance().displayImage(fromUserInfo.getAvatar(),
				new ImageViewAware(imghead), ImageOptions.thumbSize,
				ImageOptions.getClassGroupOptions(), null);
		return view;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Uncheck events from the previous radio button are dropped, so deselection never resets
		// the role.
		if (!isChecked) {
			return;
		}
		switch (buttonView.getId()) {
		case R.id.invate_role_teacher:
			selectedRole = 2;
			break;
		case R.id.invate_role_student:
			selectedRole = 1;
			break;
		case R.id.invate_role_parent:
			selectedRole = 4;
			break;
		default:
			break;
		}
	}
}

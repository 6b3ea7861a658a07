/*
 * Lets the user join a class by invite code with a chosen role. The submit listener on the title
 * action triggers joinClass, and IntoClassResultCallback receives the result. The role sent is the
 * one picked in the role dialog; when none is picked, it falls back to a default chosen from the
 * INTENT_FLAG_TYPE argument. showMessageDialog and showRoleDialog are package-visible entry points
 * whose buttons route to listener objects that hold this fragment.
 */
package com.caldario.tp.modules.relation.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import com.caldario.tp.hd.R;
import com.caldario.tp.ui.TPBaseFragment;
import com.caldario.xixinbase.modules.relation.sync.RelationManager;
import com.caldario.xixinbase.widget.CustomAlertDialog;

public class IntoClassFragment extends TPBaseFragment implements
		OnCheckedChangeListener {

	/**
	 * Zero means no role has been picked yet; joinClass then uses defaultRole.
	 */
	private int selectedRole;
	String inviteId;
	TextView inviteIdView;
	private Bundle arguments;
	private int defaultRole;

	public int getLayoutId() {
		return R.layout.fragment_into_class;
	}

	public void initConfig() {
		setShowTitleBar(true);

		arguments = getArguments();
		// Missing arguments leave the type at 0. Type 1 maps to role 4, and every other value,
		// including 2 and 0, maps to role 1.
		int inviteType = 0;
		if (arguments != null) {
			inviteType = arguments.getInt("INTENT_FLAG_TYPE");
		}
		if (inviteType == 1) {
			defaultRole = 4;
		} else if (inviteType == 2) {
			defaultRole = 1;
		} else {
			defaultRole = 1;
		}
	}

	public void initViews() {
		inviteIdView = (TextView) findContentView(R.id.tv_input_inviteId);

	}

	public void initData() {
		setTitleText("加入班级");
	}

	public void initListeners() {
		setRightText(R.string.confirm);
		setTitleActionListener(new IntoClassSubmitListener(this));
	}

	public void initTitleBar() {
	}

	/**
	 * Sends the package-visible inviteId as it stands; nothing in this class assigns it, so it has
	 * to be filled in before this runs. For example, selectedRole 0 with inviteType 1 sends role
	 * 4.
	 */
	final void joinClass() {
		RelationManager.getInstance().joinByApplyCode(inviteId,
				selectedRole != 0 ? selectedRole : defaultRole,
				new IntoClassResultCallback(this));
	}

	/**
	 * Builds a fixed 400 by 100 pixel centred text body with 40-pixel margins; an empty or null
	 * message leaves the text blank instead of failing.
	 */
	void showMessageDialog(String msg) {
		CustomAlertDialog dialog = new CustomAlertDialog(getMainActivity(),
				false, false);

		TextView textMsg = new TextView(getMainActivity());
		textMsg.setTextSize(15);
		textMsg.setTextColor(getMainActivity().getResources().getColor(
				R.color.black));
		if (!TextUtils.isEmpty(msg)) {
			textMsg.setText(msg);
		}

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		params.topMargin = 40;
		params.bottomMargin = 40;
		params.leftMargin = 40;
		params.rightMargin = 40;
		params.gravity = Gravity.CENTER;

		textMsg.setWidth(400);
		textMsg.setHeight(100);
		textMsg.setGravity(Gravity.CENTER);
		textMsg.setLayoutParams(params);
		dialog.setContentView(textMsg);
		dialog.setOkButton(R.string.confirm, new IntoClassBackListener(this));
		dialog.setCancelButton(R.string.cancel, new IntoClassDismissListener(this));
		dialog.show();
	}

	/**
	 * 申请成功
	 */
	final void showRoleDialog() {
		// The dialog can be dismissed by Back or an outside touch, in which case neither button
		// listener runs.
		CustomAlertDialog dialog = new CustomAlertDialog(getActivity(), false,
				false);
		View view = createRoleView();
		dialog.setContentView(view);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		dialog.setOkButton(R.string.confirm, new IntoClassRetryListener(this));
		dialog.setCancelButton(R.string.cancel, new IntoClassCancelListener(this));
		dialog.show();
	}

	private View createRoleView() {
		View view = getActivity().getLayoutInflater().inflate(
				R.layout.dialog_invate_success, null);
		// The teacher option is hidden here, so only parent (4) and student (1) can be picked; the
		// teacher case in onCheckedChanged cannot be reached from this dialog.
		view.findViewById(R.id.invate_top_ll).setVisibility(View.GONE);
		((RadioButton) view.findViewById(R.id.invate_role_teacher))
				.setVisibility(View.GONE);
		RadioButton parent = (RadioButton) view
				.findViewById(R.id.invate_role_parent);
		RadioButton student = (RadioButton) view
				.findViewById(R.id.invate_role_student);
		parent.setOnCheckedChangeListener(this);
		student.setOnCheckedChangeListener(this);
		return view;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// Ignores the uncheck event that a radio group sends for the previous button, so the
		// newest checked button decides selectedRole.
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

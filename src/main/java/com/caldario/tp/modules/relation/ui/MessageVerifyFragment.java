/*
 * Composes and sends a verification message for a friend, family or class request, chosen by the
 * INTENT_FLAG_TYPE argument. initData adjusts which sections are visible for types 3, 1, 7 and 5.
 * initTitleBar prefills the message, builds roleMap from the family resource arrays, and queries
 * the allowed family roles for the two users' sex values. The list callback can use
 * buildRoleAdapter to fill roleListView, and the item listener is where selectedRole gets chosen.
 * The send methods each call one RelationManager request with their own callback, which can close
 * the page through closePage.
 */
package com.caldario.tp.modules.relation.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.caldario.tp.hd.R;
import com.caldario.tp.ui.TPBaseFragment;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.listener.SafeClickListener;
import com.caldario.xixinbase.modules.relation.sync.RelationManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageVerifyFragment extends TPBaseFragment {

	EditText messageInput;

	UserInfo targetUser;

	TextView chosenRoleView;

	ImageView friendCheckIcon;

	private Animation slideOutAnimation;

	private Animation slideInAnimation;

	ListView roleListView;

	View familyRoleLayout;

	String[] roleNames;

	List<Integer> roleValueList;

	private RelativeLayout friendCheckLayout;

	private RelativeLayout familyCheckLayout;

	/**
	 * True unless the family request type (3) is opened, which switches it to false.
	 */
	boolean isFriendRequest = true;

	/**
	 * -1 when the bundle lacks the key, and 0 when there are no arguments at all; neither value
	 * changes the layout in initData.
	 */
	int requestType;

	private long classId;

	private TextView descView;

	private String[] familyRoleNames = null;

	private int[] familyRoleValues = null;

	private String[] roleLabels = null;

	private String[] roleDescriptions = null;

	Map<Integer, String> roleMap = new HashMap<Integer, String>();

	private Bundle arguments;

	@Override
	public int getLayoutId() {
		return R.layout.msg_verify;
	}

	@Override
	public void initConfig() {
		setShowTitleBar(true);
	}

	@Override
	public void initViews() {
		messageInput = (EditText) findContentView(R.id.msgVerify_msg_et);

		chosenRoleView = (TextView) findContentView(R.id.msgVerify_choosedFamilyRole_tv);

		friendCheckIcon = (ImageView) findContentView(R.id.msgVerify_checkFriend_iv);

		familyRoleLayout = findContentView(R.id.msgVerify_checkFamily_ll);

		roleListView = (ListView) findContentView(R.id.msgVerify_chooseRole_lv);

		friendCheckLayout = (RelativeLayout) findContentView(R.id.msgVerify_checkFriend_rl);

		familyCheckLayout = (RelativeLayout) findContentView(R.id.msgVerify_checkFamily_rl);

		descView = (TextView) findContentView(R.id.msg_verify_desc_tx);

	}

	@Override
	public void initData() {
		arguments = getArguments();
		if (arguments != null) {
			requestType = arguments.getInt("INTENT_FLAG_TYPE", -1);
			classId = arguments.getLong("INTENT_FLAG_ID", -1);
			targetUser = (UserInfo) arguments.getSerializable("INTENT_FLAG_OBJ");
			sourceId = arguments.getInt("GO_BACK_ID", -1);
		}

		setTitleText(R.string.verifyMsg_title);
		setRightText(R.string.send);

		// GO_BACK_ID is used as a string resource for the back text only when it is positive; -1
		// or 0 keeps the default.
		if (sourceId > 0) {
			setBackText(sourceId);
		}

		slideOutAnimation = AnimationUtils.loadAnimation(getActivity(),
				R.anim.all_menu_out);
		slideInAnimation = AnimationUtils.loadAnimation(getActivity(),
				R.anim.all_menu_in);
		// Type 3 shows the family section and opens the role list right away. Type 1 shows only
		// the friend check. Type 7 shows both check sections, and type 5 only hides the
		// description.
		if (requestType == 3) {
			descView.setVisibility(View.GONE);
			familyCheckLayout.setVisibility(View.VISIBLE);
			friendCheckIcon.setVisibility(View.GONE);
			familyRoleLayout.setVisibility(View.VISIBLE);
			isFriendRequest = false;
			showRoleList();
		} else if (requestType == 1) {
			descView.setVisibility(View.GONE);
			friendCheckLayout.setVisibility(View.VISIBLE);
			friendCheckIcon.setVisibility(View.VISIBLE);
			familyRoleLayout.setVisibility(View.GONE);
			isFriendRequest = true;
		} else if (requestType == 7) {
			friendCheckLayout.setVisibility(View.VISIBLE);
			familyCheckLayout.setVisibility(View.VISIBLE);

		} else if (requestType == 5) {
			descView.setVisibility(View.GONE);
		}
	}

	@Override
	public void initListeners() {
		setTitleActionListener(new MessageVerifyActionListener(this));
		findContentView(R.id.msgVerify_checkFamily_rl).setOnClickListener(
				clickListener);
		findContentView(R.id.msgVerify_checkFriend_rl).setOnClickListener(
				clickListener);

		messageInput.addTextChangedListener(new MessageVerifySearchWatcher(this));
		messageInput.setOnTouchListener(new MessageVerifyClearTouchListener(this));

		roleListView.setOnItemClickListener(new MessageVerifyItemClickListener(
				this));
	}

	@Override
	public void initTitleBar() {
		String username = getUserInfo().getUserName();
		// The default text is the hint resource followed by the current user's name, and the
		// cursor is placed at its end.
		defaultMessage = resolveString(R.string.verifyMsg_hint_msg) + username;
		messageInput.setText(defaultMessage);
		messageInput.setSelection(defaultMessage.length());
		familyRoleNames = getResources().getStringArray(
				R.array.all_family_array);
		familyRoleValues = getResources().getIntArray(
				R.array.all_family_array_value);
		// Names and values are paired by index, so the value array needs at least as many entries
		// as the name array; a repeated value keeps the last name.
		for (int index = 0; index < familyRoleNames.length; index++) {
			roleMap.put(familyRoleValues[index], familyRoleNames[index]);
		}

		// The two users' sex values are passed to asyncQueryFamilies as the master and slaver roles.
		int masterRole = getUserInfo().getSex();
		int slaverRole = targetUser.getSex();

		RelationManager.getInstance().asyncQueryFamilies(masterRole, slaverRole,
				new MessageVerifyListCallback(this));
	}

	SimpleAdapter buildRoleAdapter(String[] names) {
		List<Map<String, String>> nameDatas = new ArrayList<Map<String, String>>();
		for (int index = 0; index < names.length; index++) {
			Map<String, String> nameData = new HashMap<String, String>();
			nameData.put("name", names[index]);
			nameDatas.add(nameData);
		}
		// Returns null when the fragment has no activity, so callers must check before setting it
		// on the list.
		SimpleAdapter adapter = (getActivity() == null ? null
				: new SimpleAdapter(getActivity(), nameDatas,
						R.layout.adapter_choose_family_role,
						new String[] { "name" },
						new int[] { R.id.choose_family_role_tv }));
		return adapter;
	}

	/**
	 * Reports RESULT_OK to the host activity and pops this fragment at once; each step is skipped
	 * when detached.
	 */
	final void closePage() {
		hideLoadingDialog();
		if (getActivity() != null) {
			getActivity().setResult(Activity.RESULT_OK);
		}
		if (getFragmentManager() != null) {
			getFragmentManager().popBackStackImmediate();
		}
	}

	String defaultMessage;

	/**
	 * Stays 0 until a role is picked from the list; sendFamilyApply rejects 0 or any negative
	 * value with a toast instead of sending.
	 */
	int selectedRole;

	void sendFamilyApply(String verifyMsg) {
		if (selectedRole <= 0) {
			showToast(R.string.please_select_family_role);
			return;
		}
		// The loading dialog opened here is closed again in closePage.
		showLoadingDialog(R.string.sending_apply_tip);
		RelationManager.getInstance().requestUserRelation(getActivity(),
				targetUser.getUserId(), selectedRole, verifyMsg,
				new MessageVerifySendCallback(this));
	}

	void sendFriendApply(String verifyMsg) {
		showLoadingDialog(R.string.sending_apply_tip);
		RelationManager.getInstance().submitApplication(targetUser.getUserId(),
				verifyMsg, null, new MessageVerifyFriendSendCallback(this));
	}

	void sendClassApply(String verifyMsg) {
		showLoadingDialog(R.string.sending_apply_tip);
		RelationManager.getInstance().requestJoinGroup(getActivity(), classId,
				verifyMsg, new MessageVerifyRequestExitCallback(this));
	}

	final void hideRoleList() {
		// Clearing first stops any running slide so the new animation starts from a clean state;
		// the visibility change applies at once while the animation plays.
		roleListView.clearAnimation();
		roleListView.setAnimation(slideOutAnimation);
		slideOutAnimation.start();
		roleListView.setVisibility(View.GONE);
	}

	final void showRoleList() {
		roleListView.clearAnimation();
		roleListView.setAnimation(slideInAnimation);
		slideInAnimation.start();
		roleListView.setVisibility(View.VISIBLE);
	}

	/**
	 * One shared listener handles both the family and the friend check rows; it is attached in
	 * initListeners.
	 */
	private SafeClickListener clickListener = new MessageVerifyCheckClickListener(
			this);
}

/*
 * Lets the user pick who receives shared content. The share parameters arrive in the launching
 * Intent and are copied into one Bundle, which becomes the arguments of both an address-book
 * fragment and a family-member fragment. The address-book fragment is shown first in the content
 * container. Six tab buttons share one click listener. When a child activity returns RESULT_OK
 * with data, that result is passed up and this screen closes.
 */
package com.caldario.tp.ui;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.caldario.libs.utils.Logger;
import com.caldario.tp.hd.R;
import com.caldario.tp.modules.relation.ui.AddressBookFragment;
import com.caldario.tp.modules.relation.ui.FamilyMemberFragment;
import com.caldario.tp.utils.TPUtils;
import com.caldario.xixinbase.modules.chat.bean.MessageData;
import com.caldario.xixinbase.modules.chat.bean.base.MsgContent;

import java.io.Serializable;
import java.util.List;

/**
 * 分享页面
 * 
 */
public class SelectFriendActivity extends TPBaseActivity
{

	public View chooseTypeLayout;

	Button laterButton;

	Button friendButton;

	Button familyButton;

	Button schoolButton;

	Button classButton;

	Button groupButton;

	FamilyMemberFragment familyMemberFragment;

	AddressBookFragment addressBookFragment;

	int defaultButtonId = R.id.btn_card_friend;

	String shareContent;
	List<MsgContent> messageList;

	int jumpType;
	int pathType;
	long duration;
	MessageData messageData;

	@Override
	public void recycleResource()
	{
	}

	/**
	 * One listener instance serves all six tab buttons; initEvent attaches it after findViews has
	 * bound them.
	 */
	View.OnClickListener clickListener = new FriendSelectTabClickListener(this);

	@Override
	protected void preCreate()
	{
		super.preCreate();
		// Must run here, before the base onCreate, because TPBaseActivity.findViews binds the
		// title views only when this flag is true; without it, setTitleText in init would find no
		// title view and do nothing.
		setShowtitleBar(true);
		// Turns on the drag-to-go-back gesture in TPBaseActivity.onTouchEvent; with no slide
		// listener set, a horizontal drag over 80 px finishes this activity.
		setNeedSlide();
	}

	@Override
	protected void init()
	{
		setFinishOnTouchOutside(false);
		// Missing extras fall back to -1 for the jump type and 0 for path type and duration;
		// content, message data and list stay null.
		jumpType = getIntent().getIntExtra("INTENT_FLAG_JUMP_TYPE", -1);
		pathType = getIntent().getIntExtra("INTENT_FLAG_PATH_TYPE", 0);
		shareContent = getIntent().getStringExtra("INTENT_FLAG_CONTENT");
		duration = getIntent().getLongExtra("INTENT_FLAG_PATH_DURATION", 0);
		messageData = (MessageData) getIntent().getSerializableExtra("INTENT_FLAG_OBJ");
		messageList = (List<MsgContent>) getIntent().getSerializableExtra("INTENT_FLAG_OBJ_LIST");

		Logger.d(TAG, "init mJumpType=" + jumpType);
		Logger.d(TAG, "init mContentType=" + pathType);
		Logger.d(TAG, "init mShareContent=" + shareContent);
		Logger.d(TAG, "init mDuration=" + duration);

		setTitleText(R.string.choose_friend);

		addressBookFragment = new AddressBookFragment();
		// The same Bundle object is handed to both fragments, so they start with identical share
		// parameters.
		Bundle bundle = new Bundle();
		bundle.putInt("INTENT_FLAG_JUMP_TYPE", jumpType);
		bundle.putInt("INTENT_FLAG_PATH_TYPE", pathType);
		bundle.putString("INTENT_FLAG_CONTENT", shareContent);
		bundle.putLong("INTENT_FLAG_PATH_DURATION", duration);
		bundle.putSerializable("INTENT_FLAG_OBJ", messageData);
		// The List is cast to Serializable only to satisfy putSerializable; a null list is stored
		// as null.
		bundle.putSerializable("INTENT_FLAG_OBJ_LIST", (Serializable) messageList);
		addressBookFragment.setArguments(bundle);

		familyMemberFragment = new FamilyMemberFragment();
		familyMemberFragment.setArguments(bundle);
		// The family fragment is only prepared here; showFragment can swap it into the same
		// container later.
		showFragment(addressBookFragment, null);
	}

	/**
	 * Puts the given fragment into choose_card_content. If it is already added, it is removed
	 * first in the same transaction. The commit is allowed after state saving, so it does not
	 * throw, but the change can be lost if the activity is restored. A null tag means
	 * isFragmentVisible cannot find it later.
	 */
	public void showFragment(Fragment fragment, String tag)
	{
		FragmentManager mFragmentManager = getFragmentManager();
		FragmentTransaction mFragmentTransaction = mFragmentManager.beginTransaction();
		if (fragment.isAdded())
		{
			mFragmentTransaction.remove(fragment);
		}
		mFragmentTransaction.replace(R.id.choose_card_content, fragment, tag);
		mFragmentTransaction.commitAllowingStateLoss();
	}

	@Override
	protected void initEvent()
	{
		laterButton.setOnClickListener(clickListener);
		friendButton.setOnClickListener(clickListener);
		familyButton.setOnClickListener(clickListener);
		schoolButton.setOnClickListener(clickListener);
		classButton.setOnClickListener(clickListener);
		groupButton.setOnClickListener(clickListener);
	}

	/**
	 * Returns false when no fragment carries the tag, including fragments shown with a null tag.
	 */
	public boolean isFragmentVisible(String tag)
	{
		android.app.Fragment fragment = getFragmentManager().findFragmentByTag(tag);
		return fragment != null && fragment.isVisible();
	}

	@Override
	protected void loadData()
	{
	}

	@Override
	protected int setView()
	{
		return R.layout.select_friend;
	}

	@Override
	protected void findViews()
	{
		super.findViews();
		
		laterButton = (Button) findViewById(R.id.btn_card_later);
		friendButton = (Button) findViewById(R.id.btn_card_friend);
		familyButton = (Button) findViewById(R.id.btn_card_family);
		schoolButton = (Button) findViewById(R.id.btn_card_school);
		classButton = (Button) findViewById(R.id.btn_card_class);
		groupButton = (Button) findViewById(R.id.btn_card_group);
		
		chooseTypeLayout = findViewById(R.id.choose_type_layout);
		TPUtils.setupActivity(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Cancelled or data-less results leave this screen open; the base handler still runs
		// either way.
		if (resultCode == Activity.RESULT_OK && data != null)
		{
			setResult(Activity.RESULT_OK, data);
			finish();
		}

		super.onActivityResult(requestCode, resultCode, data);
	}

}

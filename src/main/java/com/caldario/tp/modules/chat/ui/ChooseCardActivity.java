/*
 * Lets the user pick a contact or public-account card to send in a chat. The address book fragment
 * fills the content area first, and each of the seven category buttons shares one click listener.
 * showSendCardDialog shows a confirmation naming the chosen card and passes the user or public
 * account to the OK-button listener. The base class sets the call order: preCreate, findViews,
 * init, then initEvent, so the buttons exist before listeners are attached.
 */
package com.caldario.tp.modules.chat.ui;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.caldario.tp.hd.R;
import com.caldario.tp.modules.relation.ui.AddressBookFragment;
import com.caldario.tp.modules.relation.ui.FamilyMemberFragment;
import com.caldario.tp.ui.TPBaseActivity;
import com.caldario.tp.utils.TPUtils;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.modules.relation.bean.PublicAccountInfo;
import com.caldario.xixinbase.widget.CustomAlertDialog;

public class ChooseCardActivity extends TPBaseActivity {

	Button friendButton;
	Button familyButton;
	Button schoolButton;
	Button classButton;
	Button groupButton;
	Button serviceNoButton;
	Button subscribeNoButton;

	AddressBookFragment addressBookFragment;
	FamilyMemberFragment familyMemberFragment;

	public View chooseTypeLayout;
	View cardLineFirst;
	View cardLineLast;
	
	/**
	 * Starts as the friend button's id, which matches the address book fragment that init shows
	 * first.
	 */
	int selectedButtonId = R.id.btn_card_friend;

	View.OnClickListener cardClickListener = new ChooseCardTabClickListener(this);
	
	@Override
	protected int setView() {
		return R.layout.choose_card;
	}
	
	
	@Override
	protected void preCreate() {
		super.preCreate();
		setShowtitleBar(true);
		setNeedSlide();
	}
	

	@Override
	protected void findViews() {
		super.findViews();
		
		friendButton = (Button) findViewById(R.id.btn_card_friend);
		familyButton = (Button) findViewById(R.id.btn_card_family);
		schoolButton = (Button) findViewById(R.id.btn_card_school);
		classButton = (Button) findViewById(R.id.btn_card_class);
		groupButton = (Button) findViewById(R.id.btn_card_group);
		serviceNoButton = (Button) findViewById(R.id.btn_card_serviceNo);
		subscribeNoButton = (Button) findViewById(R.id.btn_card_subscribeNo);
		chooseTypeLayout = findViewById(R.id.choose_type_layout);
		cardLineFirst = findViewById(R.id.card_line_first);
		cardLineLast = findViewById(R.id.card_line_last);
		
		TPUtils.setupActivity(this);
	}

	@Override
	protected void init() {
		setFinishOnTouchOutside(false);
		
		// 设置标题
		setTitleText(R.string.choose_card);
		// 设置左上角按钮的返回事件
		setBackListener(new ChooseCardFinishListener(this));
		
		addressBookFragment = new AddressBookFragment();
		Bundle bundle = new Bundle();
		// One Bundle instance is shared by both fragments, so a change to it affects the arguments
		// of each.
		bundle.putInt("INTENT_FLAG_JUMP_TYPE", 10);
		addressBookFragment.setArguments(bundle);
		
		familyMemberFragment = new FamilyMemberFragment();
		familyMemberFragment.setArguments(bundle);
		
		// The null tag means isFragmentVisible cannot find this first fragment by tag.
		replaceFragment(addressBookFragment, null);
	}
	
	@Override
	protected void loadData() {

	}

	@Override
	protected void initEvent() {

		friendButton.setOnClickListener(cardClickListener);
		familyButton.setOnClickListener(cardClickListener);
		schoolButton.setOnClickListener(cardClickListener);
		classButton.setOnClickListener(cardClickListener);
		groupButton.setOnClickListener(cardClickListener);
		serviceNoButton.setOnClickListener(cardClickListener);
		subscribeNoButton.setOnClickListener(cardClickListener);
	}

	@Override
	public void recycleResource() {
	}

	public void replaceFragment(Fragment targetFragment, String tag){
		FragmentTransaction transaction = getFragmentManager().beginTransaction();
		// An already-added fragment is removed in the same transaction before replace, so the
		// fragment is detached and re-attached to the container.
		if(targetFragment.isAdded()){
			transaction.remove(targetFragment);
		}
		// commitAllowingStateLoss, unlike commit, does not throw when called after the activity
		// state is saved; the transaction may then be lost on restore.
		transaction.replace(R.id.choose_card_content, targetFragment, tag).commitAllowingStateLoss();
	}
	
	public boolean isFragmentVisible(String tag) {
		Fragment fragment = getFragmentManager().findFragmentByTag(tag);
		// Returns false both when no fragment has the tag and when it exists but is hidden or
		// detached.
		return fragment != null && fragment.isVisible();
	}
	
	public void showSendCardDialog(UserInfo userInfo, PublicAccountInfo publicAccountInfo) {

		// If both arguments are null the name stays empty and the dialog still shows.
		String cardName = "";
		// A user takes priority over a public account. With an empty user name it falls back to
		// the user id, e.g. id 1024 gives "1024".
		if (userInfo != null) {
			if (TextUtils.isEmpty(userInfo.getUserName())) {
				cardName += userInfo.getUserId();
			} else {
				cardName = userInfo.getUserName();
			}
		} else if(publicAccountInfo != null) {
			cardName = publicAccountInfo.getPublicName();
		}
		
		CustomAlertDialog alertDialog = new CustomAlertDialog(this, false, false);
		alertDialog.setTitle(R.string.tips);
		alertDialog.setTitleColor(Color.BLACK);
		alertDialog.setMessage(String.format(getString(R.string.send_card_confirm), cardName), 16, Color.BLACK);
		// Both objects go to the confirm listener unchanged, so it receives the same non-null one
		// used for the name.
		alertDialog.setOkButton(R.string.confirm, new ChooseCardConfirmListener(this, userInfo, publicAccountInfo));
		alertDialog.setCancelButton(R.string.cancel, null);
		alertDialog.show();
	}
}

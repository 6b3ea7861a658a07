/*
 * Profile editing screen that shows the current user's avatar, nickname, sex, birthday, signature
 * and region, and offers a way to change each. The nickname and signature rows open separate
 * screens through PersonJumper. Sex uses a popup menu, birthday and region use wheel choosers
 * inside dialogs, and the avatar goes through a pick, crop and upload chain driven by
 * onActivityResult. updateUserViews redraws every label from getUserInfo on loadData and on each
 * resume. All views, menus and dialogs are created in findViews, so it must run before init and
 * initEvent touch them.
 */
package com.caldario.tp.modules.person.ui;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.caldario.libs.imageloader.core.ImageLoaderEngine;
import com.caldario.libs.utils.DeviceInfo;
import com.caldario.libs.utils.Logger;
import com.caldario.libs.widget.CustomToast;
import com.caldario.tp.callback.CallbackDispatcher;
import com.caldario.tp.hd.R;
import com.caldario.tp.modules.person.jump.PersonJumper;
import com.caldario.tp.ui.TPBaseActivity;
import com.caldario.tp.utils.BaseJumpManager;
import com.caldario.tp.widget.TimeWheelChooser;
import com.caldario.tp.widget.WheelChooser;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.b.LoginManager;
import com.caldario.xixinbase.modules.setting.service.SettingManager;
import com.caldario.xixinbase.util.ImageOptions;
import com.caldario.xixinbase.util.IntentHelper;
import com.caldario.xixinbase.util.TimeFormatter;
import com.caldario.xixinbase.widget.CustomAlertDialog;
import com.caldario.xixinbase.widget.PopupMenuItem;
import com.caldario.xixinbase.widget.PopupMenuView;

import java.util.ArrayList;
import java.util.List;

public class EditdataActivity extends TPBaseActivity implements View.OnClickListener {
	private RelativeLayout userAlbumRow;

	private ImageView avatarView;

	private RelativeLayout usernameRow, sexRow, birthdayRow, signatureRow,
			regionRow;
	private TextView signatureText;

	String[] sexOptions;
	PopupMenuView avatarMenu, sexMenu;

	
	CustomAlertDialog birthdayDialog, regionDialog;

	WheelChooser cityChooser;

	TimeWheelChooser birthdayChooser;
	private TextView birthdayFinish;
	private TextView cityFinish;
	private TextView nicknameText;
	private TextView sexText;
	TextView birthdayText, regionText;

	
	/**
	 * While this is true, updateUserViews moves the city chooser to the stored address. Opening
	 * the region dialog clears it, so later refreshes stop overriding what the user picked.
	 */
	boolean regionPending = true;

	private TextView avatarTagText;

	private TextView nameTagText;

	/**
	 * This stays false until the region dialog has been opened once. Later openings restore the
	 * chooser's previous selection before showing it.
	 */
	private boolean regionChooserShown = false;

	/**
	 * This code is passed to PersonJumper for the nickname and signature screens. onActivityResult
	 * acts only on codes 1, 2 and 3.
	 */
	private int requestCode = 1111;
	/**
	 * Holds the avatar as read in init. updateUserViews and onAvatarChanged reload the image only
	 * when the current avatar differs from this value.
	 */
	private String lastAvatar;

	@Override
	protected void onResume() {
		super.onResume();
		updateUserViews();
	}

	@Override
	public void recycleResource() {
	}

	@Override
	protected void findViews() {
		super.findViews();

		avatarTagText = (TextView) findViewById(R.id.tvivphoottag);
		nameTagText = (TextView) findViewById(R.id.tvnametag);
		regionText = (TextView) findViewById(R.id.tvregioninfo);
		regionRow = (RelativeLayout) findViewById(R.id.Rregion);
		userAlbumRow = (RelativeLayout) findViewById(R.id.Ruseralbum);
		usernameRow = (RelativeLayout) findViewById(R.id.Rusername);
		sexRow = (RelativeLayout) findViewById(R.id.Rusersex);
		birthdayRow = (RelativeLayout) findViewById(R.id.Rbirthday);
		signatureRow = (RelativeLayout) findViewById(R.id.Rusersignatrue);
		avatarView = (ImageView) findViewById(R.id.edit_ivphoto);
		signatureText = (TextView) findViewById(R.id.edit_tvusersignatrue);
		nicknameText = (TextView) findViewById(R.id.edit_nickname);
		sexText = (TextView) findViewById(R.id.tvusersex);
		birthdayText = (TextView) findViewById(R.id.edit_tvbrithday);
		// Both string arrays are loaded before the builders below, because the builders iterate
		// over them.
		pictureSources = getResources().getStringArray(R.array.picture_source);
		sexOptions = getResources().getStringArray(R.array.sex);
		// Each builder appends to its field list and returns that same list. Calling a builder a
		// second time would duplicate every menu entry.
		avatarMenuItems = buildAvatarMenuItems();
		avatarMenu = new PopupMenuView(this, avatarMenuItems);
		avatarMenu.setBackgroundResource(this,
				R.drawable.base_right_popmenu_bg);
		avatarMenu.setFullWidthItems(true);

		regionDialog = new CustomAlertDialog(this);
		birthdayDialog = new CustomAlertDialog(this);

		View cityContainer = LayoutInflater.from(this).inflate(
				R.layout.choosecitycontainer, null);
		View timeContainer = LayoutInflater.from(this).inflate(
				R.layout.choosetimecontainer, null);
		cityChooser = (WheelChooser) cityContainer
				.findViewById(R.id.citychooser);
		birthdayChooser = (TimeWheelChooser) timeContainer
				.findViewById(R.id.timechooser);
		birthdayFinish = (TextView) timeContainer.findViewById(R.id.finish);
		cityFinish = (TextView) cityContainer.findViewById(R.id.finish);

		birthdayDialog.setCustomView(timeContainer);

		regionDialog.setCustomView(cityContainer);

		birthdayDialog.setCanceledOnTouchOutside(true);
		regionDialog.setCanceledOnTouchOutside(true);

		cityChooser.setTouchEnabled(false);
		birthdayChooser.setTouchEnabled(false);

		birthdayChooser.hideCover();
		cityChooser.hideCover();

		sexMenuItems = buildSexMenuItems();
		sexMenu = new PopupMenuView(this, sexMenuItems);
		sexMenu.setBackgroundResource(this,
				R.drawable.base_right_popmenu_bg);
		sexMenu.setOnItemClickListener(new GenderItemClickListener(this));
		avatarMenu.setOnItemClickListener(new EditdataItemClickListener(this));
		sexMenu.setFullWidthItems(true);
	}

	@Override
	protected void init() {
		lastAvatar = getUserInfo().getAvatar();
		setupTitleBar();
		cityChooser.setCallback(new CityPickerCallback(this));
		birthdayChooser.setCallback(new TimePickerCallback(this));

		// init draws the avatar once here; later refreshes redraw it only when it no longer equals
		// lastAvatar.
		ImageLoaderEngine.getInstance().displayImage(getUserInfo().getAvatar(), avatarView,
				ImageOptions.getIconOptions());

		birthdayDialog
				.setOnDismissListener(new EditdataBirthdayDismissListener(this));
		regionDialog
				.setOnDismissListener(new EditdataRegionDismissListener(this));
	}

	@Override
	protected void initEvent() {
		signatureRow.setOnClickListener(this);
		usernameRow.setOnClickListener(this);
		sexRow.setOnClickListener(this);
		birthdayRow.setOnClickListener(this);
		userAlbumRow.setOnClickListener(this);
		regionRow.setOnClickListener(this);
		birthdayFinish.setOnClickListener(new EditdataBirthdayFinishListener(this));
		cityFinish.setOnClickListener(new EditdataRegionFinishListener(this));
		avatarView.setOnClickListener(this);
	}

	@Override
	protected void loadData() {
		updateUserViews();
	}

	@Override
	protected int setView() {
		return R.layout.editdata;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.Rusersignatrue) {
			PersonJumper.openSignature(R.string.editdata, requestCode);
		} else if (v.getId() == R.id.Rusername) {
			PersonJumper.openChangeName(R.string.editdata, requestCode);
		} else if (v.getId() == R.id.Rusersex) {

			sexMenu.showAt(sexText, DeviceInfo.dpToPx(-90.0F),
					DeviceInfo.dpToPx(10.0F),
					getResources().getDimensionPixelSize(
							R.dimen.right_popmenu_width_small),
					LayoutParams.WRAP_CONTENT);
		} else if (v.getId() == R.id.Rbirthday) {
			// The dialog is shown first, and then the chooser receives the stored birthday and is
			// shown. The birthday is multiplied by 1000, the same scaling updateUserViews applies
			// before formatting, so a stored 1 becomes 1000.
			birthdayDialog.show();
			birthdayChooser.setCurUserBirthDay(getUserInfo().getBirthday()
					* 1000L);
			birthdayChooser.show();
		} else if (v.getId() == R.id.Ruseralbum) {
			// The photo-source menu opens only when storage is writable; otherwise a no_sdcard
			// toast appears.
			if (DeviceInfo.isStorageWritable()) {
				avatarMenu
						.showAt(avatarView, DeviceInfo.dpToPx(-50.0F),
								DeviceInfo.dpToPx(10.0F),
								getResources().getDimensionPixelSize(
										R.dimen.right_popmenu_width_small),
								LayoutParams.WRAP_CONTENT);
			} else {
				CustomToast.makeText(this, R.string.no_sdcard, Toast.LENGTH_SHORT)
						.show();
			}
		}

		else if (v.getId() == R.id.Rregion) {
			regionDialog.show();
			// Clearing regionPending here stops the next updateUserViews from resetting the
			// chooser to the stored address.
			regionPending = false;

			// On the first opening there is no earlier selection to restore, so restoreSelection
			// is skipped.
			if (regionChooserShown) {
				cityChooser.restoreSelection();
			}
			cityChooser.show();
			regionChooserShown = true;
		} else if (v.getId() == R.id.edit_ivphoto) {
			BaseJumpManager.jumpToPictureView(this, R.string.editdata,
					getUserInfo().getAvatar());
		}
	}

	List<PopupMenuItem> avatarMenuItems = new ArrayList<>();

	List<PopupMenuItem> sexMenuItems = new ArrayList<>();
	private PopupMenuItem tempItem;
	private String[] pictureSources;

	private List<PopupMenuItem> buildAvatarMenuItems() {
		for (int i = 0; i < pictureSources.length; i++) {
			// tempItem is a shared field overwritten on each pass, but every list entry still gets
			// its own new PopupMenuItem.
			tempItem = new PopupMenuItem();
			tempItem.setTitle(pictureSources[i]);
			avatarMenuItems.add(tempItem);
		}
		return avatarMenuItems;
	}

	private List<PopupMenuItem> buildSexMenuItems() {
		for (int i = 0; i < sexOptions.length; i++) {
			tempItem = new PopupMenuItem();
			tempItem.setTitle(sexOptions[i]);
			sexMenuItems.add(tempItem);
		}
		return sexMenuItems;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Results other than RESULT_OK, such as a cancelled pick or crop, are ignored, and the log
		// line is skipped too.
		if (resultCode == Activity.RESULT_OK) {
			// Codes 2 and 1 each carry a source image path under their own extra key, and both
			// lead to startCrop. Only the code 1 path is checked for null.
			if (requestCode == 2) {
				String filePath = data
						.getStringExtra("INTENT_SELETER_IMAGE_PATH");
				startCrop(filePath);
			}

			else if (requestCode == 1) {
				String path = data.getStringExtra("PAHT_FLAG_PATH");
				if (path != null) {
					startCrop(path);
				}
			} else if (requestCode == 3) {
				// Code 3 is the crop result that startCrop asked for, so its image path goes
				// straight to upload.
				String cropPath = data
						.getStringExtra("cropedImagePath");
				uploadAvatar(cropPath);
			}
			Logger.d("result", "requestCode:" + requestCode + "  resultCode:"
					+ resultCode);
		}
	}

	private void uploadAvatar(String cropPath) {
		showProgressBarInTitle();
		// The upload is keyed by the current user id; progress is shown first, and
		// AvatarUploadCallback receives the outcome.
		SettingManager.getInstance().uploadAvatar(cropPath,
				getUserInfo().getUserId(), new AvatarUploadCallback(this));
	}

	final void refreshAccount() {
		LoginManager.getInstance().saveUserInfo(getTPApplication(),
				new EditdataUpdateCallback(this));
	}

	private void updateUserViews() {
		UserInfo userInfo = getUserInfo();
		// The user info read here is also stored on the application object, so each refresh pushes
		// it there.
		getTPApplication().setUserInfo(userInfo);
		String imageName = userInfo.getAvatar();
		String nickName = userInfo.getRealName();

		// This skips a redundant load when the avatar still equals the one captured in init.
		// imageName must not be null, or equals throws.
		if (!imageName.equals(lastAvatar)) {
			ImageLoaderEngine.getInstance().displayImage(imageName, avatarView,
					ImageOptions.getIconOptions());
		}

		nicknameText.setText(nickName);

		birthdayText.setText(TimeFormatter.formatDate(userInfo.getBirthday()
				* 1000L));

		// Sex codes map 0 to women and 1 to man; any other value shows edit_other.
		if (userInfo.getSex() == 0) {
			sexText.setText(getString(R.string.women));
		} else if (userInfo.getSex() == 1) {
			sexText.setText(getString(R.string.man));
		} else {
			sexText.setText(getString(R.string.edit_other));
		}

		// Only an exactly empty introduction shows not_filled.
		if ("".equals(userInfo.getMyselfIntroduce())) {

			signatureText.setText(getString(R.string.not_filled));
		} else {
			signatureText.setText("" + userInfo.getMyselfIntroduce());
		}

		if (regionPending) {
			cityChooser.selectByZone(userInfo.getNowAddress());
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	public void startCrop(String filePath) {
		// Requests a 300 by 300 crop with request code 3, which closes the chain that
		// onActivityResult handles.
		IntentHelper.cropImageWithSize(this, R.string.editdata, filePath,
				3, 300, 300);
	}

	final void saveUserInfo(String nickName, String address, String birthday,
			String nowAddress, String sex, String myselfIntroduce) {
		showProgressBarInTitle();
		// All six strings go unchanged to updateUserInfo, and the outcome is reported to
		// EditdataRequestCallback.
		SettingManager.getInstance().updateUserInfo(nickName, address,
				birthday, nowAddress, sex, myselfIntroduce,
				new EditdataRequestCallback(this));

	}

	private void setupTitleBar() {
		setBackTextForHd(R.string.usercenter);
		setTitleText(R.string.editdata);
		setBackListener(new EditdataMainCallback(this));
	}

	@Override
	protected void preCreate() {
		super.preCreate();
		setShowtitleBar(true);
	}

	/**
	 * Redraws every label, then broadcasts the new avatar through CallbackDispatcher and reloads
	 * avatarView if it differs from lastAvatar. lastAvatar is not updated here, so every call
	 * compares against the value read in init.
	 */
	final void onAvatarChanged() {
		updateUserViews();
		if (!getUserInfo().getAvatar().equals(lastAvatar)) {
			CallbackDispatcher.getInstance().notifyAvatarChanged(
					getUserInfo().getAvatar());
			ImageLoaderEngine.getInstance().displayImage(getUserInfo().getAvatar(),
					avatarView, ImageOptions.getIconOptions());
		}
	}

}

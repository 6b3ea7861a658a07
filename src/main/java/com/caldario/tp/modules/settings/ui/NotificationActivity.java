/*
 * Shows five on/off switches whose state is kept in AppStorage boolean preferences. init reads
 * each preference and picks the switchon or switchoff image. onClick reads the same preference
 * with the same default, stores the opposite value and swaps the image, so the stored value and
 * the picture stay in step. Four switches default to on and the proxy switch defaults to off. The
 * proxy row writes through TPApplication, and the groupInfoSwitch row also posts or cancels a
 * system notification.
 */
package com.caldario.tp.modules.settings.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.caldario.libs.utils.AppStorage;
import com.caldario.tp.application.TPApplication;
import com.caldario.tp.hd.R;
import com.caldario.tp.ui.MainActivity;
import com.caldario.tp.utils.SystemNotificationHelper;
import com.caldario.xixinbase.util.AppHelper;
import com.caldario.xixinbase.util.ImageOptions;

public class NotificationActivity extends SetBaseActivity implements View.OnClickListener{

	/**
	 * The rows receive the clicks and the ImageViews only show state. Rows and images pair by
	 * preference key, not by name: notificationAcceptLayout drives acceptNotificationSwitch
	 * through groupSettingKey, and groupInfoLayout drives groupInfoSwitch through
	 * notifySettingKey.
	 */
	private RelativeLayout notificationAcceptLayout;
	private RelativeLayout newNotificationLayout;
	private RelativeLayout shakeLayout;
	private RelativeLayout groupInfoLayout;
	private RelativeLayout proxyLayout;
	private ImageView newNotificationSwitch;
	private ImageView acceptNotificationSwitch;
	private ImageView shakeSwitch;
	private ImageView groupInfoSwitch;
	private ImageView proxySwitch;
	
	@Override
	protected void findViews() {
		super.findViews();
		acceptNotificationSwitch = (ImageView) findViewById(R.id.imagesw1);
		newNotificationSwitch = (ImageView) findViewById(R.id.imagesw2);
		shakeSwitch = (ImageView) findViewById(R.id.imagesw3);
		groupInfoLayout = (RelativeLayout) findViewById(R.id.accpetgroupinfo);
		notificationAcceptLayout = (RelativeLayout) findViewById(R.id.aceptnotification);
		newNotificationLayout = (RelativeLayout) findViewById(R.id.newnotification);
		proxyLayout = (RelativeLayout) findViewById(R.id.proxylayout);
		shakeLayout = (RelativeLayout) findViewById(R.id.shake);
		groupInfoSwitch = (ImageView) findViewById(R.id.imagesw4);
		proxySwitch = (ImageView) findViewById(R.id.imagesw5);
	}

	@Override
	protected void init() {
		setupTitleBar();
		
		// These defaults must match the ones in onClick. Otherwise a key that was never written
		// would be shown in one state and toggled from the other.
		boolean shakeState = AppStorage.getBooleanPref(ImageOptions.verbSettingKey(), true);
		if(shakeState){
			shakeSwitch.setImageResource(R.drawable.switchon);
		}else{
			shakeSwitch.setImageResource(R.drawable.switchoff);
		}
		boolean voiceState = AppStorage.getBooleanPref(ImageOptions
				.voiceSettingKey(), true);
		if(voiceState){
			newNotificationSwitch.setImageResource(R.drawable.switchon);
		}else{
			newNotificationSwitch.setImageResource(R.drawable.switchoff);
		}
		
		boolean groupState = AppStorage.getBooleanPref(ImageOptions.groupSettingKey(), true);
		if(groupState){
			acceptNotificationSwitch.setImageResource(R.drawable.switchon);
		}else{
			acceptNotificationSwitch.setImageResource(R.drawable.switchoff);
		}
		boolean notifyState = AppStorage.getBooleanPref(ImageOptions.notifySettingKey(), true);
		if(notifyState){
			groupInfoSwitch.setImageResource(R.drawable.switchon);
		}else{
			groupInfoSwitch.setImageResource(R.drawable.switchoff);
		}
		// This is the only preference that defaults to false, and its test is negated, so a
		// missing key shows switchoff.
		boolean proxyState = AppStorage.getBooleanPref(ImageOptions.proxySettingKey(), false);
		if(!proxyState){
			proxySwitch.setImageResource(R.drawable.switchoff);
		}else{
			proxySwitch.setImageResource(R.drawable.switchon);
		}
	}

	@Override
	protected void initEvent() {
		// A touch outside the window does not finish this activity, so tapping outside a
		// dialog-styled window leaves it open.
		setFinishOnTouchOutside(false);
		notificationAcceptLayout.setOnClickListener(this);
		newNotificationLayout.setOnClickListener(this);
		shakeLayout.setOnClickListener(this);
		groupInfoLayout.setOnClickListener(this);
		proxyLayout.setOnClickListener(this);
	}

	/**
	 * There is nothing to fetch, because every switch state comes from local preferences read in
	 * init.
	 */
	@Override
	protected void loadData() {
		
	}

	@Override
	protected int setView() {
		return R.layout.notification;
	}

	@Override
	public void onClick(View v) {
		if(v.getId() == R.id.aceptnotification){
			// The first three branches share one pattern: read with the init default, store the
			// negation, then show the matching image. For example, a fresh install reads true,
			// stores false and shows switchoff.
			boolean groupState = AppStorage.getBooleanPref(ImageOptions.groupSettingKey(), true);
			if(groupState){
				AppStorage.putBooleanPref(ImageOptions.groupSettingKey(), false);
				acceptNotificationSwitch.setImageResource(R.drawable.switchoff);
			}else{
				AppStorage.putBooleanPref(ImageOptions.groupSettingKey(), true);
				acceptNotificationSwitch.setImageResource(R.drawable.switchon);
			}
		}else if(v.getId() == R.id.newnotification){
			boolean voiceState = AppStorage.getBooleanPref(ImageOptions.voiceSettingKey(), true);
			if(voiceState){
				AppStorage.putBooleanPref(ImageOptions.voiceSettingKey(), false);
				newNotificationSwitch.setImageResource(R.drawable.switchoff);
			}else{
				AppStorage.putBooleanPref(ImageOptions.voiceSettingKey(), true);
				newNotificationSwitch.setImageResource(R.drawable.switchon);
			}
		}else if(v.getId() == R.id.shake){
			boolean shakeState = AppStorage.getBooleanPref(ImageOptions.verbSettingKey(), true);
			if(shakeState){
				AppStorage.putBooleanPref(ImageOptions.verbSettingKey(), false);
				shakeSwitch.setImageResource(R.drawable.switchoff);
			}else{
				AppStorage.putBooleanPref(ImageOptions.verbSettingKey(), true);
				shakeSwitch.setImageResource(R.drawable.switchon);
			}
		}else if(v.getId() == R.id.back_fragment){
			finish();
		}else if(v.getId() == R.id.accpetgroupinfo){
			// Turning the switch off cancels the notification tagged flag_ongoing_event and then
			// stores false. Turning it on stores true, then posts a notification with the app name
			// and the online text that opens MainActivity.
			boolean notifyState = AppStorage.getBooleanPref(ImageOptions.notifySettingKey(), true);
			Intent intent = new Intent(this, MainActivity.class);
			if(notifyState){
				AppHelper.cancelNotification(this, "flag_ongoing_event");
				AppStorage.putBooleanPref(ImageOptions.notifySettingKey(), false);
				groupInfoSwitch.setImageResource(R.drawable.switchoff);
			}else{
				AppStorage.putBooleanPref(ImageOptions.notifySettingKey(), true);
				SystemNotificationHelper.showNotification(this, R.drawable.notify, 
						"", System.currentTimeMillis(), 
						getString(R.string.app_name), getString(R.string.online),  intent,
						1, 1);
				groupInfoSwitch.setImageResource(R.drawable.switchon);
			}
		}else if(v.getId() == R.id.proxylayout){
			// This reads with the same false default as init. Unlike the other rows, nothing in
			// this class writes this key to AppStorage.
			boolean proxyState = AppStorage.getBooleanPref(ImageOptions.proxySettingKey(), false);
			// The application saves the choice and applies it to the socket.
			if(proxyState){ 
				TPApplication.instance.updateProxySetting(false);
				proxySwitch.setImageResource(R.drawable.switchoff);
			}else{
				TPApplication.instance.updateProxySetting(true);
				proxySwitch.setImageResource(R.drawable.switchon);
			}
		}
	}
	private void setupTitleBar() {
		// GO_BACK_ID is optional; 0 is passed on when the intent carries none.
		int resId = getIntent().getIntExtra("GO_BACK_ID", 0);
		setBackTextForHd(resId);
		setTitleText(R.string.notification);
	}
	@Override
	protected void preCreate() {
		// super.preCreate runs first, so the SetBaseActivity setup happens before the title bar is
		// switched on.
		super.preCreate();
		setShowtitleBar(true);
	}
}

/*
 * Runs the login screen, which has two modes chosen once from the saved auto-login flag: a welcome
 * layout that logs in from a stored user and token on a worker thread, or a form where an account
 * and password are typed or picked from saved accounts. On the form, attemptLogin validates the
 * input, checks the network, starts the cloud animations and hands the credentials to LoginHelper.
 * onLoginFailed puts the form back, and onLoginFinished saves the account, password and auto-login
 * preferences and opens the main screen. The loggingIn flag is shared by these steps, and the
 * saved preferences feed the next launch's choice of mode.
 */
package com.caldario.tp.ui;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import com.caldario.libs.utils.AppStorage;
import com.caldario.libs.utils.AsyncHttpRequest;
import com.caldario.libs.utils.DeviceInfo;
import com.caldario.libs.utils.Logger;
import com.caldario.libs.utils.NetworkUtils;
import com.caldario.libs.widget.MarqueeTextView;
import com.caldario.msgcloud.login.bean.MCToken;
import com.caldario.tp.hd.R;
import com.caldario.tp.utils.BaseJumpManager;
import com.caldario.tp.utils.HdStorage;
import com.caldario.tp.utils.LogoutManager;
import com.caldario.xixinbase.bean.LoginAccount;
import com.caldario.xixinbase.bean.RegistUser;
import com.caldario.xixinbase.bean.SchoolDetail;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.dao.LoginAccountDao;
import com.caldario.xixinbase.b.LoginHelper;
import com.caldario.xixinbase.modules.relation.sync.RelationManager;
import com.caldario.xixinbase.modules.relation.sync.TypeTracker;
import com.caldario.xixinbase.util.PreferenceUtil;
import com.caldario.xixinbase.widget.CustomAlertDialog;
import com.caldario.xixinbase.widget.HorizontalAnim;
import com.caldario.xixinbase.widget.ImageViewCareIME;
import com.caldario.xixinbase.widget.SlideDirection;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Acts as its own listener for the two checkboxes and the password field's IME action. Other
 * events go to small helper classes that each take this activity and call back into its
 * package-private methods.
 */
public class LoginActivity extends TPBaseActivity implements
		CompoundButton.OnCheckedChangeListener, TextView.OnEditorActionListener {

	View animView;
	private HorizontalAnim bottomAnim;
	private HorizontalAnim cloudAnim;
	private HorizontalAnim birdAnim;
	EditText accountInput, passwordInput;
	CheckBox recordPasswordBox, autoLoginBox;
	PopupWindow accountPopup;
	private LoginActivityClickListener clickListener;
	/**
	 * logOut comes from the launching intent. Together with fromLogout, it suppresses auto-login
	 * for this launch.
	 */
	boolean fromLogout, logOut;
	List<LoginAccount> accountList;
	private AccountListAdapter accountAdapter;
	private TypeTracker relationManager;
	private boolean isAutoLogin;
	/**
	 * loggingIn is true from the start of a submitted login until it fails or the screen leaves.
	 * It blocks a second submission and tells onResume whether to keep the animations running.
	 */
	boolean destroyed, loggingIn;
	boolean hasPendingResult;
	boolean clearDataOnRemove;
	private boolean hasNewIntent = false;
	FrameLayout rootContainer;
	private ImageView welcomeImage;
	/**
	 * These are request codes for the register and guide screens. They are told apart in
	 * onActivityResult.
	 */
	private static final int FLAG_REQUEST_CODE_REGIST = 0x1;
	private static final int REQUEST_CODE_GUIDE = 0x2;
	private boolean loginExpired;
	private MarqueeTextView loginErrorText, loginMsgText, loginExpireText;
	private LinearLayout buttonContainer, progressContainer;
	private ImageView loadingImage;
	AnimationDrawable loadingAnimation;
	ImageView deleteAccountButton, deletePasswordButton, moreAccountButton;
	private View loginAccountLayout;
	private Uri launchData;
	private Intent launchIntent;
	private ImageViewCareIME careImeView;
	ScrollView scrollContainer;
	private SchoolDetail schoolDetail;
	/**
	 * animStarted makes startAnimations run only once until stopAnimations clears it. saveOnExit
	 * records whether onLoginFinished saved the preferences.
	 */
	private boolean saveOnExit, animStarted = false;
	ViewGroup layer;
	Handler handler = new Handler();

	@Override
	public void preCreate() {
		// isAutoLogin is decided here, before any view exists. It selects the layout in setView
		// and the branch taken in findViews, initEvent, init and loadData. In auto-login mode the
		// form widgets are never looked up, so they stay null.
		isForbiddenTitleBar = true;
		Intent intent = getIntent();
		if (null != intent) {
			loginExpired = intent.getBooleanExtra("LOGIN_EXPIRE", false);
			logOut = intent.getBooleanExtra("LOG_OUT", false);
		}
		// A launch flagged as a logout always shows the form, even when AUTO_LOGIN is saved as
		// true.
		if (!fromLogout && !logOut) {
			isAutoLogin = AppStorage.getBooleanPref("AUTO_LOGIN", false);
		}
	}

	@Override
	protected int setView() {
		return isAutoLogin ? R.layout.welcome : R.layout.login;
	}

	@Override
	protected void onResume() {
		// In welcome mode, each resume posts the delayed runnable again. With a login in progress,
		// the animation stays visible. Otherwise it is hidden and stopped.
		if (isAutoLogin) {
			jumpAfterDelay();
		} else if (loggingIn) {
			animView.setVisibility(View.VISIBLE);
			startAnimations();
			Logger.info("anim", "! mLogin.getVisibility() == View.VISIBLE");
		} else {
			animView.setVisibility(View.GONE);
			stopAnimations();
			Logger.info("anim", "mLogin == null");
		}
		super.onResume();
	}

	private void jumpAfterDelay() {

		// A fresh Handler on the calling thread runs the runnable about one second later. This
		// keeps the welcome image on screen for at least that long.
		new Handler().postDelayed(new ShowLoginViewRunnable(LoginActivity.this), 1000);
	}

	@Override
	protected void findViews() {
		relationManager = RelationManager.getInstance().newSyncTask();
		PreferenceUtil.putBooleanPref("HAS_P1P_RECYCLED", false);
		PreferenceUtil.putBooleanPref("HAS_CHOOSE_TEA_RECYCLED", false);
		launchIntent = getIntent();
		if (launchIntent != null) {
			launchData = launchIntent.getData();
			Logger.info("ssss", "intent.getData()= " + launchData);
		}
		if (!isAutoLogin) {
			loginAccountLayout = findViewById(R.id.login_account_layout);
			accountInput = (EditText) findViewById(R.id.account);
			passwordInput = (EditText) findViewById(R.id.password);
			recordPasswordBox = (CheckBox) findViewById(R.id.recordPassword);
			autoLoginBox = (CheckBox) findViewById(R.id.autoLogin);
			loginButton = (Button) findViewById(R.id.login);
			registerLink = (TextView) findViewById(R.id.reg);
			registerLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
			loginExpireText = (MarqueeTextView) findViewById(R.id.loginExpire);
			loginErrorText = (MarqueeTextView) findViewById(R.id.loginError);
			loginMsgText = (MarqueeTextView) findViewById(R.id.loginMsg);
			buttonContainer = (LinearLayout) findViewById(R.id.loginButtonContainer);
			progressContainer = (LinearLayout) findViewById(R.id.loginProgress);
			loadingImage = (ImageView) findViewById(R.id.loginLoading);
			layer = (ViewGroup) findViewById(R.id.layer);
			moreAccountButton = (ImageView) findViewById(R.id.login_more_account_iv);
			careImeView = (ImageViewCareIME) findViewById(R.id.login_ivcime);
			deleteAccountButton = (ImageView) findViewById(R.id.delete_acc);
			deletePasswordButton = (ImageView) findViewById(R.id.delete_pwd);
			rootContainer = (FrameLayout) findViewById(R.id.login_root_contaniner);
			scrollContainer = (ScrollView) findViewById(R.id.container);
			// The bottom block is lifted by a tenth of the screen height. For example, a height of
			// 1920 px gives a bottom margin of 192 px.
			int h = DeviceInfo.getScreenHeight();
			View ll_bottom = findViewById(R.id.ll_layout);
			FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) ll_bottom
					.getLayoutParams();
			lp.bottomMargin = h / 10;
			ll_bottom.setLayoutParams(lp);
			// App state 1 shows the title and the two bottom images. Each view is null-checked, so
			// a layout that lacks one of them still works.
			if (getTPApplication().getAppState() == 1) {
				TextView tv_title = (TextView) findViewById(R.id.login_title);
				ImageView iv_left = (ImageView) findViewById(R.id.bottom_left);
				ImageView iv_right = (ImageView) findViewById(R.id.bottom_right);
				View relative_bottom = findViewById(R.id.relative_bottom);
				if (null != tv_title) {
					tv_title.setText(R.string.app_title);
					tv_title.setVisibility(View.VISIBLE);
				}
				if (null != relative_bottom) {
					relative_bottom.setVisibility(View.VISIBLE);
				}
				if (null != iv_left) {
					iv_left.setImageResource(R.drawable.img_pxt_left);
					iv_left.setVisibility(View.VISIBLE);
				}
				if (null != iv_right) {
					iv_right.setImageResource(R.drawable.img_pxt_right);
					iv_right.setVisibility(View.VISIBLE);
				}
			}
		} else {
			welcomeImage = (ImageView) findViewById(R.id.welcome_iv);
		}
	}

	@Override
	protected void initEvent() {
		clickListener = new LoginActivityClickListener(this);
		if (!isAutoLogin) {
			accountInput.setOnClickListener(clickListener);
			passwordInput.setOnClickListener(clickListener);
			loginButton.setOnClickListener(clickListener);
			registerLink.setOnClickListener(clickListener);
			recordPasswordBox.setOnCheckedChangeListener(this);
			autoLoginBox.setOnCheckedChangeListener(this);
			passwordInput.setOnEditorActionListener(this);
			scrollContainer.setOnClickListener(clickListener);
			// Touches on the scroll area go to a listener that takes this activity and is named
			// for hiding the soft keyboard. Clicks go to the shared click listener.
			scrollContainer.setOnTouchListener(new HideSoftInputTouchListener(this));
			accountInput.addTextChangedListener(new AccountTextWatcher(this));
			passwordInput.addTextChangedListener(new PasswordTextWatcher(this));
			accountInput
					.setOnFocusChangeListener(new AccountFocusListener(this));
			passwordInput
					.setOnFocusChangeListener(new PasswordFocusListener(this));
			deleteAccountButton.setOnClickListener(clickListener);
			deletePasswordButton.setOnClickListener(clickListener);
			moreAccountButton.setOnClickListener(clickListener);
			// The loading image's drawable must be an AnimationDrawable, or this cast throws.
			// Later start and stop calls check it for null.
			loadingAnimation = (AnimationDrawable) loadingImage.getDrawable();
		}
		// rootContainer exists only in the login layout. The layout listener is registered only
		// there, and onDestroy removes it under the same null check.
		if (null != rootContainer) {
			rootContainer
					.getViewTreeObserver()
					.addOnGlobalLayoutListener(layoutListener);
		}
	}

	/**
	 * The listener is created with the activity's fields. onDestroy unregisters it and then drops
	 * the reference.
	 */
	private ViewTreeObserver.OnGlobalLayoutListener layoutListener = new LoginKeyboardLayoutListener(LoginActivity.this);

	@Override
	protected void init() {
		hideTitleBar();
		animView = findViewById(R.id.view_anim);
		if (!isAutoLogin) {
			// The saved-account list is built first, because it may also fill the account field.
			// The stored USER_ACCOUNT below then sets that field again.
			setupAccountList();
			accountInput.requestFocus();
			if (loginExpired) {
				loginExpireText.setText(R.string.login_expire);
			}
			String acc = AppStorage.getStringPref("USER_ACCOUNT");
			String pwd = AppStorage.getStringPref("USER_PASSWORD");
			// The account is set before the password on purpose. An account change made while the
			// field is empty or unfocused clears the password in onAccountTextChanged.
			accountInput.setText(acc);
			boolean flag = accountInput.getText() == null
					|| accountInput.getText().toString().trim().length() == 0;
			if (!flag) {
				passwordInput.requestFocus();
			}
			// A stored non-empty password means it was remembered, so the remember box is ticked
			// and focus moves to the password field.
			if (null != pwd) {
				passwordInput.setText(pwd);
				flag = "".equals(pwd);
				if (!flag) {
					passwordInput.requestFocus();
					recordPasswordBox.setChecked(true);
				}
			}
			if (AppStorage.getBooleanPref("AUTO_LOGIN", false)) {
				autoLoginBox.setChecked(true);
			}
		} else {
			// In welcome mode, the relation refresh runs on another thread with a delay of 10. No
			// form is prepared.
			executeOtherThread(new RelationRefreshRunnable(LoginActivity.this), 10);
		}
		loadSchool();
	}

	protected boolean shouldShowGuide() {
		return true;
	}

	@Override
	protected void loadData() {
		Logger.debug("LoginActivity", "getSystemVersionCode=" + HdStorage.getVersionCode(LoginActivity.this));
		Logger.debug("LoginActivity", "TPSystem.getSharedInt VERSION_CODE=" + HdStorage.getIntPref("VERSION_CODE", -1));

		// The guide shows whenever the installed version code is higher than the stored one. The
		// default of -1 makes a fresh install show it. After the guide returns OK,
		// onActivityResult stores the current code and calls loadData again, which then skips the
		// guide.
		if (HdStorage.getVersionCode(LoginActivity.this) > HdStorage
				.getIntPref("VERSION_CODE", -1)
				&& shouldShowGuide()) {
			BaseJumpManager.jumpToGuide(LoginActivity.this, REQUEST_CODE_GUIDE);
		} else {
			Logger.debug("LoginActivity", "loadData isAutoLogin=" + isAutoLogin);
			if (isAutoLogin) {
				// Both exception types lead to the same recovery. AUTO_LOGIN is switched off so
				// the next launch shows the form, the form is opened, and this welcome screen
				// closes.
				try {
					UserInfo userInfo = (UserInfo) AppStorage
							.loadObject("USER_INFO");
					Logger.debug("LoginActivity", "userInfo=" + userInfo);
					MCToken tokenInfo = LoginHelper.loadSavedToken();
					Logger.debug("LoginActivity", "tokenInfo=" + tokenInfo);
					loginWithSavedToken(userInfo, tokenInfo);
				} catch (IOException e) {
					e.printStackTrace();
					AppStorage.putBooleanPref("AUTO_LOGIN", false);
					BaseJumpManager.jumpToLogin(LoginActivity.this);
					finish();
				} catch (ClassNotFoundException e) {
					e.printStackTrace();
					AppStorage.putBooleanPref("AUTO_LOGIN", false);
					BaseJumpManager.jumpToLogin(LoginActivity.this);
					finish();
				}
			}
		}
	}

	private void loginWithSavedToken(final UserInfo userInfo, final MCToken mcToken) {
		executeOtherThread(new SavedLoginRunnable(LoginActivity.this, userInfo, mcToken), 10);
	}

	/**
	 * An empty or unfocused account field hides its delete button and empties the password, so a
	 * password never stays paired with a different account.
	 */
	void onAccountTextChanged(Editable s) {
		if (s.length() > 0 && accountInput.hasFocus()) {
			deleteAccountButton.setVisibility(View.VISIBLE);
		} else {
			deleteAccountButton.setVisibility(View.GONE);
			passwordInput.setText("");
		}
		// If a failed attempt left the button showing the reload text, any edit turns it back into
		// a normal login button.
		if (getString(R.string.reload).equals(loginButton.getText())) {
			loginButton.setText(R.string.login);
			loginButton.setOnClickListener(LoginActivity.this.clickListener);
		}
	}

	protected void onPasswordTextChanged(Editable s) {
		if (s.length() > 0 && passwordInput.hasFocus()) {
			deletePasswordButton.setVisibility(View.VISIBLE);
		} else {
			deletePasswordButton.setVisibility(View.GONE);
		}
		if (getString(R.string.reload).equals(loginButton.getText())) {
			loginButton.setText(R.string.login);
			loginButton.setOnClickListener(LoginActivity.this.clickListener);
		}
	}

	/**
	 * This treats both a null text and an empty string as unfilled and shows the error on that
	 * field. Whitespace-only input counts as filled.
	 */
	private boolean isInputFilled(EditText inputEditText, int resId) {
		boolean filled = true;
		if ((inputEditText.getText() == null)
				|| ("".equals(inputEditText.getText().toString()))) {
			filled = false;
			showErrorById(inputEditText, resId);
		}
		return filled;
	}

	private boolean isValidAccount(EditText inputEditText, int resId) {
		// Letters (3-20), Chinese characters (2-10) or a numeric id of 5-16 digits
		Pattern pattern = Pattern
				.compile("^[A-Za-z]{3,20}$|^[\u4e00-\u9fa5]{2,10}$|^[1-9][0-9]{4,15}$");
		// find() on an anchored alternation tests the whole trimmed text. For example, "abc" and
		// "12345" pass, while "ab" and "01234" fail, because a numeric id may not start with 0.
		Matcher matcher = pattern.matcher(inputEditText.getText().toString().trim());
		boolean flag = matcher.find();
		if (!flag) {
			showErrorById(inputEditText, resId);
		}
		return flag;
	}

	private void showErrorById(EditText inputEditText, int resId) {
		showInputError(inputEditText, getString(resId));
	}

	/**
	 * A null errorText clears the field's error and icon. The same call also hides the
	 * click-blocking layer and the progress message, so it both reports an error and resets those
	 * views.
	 */
	private void showInputError(EditText inputEditText, String errorText) {
		inputEditText.requestFocus();
		SpannableStringBuilder ssb = null;
		Drawable icon = null;
		if (errorText != null) {
			ForegroundColorSpan fgcspan = new ForegroundColorSpan(Color.RED);
			ssb = new SpannableStringBuilder(errorText);
			ssb.setSpan(fgcspan, 0, errorText.length(), 0);
			// The red exclamation icon is sized to 10 dp square. Without explicit bounds, setError
			// would not place the drawable.
			icon = getResources().getDrawable(R.drawable.exclamation_mark_normal);
			icon.setBounds(new Rect(0, 0, DeviceInfo.dpToPx(10.0F), DeviceInfo
					.dpToPx(10.0F)));
		}
		inputEditText.setError(ssb, icon);
		layer.setVisibility(View.GONE);
		layer.setOnClickListener(null);
		loginMsgText.setVisibility(View.GONE);
		loginErrorText.setText(errorText);
	}

	protected void goToRegister() {
		// Any shown field errors are cleared before leaving, so they are gone when the register
		// screen returns here.
		clearInputs();
		BaseJumpManager.jumpToRegister(LoginActivity.this,
				FLAG_REQUEST_CODE_REGIST, R.id.reg);
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Stopping the animations here and hiding them ensures that a screen brought back without
		// a login in progress does not show them running.
		stopAnimations();
		animView.setVisibility(View.GONE);
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	private Button loginButton;
	TextView registerLink;

	final void attemptLogin() {
		Logger.debug("LoginActivity", "login start");
		// A second submission while one is in flight returns at once. The flag is set before
		// validation and cleared again on every path that does not send a request.
		if (loggingIn) {
			return;
		}
		loginMsgText.setVisibility(View.VISIBLE);
		// Ticking auto-login also ticks the remember box through onCheckedChanged. Each submitted
		// login therefore saves the password and enables auto-login, unless the boxes are changed
		// before success.
		autoLoginBox.setChecked(true);
		hideSoftInput(passwordInput);
		layer.setVisibility(View.VISIBLE);
		layer.setOnClickListener(clickListener);
		loggingIn = true;
		// Despite its name, wrongFormat is true only when all three checks pass. Because of
		// short-circuiting, only the first failing check shows its error.
		boolean wrongFormat = isInputFilled(accountInput, R.string.account_null)
				&& isValidAccount(accountInput, R.string.account_format_wrong)
				&& isInputFilled(passwordInput, R.string.password_null);
		if (wrongFormat) {
			passwordInput.setEnabled(false);
			accountInput.setEnabled(false);
			// Without a network, the fields are re-enabled through onLoginFailed and no request is
			// made.
			if (!NetworkUtils.isNetworkAvailable()) {
				onLoginFailed(getString(R.string.connect_disable));
				loggingIn = false;
				return;
			}
			startAnimations();
			animView.setVisibility(View.VISIBLE);
			registerLink.setVisibility(View.GONE);
			buttonContainer.setVisibility(View.GONE);
			loginErrorText.setVisibility(View.GONE);
			registerLink.setVisibility(View.GONE);
			if (loadingAnimation != null) {
				loadingAnimation.start();
			}
			requestLogin(accountInput.getText().toString().trim(), passwordInput
					.getText().toString());

		} else {
			loggingIn = false;
		}
		Logger.debug("LoginActivity", "login end");
	}

	/**
	 * This undoes everything attemptLogin changed: it re-enables and refocuses the fields, hides
	 * the animation, shows the buttons and the error text, and removes the click-blocking layer.
	 */
	void onLoginFailed(String errorMsg) {
		passwordInput.setEnabled(true);
		accountInput.setEnabled(true);
		passwordInput.requestFocus();
		stopAnimations();
		animView.setVisibility(View.INVISIBLE);
		buttonContainer.setVisibility(View.VISIBLE);
		loginErrorText.setVisibility(View.VISIBLE);
		loginErrorText.setText(errorMsg);
		registerLink.setVisibility(View.VISIBLE);
		loginMsgText.setVisibility(View.GONE);
		loggingIn = false;
		layer.setVisibility(View.GONE);
		layer.setOnClickListener(null);
	}

	void saveAccount(UserInfo userInfo, String password) {
		LoginAccount account = new LoginAccount();
		// The account is saved under the numeric user id from the server, not the text that was
		// typed.
		account.setAccount(userInfo.getUserId() + "");
		account.setPwd(password);
		account.setHeader(userInfo.getAvatar());
		LoginAccountDao.save(account);
	}

	private void requestLogin(String username, String password) {
		// The password is handed to the callback so it is still available when the result arrives.
		// The status text changes to "logging in" only after the request has been started.
		LoginHelper.startLogin(username, password, 100021, new LoginTokenCallback(this, password), 
				getTPApplication(), "YOUR_CLIENT_SECRET", 4);
		loginErrorText.setText(R.string.logining);
	}

	protected boolean shouldJumpOnLogin() {
		return true;
	}

	protected boolean onLoginFinished(boolean fromHandler) {
		loadSchool();
		// fromHandler decides whether the form's preferences are saved. The school is reloaded
		// first, for the user now logged in.
		saveOnExit = fromHandler;
		if (loadingAnimation != null) {
			loadingAnimation.stop();
		}
		if (saveOnExit) {
			saveLoginPrefs();
		}
		if (shouldJumpOnLogin()) {
			// launchData from the launching intent is passed on, so a Uri that opened this screen
			// reaches the main screen. Subclasses can override shouldJumpOnLogin to stay here.
			BaseJumpManager.jumpToMainWithUri(LoginActivity.this, launchData);
			finish();
		}
		return true;
	}

	/**
	 * A null USER_PASSWORD means the password is not remembered, and init then leaves the password
	 * field untouched. AUTO_LOGIN, written here, is what preCreate reads on the next launch.
	 */
	private void saveLoginPrefs() {
		AppStorage.putStringPref("USER_ACCOUNT", accountInput.getText()
				.toString());
		if (recordPasswordBox.isChecked()) {
			AppStorage.putStringPref("USER_PASSWORD", passwordInput.getText()
					.toString());
		} else {
			AppStorage.putStringPref("USER_PASSWORD", null);
		}
		if (autoLoginBox.isChecked()) {
			AppStorage.putBooleanPref("AUTO_LOGIN", true);
		} else {
			AppStorage.putBooleanPref("AUTO_LOGIN", false);
		}
	}

	private AsyncHttpRequest loginRequest;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		this.destroyed = true;
		if (loggingIn && loginRequest != null) {
			loginRequest.cancel(true);
		}
		if (null != loadingImage) {
			loadingImage.clearAnimation();
			loadingImage = null;
		}
		if (null != rootContainer) {
			// Build.VERSION.SDK is a numeric string. From Ice Cream Sandwich onward, the listener
			// is removed through the method named removeOnGlobalLayoutListener. Any reflection
			// failure is only printed.
			if (Integer.parseInt(Build.VERSION.SDK) < Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
				rootContainer
						.getViewTreeObserver()
						.removeGlobalOnLayoutListener(
								layoutListener);
			} else {
				// Newer method name, looked up reflectively
				try {
					Method method = rootContainer.getViewTreeObserver()
							.getClass()
							.getMethod(
									"removeOnGlobalLayoutListener",
									new Class[] { ViewTreeObserver.OnGlobalLayoutListener.class });
					if (null != method) {
						method.invoke(rootContainer.getViewTreeObserver(),
								layoutListener);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}
		layoutListener = null;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		int id = buttonView.getId();
		// This keeps the rule that auto-login implies a remembered password, in both directions.
		// Ticking auto-login ticks remember, and unticking remember unticks auto-login.
		if (id == R.id.autoLogin) {
			if (isChecked) {
				recordPasswordBox.setChecked(true);
			}
		} else if ((id == R.id.recordPassword) && (!isChecked)) {
			autoLoginBox.setChecked(false);
		}
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		deletePasswordButton.setVisibility(View.GONE);
		registerLink.setVisibility(View.GONE);
		hideSoftInput(scrollContainer);
		Logger.debug("debug", "onEditorAction");
		attemptLogin();
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		Logger.debug("LoginActivity", "requestCode=" + requestCode + " resultCode=" + resultCode + " data=" + data);
		// Only RESULT_OK is handled. A cancelled registration or guide leaves the screen as it
		// was.
		if (resultCode == RESULT_OK) {
			if (requestCode == FLAG_REQUEST_CODE_REGIST) {
				RegistUser regUser = (RegistUser) data.getSerializableExtra("INTENT_FLAG_REGIST_USER");
				String pwd = data.getExtras().getString("INTENT_FLAG_REGIST_PWD");
				// In app state 1 the account field gets the registered user name. Otherwise it
				// gets the numeric user id, which matches the id form accepted by isValidAccount.
				if (getTPApplication().getAppState() == 1) {
					accountInput.setText(regUser.getUserName());
				} else {
					accountInput.setText(regUser.getUserId() + "");
				}
				passwordInput.setText(pwd + "");
				CustomAlertDialog customAlertDialog = new CustomAlertDialog(
						this, false, false);
				customAlertDialog.setTitle(R.string.reg_success);
				customAlertDialog.setTitleColor(Color.BLACK);
				if (getTPApplication().getAppState() == 1) {
					customAlertDialog.setMessage(getString(
							R.string.congratulations, regUser.getUserName()),
							16, Color.BLACK);
				} else {
					customAlertDialog.setMessage(getString(
							R.string.congratulations, regUser.getUserId() + ""),
							16, Color.BLACK);
				}
				customAlertDialog
						.setOkButton(getString(R.string.login),
								new RegisteredLoginClickListener(this), true,
								getResources().getDrawable(
										R.drawable.dialog_floor_selector));
				customAlertDialog.show();
			} else if (requestCode == REQUEST_CODE_GUIDE) {
				HdStorage.putIntPref("VERSION_CODE", HdStorage.getVersionCode(LoginActivity.this));
				Logger.debug("LoginActivity", "onActivityResult TPSystem.setSharedInt VERSION_CODE=" 
				+ HdStorage.getIntPref("VERSION_CODE", -1));
				loadData();
			}
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		Logger.debug("LoginActivity", "onKeyDown");
		// Back runs a full logout through LogoutManager instead of just closing this screen, and
		// the event is consumed. Other keys keep their default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			LogoutManager.logOut(true, this);
		} else {
			return super.onKeyDown(keyCode, event);
		}
		return true;
	}

	private void loadSchool() {
		try {
			// The field is reset first, so a failed load leaves it null rather than holding a
			// previous user's school. The stored key ends with the current user id.
			schoolDetail = null;
			schoolDetail = (SchoolDetail) HdStorage.loadObject("SP_FLAG_USER_SCHOOL"
					+ getUserInfo().getUserId());
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		this.hasNewIntent = false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The three HorizontalAnim views are looked up once the layout is set. They are used
		// without null checks, so whichever layout is chosen must contain them.
		initAnimations();
	}

	private void initAnimations() {
		bottomAnim = (HorizontalAnim) findViewById(R.id.hroAnim_bottom);
		cloudAnim = (HorizontalAnim) findViewById(R.id.hroAnim_cloud);
		birdAnim = (HorizontalAnim) findViewById(R.id.hroAnim_bird);
		bottomAnim.setAnimationOrientation(SlideDirection.RIGHT_IN);
		bottomAnim.setBitmap(R.drawable.load_start_down);
		cloudAnim.setAnimationOrientation(SlideDirection.RIGHT_IN);
		cloudAnim.setBitmap(R.drawable.load_start_cloud);
		birdAnim.setAnimationOrientation(SlideDirection.RIGHT_IN);
		birdAnim.setBitmap(R.drawable.load_start_bird);
		// The bird layer gets a setSlep value of 3, while the other two layers keep their default.
		birdAnim.setSlep(3);
	}

	final void startAnimations() {
		if (!animStarted) {
			if (null != bottomAnim) {
				bottomAnim.start();
			}
			if (null != cloudAnim) {
				cloudAnim.start();
			}
			if (null != birdAnim) {
				birdAnim.start();
			}
			animStarted = true;
		}
	}

	public void stopAnimations() {
		if (null != bottomAnim) {
			bottomAnim.stop();
		}
		if (null != cloudAnim) {
			cloudAnim.stop();
		}
		if (null != birdAnim) {
			birdAnim.stop();
		}
		// This always resets the flag, even if a view is null, so the next startAnimations call
		// starts them again.
		animStarted = false;
	}

	/**
	 * Passing null through showInputError clears each field's error state and also blanks the
	 * error text.
	 */
	public void clearInputs() {
		showInputError(accountInput, null);
		showInputError(passwordInput, null);
		loginErrorText.setVisibility(View.GONE );
	}

	@Override
	public void recycleResource() {
	}

	final void showAccountDropdown() {
		// The popup exists only when saved accounts were found. Without it, the more-accounts
		// button is already hidden, so this does nothing.
		if (null != accountPopup) {
			accountPopup.showAsDropDown(loginAccountLayout);
			// The popup is resized after showing so that it matches the width of the account row.
			accountPopup.update(loginAccountLayout.getWidth(),
					LinearLayout.LayoutParams.WRAP_CONTENT);
			moreAccountButton
					.setBackgroundResource(R.drawable.login_account_show);
		}
	}

	private void setupAccountList() {
		ListView accountListView = (ListView) View.inflate(this, R.layout.popmenu, null);
		accountList = loadAccounts();
		// The dropdown is built only when saved accounts exist.
		if (accountList != null && !accountList.isEmpty()) {
			Logger.debug("ljp", "accountList.size = " + accountList.size());
			accountInput.setText(AppStorage.getStringPref("USER_ACCOUNT"));
			accountAdapter = new AccountListAdapter(this, accountList);
			accountListView.setAdapter(accountAdapter);
			accountListView.setBackgroundDrawable(getResources().getDrawable(
					R.drawable.login_box_bottom));
			accountListView.setPadding(1, 0, 1, 3);
			accountListView.setOnItemClickListener(new AccountItemClickListener(this));
			accountPopup = new PopupWindow(accountListView,
					LinearLayout.LayoutParams.FILL_PARENT,
					LinearLayout.LayoutParams.FILL_PARENT, true);
			// The popup gets a background drawable together with outside-touchable, so a tap
			// outside it dismisses it. The dismiss listener is then notified.
			accountPopup.setBackgroundDrawable(new BitmapDrawable());
			accountPopup.setOutsideTouchable(true);
			accountPopup.setOnDismissListener(new AccountPopupDismissListener(this));
		} else {
			moreAccountButton.setVisibility(View.GONE);
		}
	}

	private List<LoginAccount> loadAccounts() {
		List<LoginAccount> list = LoginAccountDao.listAccounts();
		Logger.debug("ljp", "size = " + list.size());
		return list;
	}

	void confirmDeleteAccount(final int position) {
		// With no loaded accounts, there is nothing to confirm. Otherwise, position must be a
		// valid index into accountList.
		if (accountList == null||accountList.isEmpty()) {
			return;
		}
		final LoginAccount loginAccount = accountList.get(position);
		View contentView = View.inflate(this,
				R.layout.dialog_login_delete_account, null);
		TextView tip = (TextView) contentView
				.findViewById(R.id.login_delete_account_msg);
		CheckBox remember = (CheckBox) contentView
				.findViewById(R.id.login_delete_account_cb);
		remember.setOnCheckedChangeListener(new RememberCheckListener(this));
		tip.setText(getString(R.string.login_delete_account_msg,
				loginAccount.getAccount()));
		CustomAlertDialog customAlertDialog = new CustomAlertDialog(LoginActivity.this, false, false);
		customAlertDialog.setContentView(contentView);
		customAlertDialog.setOkButton(R.string.confirm, new RemoveAccountClickListener(
				LoginActivity.this, loginAccount, position));
		customAlertDialog.setCancelButton(R.string.cancel, new DismissDialogClickListener(this));
		if (null != customAlertDialog && !customAlertDialog.isShowing()) {
			customAlertDialog.show();
		}
	}

	/**
	 * This updates the in-memory list, the adapter and the popup only. Position must still be
	 * valid, because it was captured when the dialog was built.
	 */
	void removeAccount(int position) {
		accountList.remove(position);
		accountAdapter.notifyDataSetChanged();
		accountPopup.dismiss();
	}

	void clearUserData(String account) {
		// The parent of getDatabasePath is the app's database folder, and it is searched for files
		// that belong to this account.
		File file = getDatabasePath(account).getParentFile();
		File[] files = file.listFiles();
		if (files != null) {
			for (int i = 0; i < files.length; i++) {
				// the account's own files: a name, then its id alone, then a "-journal" or like
				if (files[i].getName().matches("\\D*" + account + "(-\\w+)?")) {
					files[i].delete();
				}
			}
			// Both per-account timestamps are reset to 0, but only when the folder listing
			// succeeded.
			AppStorage.putLongPref("SP_FLAG_ISNEED_REFRESH_ALL" + account, 0L);
			AppStorage.putLongPref("SP_FLAG_OFFLINE_NOTIFICATION_TIME" + account, 0L);
		}
	}
}

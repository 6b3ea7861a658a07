package com.caldario.tp.ui;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.caldario.libs.imageloader.core.ImageLoaderEngine;
import com.caldario.libs.utils.AppStorage;
import com.caldario.libs.utils.AsyncHttpRequest;
import com.caldario.libs.utils.Logger;
import com.caldario.tp.hd.R;
import com.caldario.tp.modules.chat.ui.LaterFragment;
import com.caldario.tp.modules.chat.ui.LaterSearchFragment;
import com.caldario.tp.modules.chat.ui.SubscribeLaterFragment;
import com.caldario.tp.modules.desk.ui.DeskActivity;
import com.caldario.tp.modules.find.ui.FindActivity;
import com.caldario.tp.modules.person.ui.UserCenterActivity;
import com.caldario.tp.modules.relation.ui.AddressBookFragment;
import com.caldario.tp.modules.relation.ui.DetailInfoFragment;
import com.caldario.tp.modules.relation.ui.MoreDetailClassFragment;
import com.caldario.tp.modules.relation.ui.MoreDetailGroupFragment;
import com.caldario.tp.modules.relation.ui.PublicAccountInfoFragment;
import com.caldario.tp.modules.settings.ui.SettingActivity;
import com.caldario.tp.utils.BaseJumpManager;
import com.caldario.tp.utils.HdStorage;
import com.caldario.tp.utils.SystemNotificationHelper;
import com.caldario.tp.utils.TPUtils;
import com.caldario.xixinbase.b.LoginManager;
import com.caldario.xixinbase.bean.SchoolDetail;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.listener.BaseInfo;
import com.caldario.xixinbase.modules.chat.bean.SessionHistory;
import com.caldario.xixinbase.modules.chat.dao.ChatMessageManager;
import com.caldario.xixinbase.modules.chat.messagestore.SessionHistoryDao;
import com.caldario.xixinbase.modules.friendcircle.cache.FriendGroupMsgManager;
import com.caldario.xixinbase.modules.relation.db.db.NotificationDB;
import com.caldario.xixinbase.modules.relation.sync.NotificationDispatcher;
import com.caldario.xixinbase.modules.relation.sync.RelationManager;
import com.caldario.xixinbase.modules.tcp.ChatManager;
import com.caldario.xixinbase.modules.tcp.HandlerEntry;
import com.caldario.xixinbase.util.ApiActions;
import com.caldario.xixinbase.util.ApkUpdateChecker;
import com.caldario.xixinbase.widget.CustomAlertDialog;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * The main screen. Its bar holds the user's head, which opens the menu, and the tabs desk,
 * contacts, find and chat; the last tab is remembered. Desk and find are screens of their own,
 * run inside this group; the contact and chat lists are fragments beside the content pane, which
 * shows the pages opened from them (fragments on a back stack) or the screens opened from the
 * menu (child activities by tag). Badges: contact notices on the contacts tab, new friend-circle
 * messages and posts on the find tab, unread chats on the chat tab, and chats and notices
 * together on the head.
 */
public class MainActivity extends TPBaseActivityGroup implements
		RadioGroup.OnCheckedChangeListener {

	/**
	 * Message type of the notice that this account logged in elsewhere.
	 */
	private static final int MSG_TYPE_OFF_LINE = 1006;

	View contentView;
	public int pendingUserId;
	public boolean chatStopped;
	public int currentUserId;
	TextView firstTabBadge, thirdTabBadge, fourthTabBadge, fourthTabExtraBadge, countBadge;
	RadioGroup tabGroup;
	View currentTab, friendCircleTab;
	LaterFragment laterFragment;
	SubscribeLaterFragment secondaryFragment;
	boolean hasTipLogOut;
	View rootLayout, bottomBar;
	TextView nameText;
	ImageView avatarImage;

	private AddressBookFragment addressBookFragment;
	private View menuView, tabFragmentView, fragmentPane;
	private ViewGroup tabPageView, pagePane;
	/** The screens shown in the content pane, in the order they were opened. */
	private final List<String> pageTags = new ArrayList<String>();
	private final List<Intent> pageIntents = new ArrayList<Intent>();
	private boolean paused;
	private final Handler handler = new Handler();

	private MainReceiver receiver;
	private HandlerEntry offLineHandler;
	private ReceiveMsgCallback msgCallback;
	private FriendGroupMsgListener friendMsgListener;
	private FriendCircleCallback friendCircleCallback;
	private NotifiDbChangeListener notifyListener;

	@Override
	protected void preCreate() {
		// Fragments and child screens reach this screen through the application from their first
		// lifecycle call on.
		getTPApplication().setMainActivity(this);
	}

	@Override
	protected int setView() {
		return R.layout.activity_main;
	}

	@Override
	protected void findViews() {
		rootLayout = findViewById(R.id.main_root);
		bottomBar = findViewById(R.id.main_bottom_bar);
		tabGroup = (RadioGroup) findViewById(R.id.main_tab_group);
		friendCircleTab = findViewById(R.id.main_find_tab);
		nameText = (TextView) findViewById(R.id.main_name);
		avatarImage = (ImageView) findViewById(R.id.main_avatar);
		firstTabBadge = (TextView) findViewById(R.id.main_first_badge);
		thirdTabBadge = (TextView) findViewById(R.id.main_third_badge);
		fourthTabBadge = (TextView) findViewById(R.id.main_fourth_badge);
		fourthTabExtraBadge = (TextView) findViewById(R.id.main_fourth_extra_badge);
		countBadge = (TextView) findViewById(R.id.main_count_badge);
		menuView = findViewById(R.id.main_menu);
		tabFragmentView = findViewById(R.id.main_tab_fragment);
		tabPageView = (ViewGroup) findViewById(R.id.main_tab_page);
		contentView = findViewById(R.id.main_content);
		fragmentPane = findViewById(R.id.main_fragment_content);
		pagePane = (ViewGroup) findViewById(R.id.main_page_content);
	}

	@Override
	protected void init() {
		hideTitleBar();
		laterFragment = new LaterFragment();
		laterFragment.setArguments(getIntent().getExtras());
		getFragmentManager().beginTransaction()
				.add(R.id.main_tab_fragment, laterFragment).hide(laterFragment)
				.commitAllowingStateLoss();

		// The verify info that the login saved signs every request from now on.
		AsyncHttpRequest.setConfigProvider(new VerifyInfoProvider(this));
		receiver = new MainReceiver(this);
		registerReceiver(receiver, new IntentFilter("ACTION_OFF_LINE"));
		offLineHandler = new HandlerEntry(MSG_TYPE_OFF_LINE, new OffLineMsgHandler(this));
		ChatManager.getInstance().registerHandler(offLineHandler);
		msgCallback = new ReceiveMsgCallback(this);
		ChatMessageManager.getInstance().addListener(msgCallback);
		FriendGroupMsgManager.getInstance().init(this);
		friendMsgListener = new FriendGroupMsgListener(this);
		FriendGroupMsgManager.getInstance().addObserver(friendMsgListener);
		friendCircleCallback = new FriendCircleCallback(this);
		FriendGroupMsgManager.getInstance().addCallback(friendCircleCallback);
		notifyListener = new NotifiDbChangeListener(this);
		NotificationDispatcher.getInstance().addTypeListener(notifyListener);
	}

	@Override
	protected void initEvent() {
		tabGroup.setOnCheckedChangeListener(this);
		findViewById(R.id.head_linear_menu).setOnClickListener(
				new RepeatMenuClickFilter(this, 500));
		findViewById(R.id.main_menu_entry).setOnClickListener(new MenuEntryClickListener(this));
		findViewById(R.id.main_menu_album).setOnClickListener(new PersonOpenClickListener(this));
		findViewById(R.id.main_menu_favorite).setOnClickListener(new FavoriteOpenClickListener(this));
		findViewById(R.id.main_menu_p1p).setOnClickListener(new P1POpenClickListener(this));
		findViewById(R.id.main_menu_action).setOnClickListener(new MenuActionClickListener(this));
		findViewById(R.id.main_menu_option).setOnClickListener(new MenuOptionClickListener(this));
		rootLayout.getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardLayoutListener(this));
		firstTabBadge.getViewTreeObserver().addOnGlobalLayoutListener(new FirstTabBadgeLayoutListener(this));
		thirdTabBadge.getViewTreeObserver().addOnGlobalLayoutListener(new ThirdTabBadgeLayoutListener(this));
		fourthTabBadge.getViewTreeObserver().addOnGlobalLayoutListener(new FourthTabBadgeLayoutListener(this));
		fourthTabExtraBadge.getViewTreeObserver().addOnGlobalLayoutListener(
				new FourthTabExtraBadgeLayoutListener(this));
		countBadge.getViewTreeObserver().addOnGlobalLayoutListener(new CountBadgeLayoutListener(this));
	}

	@Override
	protected void loadData() {
		UserInfo user = getUserInfo();
		refreshUserInfo(user);
		LoginManager.getInstance().saveUserInfo(getTPApplication(), new UserInfoCallback(this));
		try {
			SchoolDetail school = (SchoolDetail) HdStorage.loadObject("SP_FLAG_USER_SCHOOL"
					+ user.getUserId());
			if (school != null) {
				getTPApplication().setSchoolDetail(school);
			}
		} catch (Exception e) {
			Logger.d("MainActivity", "no saved school");
		}
		RelationManager.getInstance().fetchUserSchools(user.getUserId(),
				new SchoolInfoCallback(this));
		new ApkUpdateChecker(this, ApiActions.UPDATE_APP_URL, new DownloadApkCallback(this))
				.check(true);

		int checkedId = AppStorage.getIntPref("CHECKED_ID", R.id.desk_menu);
		if (!(tabGroup.findViewById(checkedId) instanceof CompoundButton)) {
			checkedId = R.id.desk_menu;
		}
		tabGroup.check(checkedId);
		openTarget(getIntent());
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setIntent(intent);
		if (intent.getIntExtra("_into_type", 0) != 0 && intent.getIntExtra("_into_type", 0) != 5003) {
			// The chat list reads its start arguments once; a new list takes the new ones.
			LaterFragment later = new LaterFragment();
			later.setArguments(intent.getExtras());
			FragmentTransaction transaction = getFragmentManager().beginTransaction();
			if (laterFragment != null) {
				transaction.remove(laterFragment);
			}
			transaction.add(R.id.main_tab_fragment, later).hide(later).commitAllowingStateLoss();
			laterFragment = later;
			returnToChatList();
			// The tab may be checked already, which reports no change.
			showTabFragment(later);
		}
		openTarget(intent);
	}

	/**
	 * A scanned card (_into_type 5003) opens the profile of its user (type 1000), class (4),
	 * group (1) or public account (3003) in the content pane.
	 */
	private void openTarget(Intent intent) {
		if (intent.getIntExtra("_into_type", 0) != 5003) {
			return;
		}
		int type = intent.getIntExtra("INTENT_FLAG_TYPE", 0);
		Bundle args = new Bundle();
		args.putInt("GO_BACK_ID", R.string.close);
		Fragment f = null;
		if (type == 1000) {
			args.putInt("user_id", intent.getIntExtra("user_id", 0));
			f = new DetailInfoFragment();
		} else if (type == 4 || type == 1) {
			args.putSerializable("INTENT_FLAG_OBJ", intent.getSerializableExtra("INTENT_FLAG_OBJ"));
			args.putInt("INTENT_FLAG_TYPE", type);
			f = type == 4 ? new MoreDetailClassFragment() : new MoreDetailGroupFragment();
		} else if (type == 3003) {
			args.putLong("INTENT_FLAG_ID", intent.getLongExtra("INTENT_FLAG_ID", 0));
			f = new PublicAccountInfoFragment();
		}
		if (f != null) {
			f.setArguments(args);
			addFragment(f);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		paused = false;
		FriendGroupMsgManager.getInstance().queryNewUpdates(this);
		handler.post(new RefreshTask(this));
	}

	@Override
	protected void onPause() {
		super.onPause();
		paused = true;
	}

	@Override
	protected void onDestroy() {
		if (getTPApplication().getMainActivity() == this) {
			logoutSession();
			getTPApplication().setMainActivity(null);
		}
		super.onDestroy();
	}

	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// clearCheck, when the menu opens, reports -1, and on its way the id of the button it
		// unchecks.
		if (checkedId == -1 || !((CompoundButton) group.findViewById(checkedId)).isChecked()) {
			return;
		}
		// check() reports the new tab twice: only a change of tab is acted on.
		if (findViewById(checkedId) == currentTab) {
			return;
		}
		currentTab = findViewById(checkedId);
		AppStorage.putIntPref("CHECKED_ID", checkedId);
		menuView.setVisibility(View.GONE);
		if (checkedId == R.id.desk_menu) {
			showTabPage("DeskActivity", DeskActivity.class);
		} else if (checkedId == R.id.main_find_tab) {
			showTabPage("FindActivity", FindActivity.class);
			refreshFindTabTip();
		} else if (checkedId == R.id.main_address_tab) {
			if (addressBookFragment == null) {
				addressBookFragment = new AddressBookFragment();
			}
			showTabFragment(addressBookFragment);
		} else if (checkedId == R.id.main_later_tab) {
			showTabFragment(laterFragment);
		}
	}

	/**
	 * Desk and find fill the screen, so the content pane steps aside.
	 */
	private void showTabPage(String tag, Class<?> cls) {
		Window window = getLocalActivityManager().startActivity(tag,
				BaseJumpManager.createIntent(TPBaseActivity.DEF_GO_BACK, this, cls));
		tabPageView.removeAllViews();
		tabPageView.addView(window.getDecorView(), new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		tabFragmentView.setVisibility(View.GONE);
		tabPageView.setVisibility(View.VISIBLE);
		contentView.setVisibility(View.GONE);
	}

	private void showTabFragment(Fragment f) {
		FragmentTransaction transaction = getFragmentManager().beginTransaction();
		if (laterFragment != null && laterFragment != f) {
			transaction.hide(laterFragment);
		}
		if (addressBookFragment != null && addressBookFragment != f && addressBookFragment.isAdded()) {
			transaction.hide(addressBookFragment);
		}
		// the chat list is added when the screen or a new intent makes it, maybe still pending
		if (f.isAdded() || f == laterFragment) {
			transaction.show(f);
		} else {
			transaction.add(R.id.main_tab_fragment, f);
		}
		transaction.commitAllowingStateLoss();
		tabPageView.setVisibility(View.GONE);
		tabFragmentView.setVisibility(View.VISIBLE);
		contentView.setVisibility(View.VISIBLE);
	}

	/**
	 * The menu takes the place of the tab; its entries open their screens in the content pane.
	 */
	void showMenu() {
		tabFragmentView.setVisibility(View.GONE);
		tabPageView.setVisibility(View.GONE);
		menuView.setVisibility(View.VISIBLE);
		contentView.setVisibility(View.VISIBLE);
	}

	/**
	 * The "scan" entry of the chat list's add menu: the QR scanner.
	 */
	public void openScanner() {
		BaseJumpManager.jumpToSaoyiSao(this, R.string.app_name);
	}

	/**
	 * The chat list's "send a message" with no chats yet: the contacts, to pick someone.
	 */
	public void showContactsTab() {
		tabGroup.check(R.id.main_address_tab);
	}

	public void returnToChatList() {
		tabGroup.check(R.id.main_later_tab);
	}

	/**
	 * Opens a page in the content pane, above the pages before it; a screen shown there gives
	 * way.
	 */
	public void addFragment(Fragment f) {
		clearPages();
		contentView.setVisibility(View.VISIBLE);
		fragmentPane.setVisibility(View.VISIBLE);
		getFragmentManager().beginTransaction().replace(R.id.main_fragment_content, f)
				.addToBackStack(null).commitAllowingStateLoss();
	}

	/**
	 * As addFragment; with clearStack the pages before it are closed first.
	 */
	public void showFragment(Fragment f, boolean clearStack) {
		if (clearStack) {
			closeChatPage();
		}
		addFragment(f);
	}

	/**
	 * Brings a page that is open already to the front, or opens it.
	 */
	public void pushFragment(Fragment f) {
		if (f.isAdded()) {
			getFragmentManager().beginTransaction().show(f).commitAllowingStateLoss();
		} else {
			addFragment(f);
		}
	}

	public void popBackStack() {
		getFragmentManager().popBackStack();
	}

	public void commitChanges() {
		getFragmentManager().executePendingTransactions();
	}

	/**
	 * The subscription list, which a subscription session of the chat list stands for.
	 */
	public void openSubscriptions(Bundle args) {
		secondaryFragment = new SubscribeLaterFragment();
		secondaryFragment.setArguments(args);
		addFragment(secondaryFragment);
	}

	/**
	 * The messages of one chat that match the chat list's search.
	 */
	public void openChatSearch(Bundle args) {
		LaterSearchFragment f = new LaterSearchFragment();
		f.setArguments(args);
		addFragment(f);
	}

	/**
	 * Closes every page of the content pane.
	 */
	public void closeChatPage() {
		getFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
	}

	/**
	 * Opens a screen in the content pane under tag. A screen already there under the same tag is
	 * replaced, and comes back from its intent when the new one closes.
	 */
	public void startActivityWithTag(Intent intent, String tag) {
		closeChatPage();
		pageTags.add(tag);
		pageIntents.add(intent);
		showPage(tag, intent);
	}

	private void showPage(String tag, Intent intent) {
		Window window = getLocalActivityManager().startActivity(tag, intent);
		pagePane.removeAllViews();
		pagePane.addView(window.getDecorView(), new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
		fragmentPane.setVisibility(View.GONE);
		pagePane.setVisibility(View.VISIBLE);
		contentView.setVisibility(View.VISIBLE);
	}

	private void clearPages() {
		while (!pageTags.isEmpty()) {
			getLocalActivityManager().destroyActivity(pageTags.remove(pageTags.size() - 1), true);
			pageIntents.remove(pageIntents.size() - 1);
		}
		pagePane.removeAllViews();
		pagePane.setVisibility(View.GONE);
	}

	/**
	 * One step back: the screen on top of the content pane closes, else its top page, else the
	 * user is asked whether to leave.
	 */
	public void navigateBack() {
		if (!pageTags.isEmpty()) {
			int top = pageTags.size() - 1;
			getLocalActivityManager().destroyActivity(pageTags.remove(top), true);
			pageIntents.remove(top);
			if (top > 0) {
				showPage(pageTags.get(top - 1), pageIntents.get(top - 1));
			} else {
				pagePane.removeAllViews();
				pagePane.setVisibility(View.GONE);
				fragmentPane.setVisibility(View.VISIBLE);
			}
		} else if (getFragmentManager().getBackStackEntryCount() > 0) {
			getFragmentManager().popBackStackImmediate();
		} else {
			CustomAlertDialog dialog = new CustomAlertDialog(this, false, false);
			dialog.setMessage(getString(R.string.main_exit_confirm));
			dialog.setOkButton(R.string.confirm, new ConfirmExitListener(this));
			dialog.setCancelButton(R.string.cancel, new EmptyDialogClickListener(this));
			dialog.show();
		}
	}

	/**
	 * A screen run inside this one that finishes itself, as the back key does, asks for one step
	 * back: the top screen of the content pane closes, and the desk and find tabs stay.
	 */
	@Override
	public void finishFromChild(Activity child) {
		navigateBack();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			navigateBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	public void showUserInfo() {
		startActivityWithTag(BaseJumpManager.createIntent(R.string.close, this,
				UserCenterActivity.class), "UserCenterActivity");
	}

	void openShake() {
		startActivityWithTag(BaseJumpManager.createIntent(R.string.close, this,
				ShakeActivity.class), "ShakeActivity");
	}

	void openSettings() {
		startActivityWithTag(BaseJumpManager.createIntent(R.string.close, this,
				SettingActivity.class), "SettingActivity");
	}

	public DeskActivity getDeskFragment() {
		return (DeskActivity) getLocalActivityManager().getActivity("DeskActivity");
	}

	public void openUserDetail(int goBackId, int userId) {
		Bundle args = new Bundle();
		args.putInt("GO_BACK_ID", goBackId);
		args.putInt("user_id", userId);
		DetailInfoFragment f = new DetailInfoFragment();
		f.setArguments(args);
		addFragment(f);
	}

	/**
	 * The title of the contacts' pages: title and subtitle, as the window title.
	 */
	public void setNavigationTitle(int title, int subTitle) {
		setTitle(getString(title) + " - " + getString(subTitle));
	}

	// ---- chats

	public void onChatClosed() {
		if (laterFragment != null) {
			laterFragment.clearSelectedSession();
		}
	}

	public void onSessionOpened() {
		TPUtils.hideSoftInput(rootLayout);
	}

	/**
	 * The chat open in the content pane: selected in the chat list, and its messages, read now,
	 * leave the badges.
	 */
	public void updateSession(SessionHistory session) {
		if (laterFragment != null) {
			laterFragment.setSelectedSession(session);
		}
		refreshUnreadCount();
	}

	/**
	 * Keeps the open chat in sight after the list changed.
	 */
	void updateLaterFragment() {
		if (laterFragment != null && laterFragment.isAdded()) {
			laterFragment.scrollToSelectedSession();
		}
	}

	public void refreshSessionList() {
		if (laterFragment != null && laterFragment.isAdded()) {
			laterFragment.fillData();
		}
		if (secondaryFragment != null && secondaryFragment.isAdded()) {
			secondaryFragment.loadSessions();
		}
	}

	public void onChatDataCleared() {
		runOnUiThread(new UnreadRefreshTask(this));
	}

	public void onAttentionCancelled() {
		closeChatPage();
		refreshSessionList();
	}

	/**
	 * Lists and badges of the whole screen.
	 */
	public void refresh() {
		refreshSessionList();
		refreshUnreadCount();
		updateUnreadCount();
		refreshFindTabTip();
	}

	/**
	 * A new message: a sound or vibration as the settings say, and while this screen is away a
	 * status-bar notice that opens the chat.
	 */
	void playNotification(SessionHistory session) {
		SystemNotificationHelper.playAlert(this);
		if (paused) {
			Intent intent = BaseJumpManager.createIntent(0, this, MainActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
			intent.putExtra("_into_type", 5);
			intent.putExtra("_object", session);
			executeOtherThread(new SessionUserInfoTask(this, session, new SessionIconCallback(
					this, session, intent)), 10);
		}
	}

	void loadNotifyIcon(SessionHistory history, BaseInfo info, NotifyImageCallback callback) {
		String name = info != null ? info.getBaseName() : history.getUserName();
		String avatar = info != null ? info.getBaseAvatar() : history.getAvatar();
		ImageLoaderEngine.getInstance().loadImage(avatar,
				new ImageLoadAdapter(this, callback, name, history.getModifyTime()));
	}

	// ---- badges

	/**
	 * Unread chats, on the chat tab.
	 */
	public void refreshUnreadCount() {
		int count = SessionHistoryDao.getTotalUnreadCount();
		runOnUiThread(count > 0 ? new BadgeUpdateTask(this, count) : new CountBadgeHideTask(this));
		refreshTabBadge();
	}

	/**
	 * Unhandled contact notices (new friends, class and group applications), on the contacts tab.
	 */
	public void updateUnreadCount() {
		NotificationDispatcher.getInstance().scheduleCount(new UnreadCountCallback(this), 1, 2, 3, 4);
		refreshTabBadge();
	}

	/**
	 * Everything unread, on the head.
	 */
	public void refreshTabBadge() {
		int count = SessionHistoryDao.getTotalUnreadCount()
				+ NotificationDB.getGroupUnreadCountByNcType(1, 2, 3, 4);
		runOnUiThread(count > 0 ? new BadgeShowTask(this, count) : new BadgeHideTask(this));
	}

	/**
	 * New messages of the friend circle as a count on the find tab, new posts as its tip.
	 */
	public void refreshFindTabTip() {
		FriendGroupMsgManager manager = FriendGroupMsgManager.getInstance();
		if (manager.getLastSyncTime() > 0 || manager.getPendingCount() > 0) {
			showFriendCircleTip();
		} else {
			hideFindTabTip();
		}
		showFriendCircleCount(manager.getNewMsgCount());
	}

	void showFriendCircleCount(int count) {
		if (count > 0) {
			fourthTabBadge.setText(count + "");
			fourthTabBadge.setVisibility(View.VISIBLE);
			positionBadge(fourthTabBadge.getMeasuredWidth(), tabGroup.getChildAt(3), fourthTabBadge);
		} else {
			fourthTabBadge.setVisibility(View.GONE);
		}
	}

	void showFriendCircleTip() {
		fourthTabExtraBadge.setVisibility(View.VISIBLE);
		positionExtraBadge(fourthTabExtraBadge.getMeasuredWidth(), tabGroup.getChildAt(3),
				fourthTabExtraBadge);
	}

	/**
	 * The circles are read: the tip and the count go, as the callers reset the count with it.
	 */
	public void hideFindTabTip() {
		fourthTabExtraBadge.setVisibility(View.GONE);
		fourthTabBadge.setVisibility(View.GONE);
	}

	/**
	 * A badge sits on the top right corner of its tab.
	 */
	void positionBadge(int width, View tab, View badge) {
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) badge.getLayoutParams();
		params.leftMargin = tab.getLeft() + tab.getWidth() - width;
		params.topMargin = tab.getTop();
		badge.setLayoutParams(params);
	}

	/**
	 * The tip sits on the top left corner, clear of the count.
	 */
	void positionExtraBadge(int width, View tab, View badge) {
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) badge.getLayoutParams();
		params.leftMargin = tab.getLeft();
		params.topMargin = tab.getTop();
		badge.setLayoutParams(params);
	}

	/**
	 * The count badge belongs to the last tab, the chats.
	 */
	void layoutCountBadge(int width) {
		positionBadge(width, tabGroup.getChildAt(tabGroup.getChildCount() - 1), countBadge);
	}

	// ---- user, school, session

	void refreshUserInfo(UserInfo userInfo) {
		HeaderProfileCallback callback = new HeaderProfileCallback(this);
		callback.onNameChanged(userInfo.getUserName());
		callback.onAvatarChanged(userInfo.getAvatar());
	}

	/**
	 * The user's schools: the first becomes the current one when none was chosen yet.
	 */
	@SuppressWarnings("unchecked")
	void onSchoolInfoLoaded(Object result) {
		List<SchoolDetail> schools = (List<SchoolDetail>) result;
		if (getTPApplication().getSchoolDetail() == null && schools != null && !schools.isEmpty()) {
			SchoolDetail school = schools.get(0);
			getTPApplication().setSchoolDetail(school);
			try {
				HdStorage.saveObject("SP_FLAG_USER_SCHOOL" + getUserInfo().getUserId(), school);
			} catch (IOException e) {
				e.printStackTrace();
			}
			// the desk asked for the apps of no school before the school was known
			DeskActivity desk = getDeskFragment();
			if (desk != null && desk.schoolFragment != null && desk.schoolFragment.isAdded()) {
				desk.schoolFragment.loadData();
			}
		}
	}

	/**
	 * The only broadcast registered here: logged in elsewhere, so this session ends with the
	 * login form.
	 */
	void handleBroadcast(Intent intent, android.content.Context context) {
		if ("ACTION_OFF_LINE".equals(intent.getAction())) {
			CustomAlertDialog dialog = new CustomAlertDialog(this, false, false);
			dialog.setMessage(getString(R.string.main_off_line));
			dialog.setOkButton(R.string.confirm, new ExitConfirmListener(this, this));
			dialog.setCancelable(false);
			dialog.show();
		}
	}

	/**
	 * Stops listening for this user; the screens of the content pane close.
	 */
	public void logoutSession() {
		if (receiver != null) {
			unregisterReceiver(receiver);
			receiver = null;
		}
		ChatManager.getInstance().unregisterHandler(offLineHandler);
		ChatMessageManager.getInstance().removeListener(msgCallback);
		FriendGroupMsgManager.getInstance().removeObserver(friendMsgListener);
		FriendGroupMsgManager.getInstance().removeCallback(friendCircleCallback);
		NotificationDispatcher.getInstance().removeTypeListener(notifyListener);
		clearPages();
	}
}

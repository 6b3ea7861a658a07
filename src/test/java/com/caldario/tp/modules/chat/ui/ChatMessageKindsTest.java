/*
 * Drives the app signed in as 李明 through AppHost, with 张华 as a raw socket client of the same
 * message server. What the app sends is checked on 张华's socket: nextChat waits for his next chat
 * push, and the ChatMessage content type tells the kinds apart. 张华's messages travel the other way
 * through sendToLiMing. write and next frame packages the way the library does, with a four-byte
 * length that counts itself ahead of the package bytes. Each test gets fresh DAO instances, a new
 * login and a new socket, all released again in close.
 */
package com.caldario.tp.modules.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.SeekBar;
import android.widget.TextView;

import com.caldario.host.AppHost;
import com.caldario.libs.audio.AudioPlayer;
import com.caldario.libs.utils.AppStorage;
import com.caldario.libs.utils.FileUtils;
import com.caldario.msgcloud.login.protocol.AuthRequest;
import com.caldario.msgcloud.login.protocol.LoginRequest;
import com.caldario.msgcloud.login.protocol.LoginResponse;
import com.caldario.msgcloud.message.SendMessageRequest;
import com.caldario.msgcloud.sync.proto.MessageNotify;
import com.caldario.server.ReplacementServer;
import com.caldario.server.TestServers;
import com.caldario.tcplib.nettao.pkg.NetPkg;
import com.caldario.tcplib.nettao.pkg.PkgHead;
import com.caldario.tp.hd.R;
import com.caldario.tp.modules.desk.ui.SelectmemberActivity;
import com.caldario.tp.ui.MainActivity;
import com.caldario.tp.ui.NewCameraActivity;
import com.caldario.tp.ui.P1PActivity;
import com.caldario.tp.ui.ScanImageActivity;
import com.caldario.tp.ui.VideoPlayActivity;
import com.caldario.xixinbase.bean.Favorite;
import com.caldario.xixinbase.dao.FavoriteDao;
import com.caldario.xixinbase.modules.chat.bean.CardInfo;
import com.caldario.xixinbase.modules.chat.bean.SessionHistory;
import com.caldario.xixinbase.modules.chat.bean.LocationInfo;
import com.caldario.xixinbase.modules.chat.bean.MediaInfo;
import com.caldario.xixinbase.modules.chat.bean.MessageData;
import com.caldario.xixinbase.modules.chat.bean.TextInfo;
import com.caldario.xixinbase.modules.chat.dao.ChatMessageManager;
import com.caldario.xixinbase.modules.chat.messagestore.MessageDao;
import com.caldario.xixinbase.modules.chat.messagestore.SessionHistoryDao;
import com.caldario.xixinbase.modules.relation.sync.RelationManager;
import com.caldario.xixinbase.modules.tcp.ChatManager;
import com.caldario.xixinbase.modules.tcp.message.ChatMessage;
import com.caldario.xixinbase.modules.tcp.message.TextProto;
import com.caldario.xixinbase.util.CompressCallback;
import com.caldario.xixinbase.util.ImageCompressor;
import com.caldario.xixinbase.util.PreferenceUtil;
import com.caldario.xixinbase.widget.gallery.PhotoPopup;
import com.google.protobuf.ByteString;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.Socket;
import java.nio.ByteBuffer;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

/**
 * On a tablet: 李明 opens the chat with his friend 张华 from the address
 * book or the recent chats, holds the talk button for voice clips, draws a P1P clip, sends a
 * picture from the album, a place, a card and a favourite from the tools, opens a place, a picture
 * and a clip 张华 sent, and forwards, deletes and keeps in the favourites a message by long-press;
 * the favourites then list, open and delete it. 张华 is a second client of the message
 * server.
 */
@RunWith(RobolectricTestRunner.class)
// a tablet, as the app is made for
@Config(qualifiers = "w1280dp-h800dp-land")
public class ChatMessageKindsTest {

	/**
	 * JUnit makes a new instance for each test, so each test gets its own host.
	 */
	private final AppHost host = new AppHost();
	/**
	 * 张华's logged-in connection, opened in logIn and closed in close.
	 */
	private Socket zhang;

	@BeforeClass
	public static void startServer() throws Exception {
		TestServers.start();
	}

	@Before
	public void logIn() throws Exception {
		// the tables of this test's application, not those an earlier test opened
		MessageDao.resetInstances();
		SessionHistoryDao.reset();
		FavoriteDao.clearInstances();
		// 李明 logs in before 张华 connects.
		host.logIn("李明");
		zhang = connect("张华");
	}

	@After
	public void close() throws Exception {
		zhang.close();
		// The chat service is stopped, the message manager released and the relations logged out
		// before the DAO instances are dropped, so the next test opens its own.
		ChatManager.getInstance().stopService(RuntimeEnvironment.getApplication());
		ChatMessageManager.getInstance().release();
		RelationManager.getInstance().logout();
		MessageDao.resetInstances();
		SessionHistoryDao.reset();
		FavoriteDao.clearInstances();
	}

	@Test
	public void aChatFoundByNameInTheRecentChatsOpensWithItsMessage() throws Exception {
		// A text message, type 0, whose description and content are both the text.
		sendToLiMing(ChatMessage.newBuilder().setContentType(0).setDescription("在吗")
				.setContent(TextProto.newBuilder().setContent("在吗").build().toByteString()).build());
		host.act("tap main_later_tab");
		final LaterFragment later = (LaterFragment) ((MainActivity) host.top()).getFragmentManager()
				.findFragmentById(R.id.main_tab_fragment);
		// Waits until 张华's session shows with at least one unread message.
		assertTrue(host.await(() -> zhang(later.sessionList) >= 0
				&& later.sessionList.get(zhang(later.sessionList)).getUnreadMsg() >= 1));

		host.act("type search_friend_edit 张");
		assertTrue(host.await(() -> host.view("search_listview") != null && zhang(later.searchResultList) >= 0));
		ListView found = (ListView) host.view("search_listview");
		// The list's children start with its headers, so with no scrolling the result's position
		// plus the header count gives its child view.
		host.tap(found.getChildAt(found.getHeaderViewsCount() + zhang(later.searchResultList)));
		final MainActivity main = (MainActivity) host.top();
		assertTrue(host.await(() -> main.getFragmentManager().findFragmentById(R.id.main_fragment_content) instanceof NewChatFragment
				&& !((NewChatFragment) main.getFragmentManager().findFragmentById(R.id.main_fragment_content)).messageList.isEmpty()));
		NewChatFragment chat = (NewChatFragment) main.getFragmentManager().findFragmentById(R.id.main_fragment_content);
		assertEquals("张华", ((TextView) chat.getView().findViewById(R.id.title_fragment)).getText().toString());
		assertEquals("在吗", ((TextInfo) chat.messageList.get(chat.messageList.size() - 1).getMsgContent()).getContent());
		// Opening the chat clears its unread count in the search results as well.
		assertEquals(0, later.searchResultList.get(zhang(later.searchResultList)).getUnreadMsg());
	}

	/** Where 张华's chat stands in the list, -1 when it isn't there. */
	private static int zhang(List<SessionHistory> sessions) {
		// 10004 is the sender id that 张华 uses in sendToLiMing; the first match is returned.
		for (int i = 0; i < sessions.size(); i++) {
			if (sessions.get(i).getUserId() == 10004) {
				return i;
			}
		}
		return -1;
	}

	@Test
	public void aPlaceChosenOnTheMapReachesTheFriend() throws Exception {
		// The place the map screen is expected to choose; the sent message must carry exactly
		// these values.
		System.setProperty("location.latitude", "39.96");
		System.setProperty("location.longitude", "116.31");
		System.setProperty("location.address", "北京市海淀区中关村大街1号");
		NewChatFragment chat = openChatWithZhang();
		// Tool 4 is 位置.
		tool(4);
		assertTrue(host.top() instanceof MyLocationActivity);
		assertTrue(host.await(() -> ((AbsListView) host.view("lv_poi")).getCount() > 0));
		// The right button sends the chosen place.
		host.act("tap right_fragment");

		ChatMessage got = ChatMessage.parseFrom(nextChat().getContent());
		// Content type 6, a place.
		assertEquals(6, got.getContentType());
		LocationInfo place = new LocationInfo();
		place.setContentBytes(got.getContent().toByteArray(), false);
		// The coordinates are compared to within 1e-6.
		assertEquals(39.96, place.getLatitude(), 1e-6);
		assertEquals(116.31, place.getLongitude(), 1e-6);
		assertEquals("北京市海淀区中关村大街1号", place.getLabel());
		// The message shows once in the chat, with status 0.
		assertTrue(host.await(() -> chat.messageList.size() == 1 && chat.messageList.get(0).getMsgSendStatus() == 0));
	}

	@Test
	public void aFriendsCardChosenIsSentAndOpensHisProfile() throws Exception {
		final NewChatFragment chat = openChatWithZhang();
		// Tool 5 is 名片.
		tool(5);
		assertTrue(host.top() instanceof ChooseCardActivity);
		assertTrue(host.await(() -> listed((AdapterView<?>) host.view("addressBook_relation_lv"), "张华") >= 0));
		clickRow((AdapterView<?>) host.view("addressBook_relation_lv"), "张华");
		// Confirms sending the card.
		host.act("tap cw_dialog_button_ok");
		assertTrue(host.top() instanceof MainActivity);

		ChatMessage got = ChatMessage.parseFrom(nextChat().getContent());
		assertEquals(10, got.getContentType());
		CardInfo card = new CardInfo();
		card.setContentBytes(got.getContent().toByteArray(), false);
		// The card holds 张华's id, 10004.
		assertEquals(10004, card.getUserId());
		assertEquals(101, card.getType());
		assertTrue(host.await(() -> chat.messageList.size() == 1 && chat.messageList.get(0).getMsgSendStatus() == 0));

		// the card in the chat opens his profile
		assertTrue(host.await(() -> ((ViewGroup) host.view("my_dictation_list")).getChildAt(0)
				.findViewById(R.id.chat_item_content_out_container) != null));
		((ViewGroup) host.view("my_dictation_list")).getChildAt(0).findViewById(R.id.chat_item_content_out_container)
				.performClick();
		assertTrue(host.await(() -> "张华".equals(((TextView) host.view("detail_info_name_tx")).getText().toString())));
	}

	@Test
	public void aLongPressedMessageIsForwardedToAFriendAndDeleted() throws Exception {
		final NewChatFragment chat = openChatWithZhang();
		host.act("type send_text_edit 明天见");
		host.act("tap send_text_button");
		assertTrue(host.await(() -> chat.messageList.size() == 1 && chat.messageList.get(0).getMsgSendStatus() == 0));
		// This takes the text's own push, so the next nextChat sees only the forwarded copy.
		nextChat();
		long sessionId = chat.session.get_id();

		// share, to friends: the picker of members, where 张华 is chosen
		PopupWindow menu = longPressFirstMessage();
		menu.getContentView().findViewById(R.id.msg_middle1_layout).performClick();
		((AdapterView<?>) host.view("select_lv")).performItemClick(null, 0, 0);
		host.settle();
		assertTrue(host.top() instanceof SelectmemberActivity);
		assertTrue(host.await(() -> listed((AdapterView<?>) host.view("mobileradio_userlist"), "张华") >= 0));
		// confirmed with nobody chosen, the picker asks all the same, and is cancelled
		host.act("tap mobileradio_sure_button");
		host.act("tap cw_dialog_button_cancel");
		assertTrue(host.top() instanceof SelectmemberActivity);
		// Now 张华 is chosen and the sending confirmed.
		clickRow((AdapterView<?>) host.view("mobileradio_userlist"), "张华");
		host.act("tap mobileradio_sure_button");
		host.act("tap cw_dialog_button_ok");
		MessageNotify forwarded = nextChat();
		assertEquals("明天见", TextProto.parseFrom(ChatMessage.parseFrom(forwarded.getContent()).getContent().toByteArray()).getContent());

		// the chat opened again lists the forwarded copy too (the open one reloads on the
		// picker's result, which may come before the copy is stored): one is deleted
		assertTrue(host.await(() -> host.top() instanceof MainActivity
				&& MessageDao.queryMessages(sessionId, -1L, 10, true).size() == 2));
		final NewChatFragment again = openChatWithZhang();
		// The reopened chat shows both messages before one of them is deleted.
		assertTrue(host.await(() -> again.chatAdapter.getCount() == 2));
		menu = longPressFirstMessage();
		// msg_right_layout deletes the long-pressed message: the adapter drops it at once, and the
		// store does so after a wait.
		menu.getContentView().findViewById(R.id.msg_right_layout).performClick();
		host.settle();
		assertEquals(1, again.chatAdapter.getCount());
		assertTrue(host.await(() -> MessageDao.queryMessages(sessionId, -1L, 10, true).size() == 1));
	}

	@Test
	public void aPictureFromTheAlbumIsSentWithItsSize() throws Exception {
		// A 64 × 48 JPEG, whose size the sent message must carry.
		File picture = picture("album.jpg", 64, 48);
		final NewChatFragment chat = openChatWithZhang();
		tool(1);
		assertTrue(host.top() instanceof ScanImageActivity);
		// the album, another app, hands back the picture chosen there
		shadowOf(host.top()).callOnActivityResult(2, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
		// Waits until the preview has loaded the bitmap before sending.
		assertTrue(host.await(() -> host.view("scan_img_send") != null && ReflectionHelpers.getField(host.top(), "currentBitmap") != null));
		host.act("tap scan_img_send");
		assertTrue(host.top() instanceof MainActivity);

		ChatMessage got = ChatMessage.parseFrom(nextChat().getContent());
		// Content type 1, a picture.
		assertEquals(1, got.getContentType());
		assertTrue(host.await(() -> chat.messageList.size() == 1 && chat.messageList.get(0).getMsgSendStatus() == 0));
		MediaInfo sent = (MediaInfo) chat.messageList.get(0).getMsgContent();
		// The width and height come from the picture itself: 64 and 48.
		assertEquals(64, sent.getWidth());
		assertEquals(48, sent.getHeight());
	}

	@Test
	public void aPhotoTakenInTheChatIsSavedToTheGalleryAndStillSent() throws Exception {
		openChatWithZhang();
		// 拍照: the camera's shutter, then the photo shown before it is sent
		tool(2);
		assertTrue(host.top() instanceof NewCameraActivity);
		host.act("tap camera_take_photo");
		assertTrue(host.await(() -> host.top() instanceof ScanImageActivity
				&& ReflectionHelpers.getField(host.top(), "currentBitmap") != null));
		// the photo lies in the app's picture folder, where the menu's 保存到相册 puts its copy
		final File photo = new File(ReflectionHelpers.<String>callInstanceMethod(host.top(), "getCurrentImageLocalPath"));
		final File folder = new File(PreferenceUtil.getImageDir());
		assertEquals(folder, photo.getParentFile());
		// The number of files before the save, so that a successful save adds exactly one.
		final int pictures = folder.list().length;
		// a photo gone before the save is not said to be saved
		File aside = new File(folder.getParentFile(), "aside.jpg");
		// The photo is moved out of the folder for the first save.
		assertTrue(photo.renameTo(aside));
		ShadowToast.reset();
		host.act("tap scan_img_menu");
		// Menu item 1 is the save.
		host.tapMenuItem(1);
		assertTrue(host.await(() -> ShadowToast.getLatestToast() != null));
		ViewGroup toast = (ViewGroup) ShadowToast.getLatestToast().getView();
		// The toast's last child holds its text.
		assertEquals("操作失败", ((TextView) toast.getChildAt(toast.getChildCount() - 1)).getText().toString());
		// Restored, the photo is saved by the second try, which adds one file and leaves the photo
		// in place.
		assertTrue(aside.renameTo(photo));
		host.act("tap scan_img_menu");
		host.tapMenuItem(1);
		assertTrue(host.await(() -> folder.list().length == pictures + 1));
		assertTrue(photo.exists());
		// and it is sent, a picture
		host.act("tap scan_img_send");
		// The photo goes out as a picture, type 1.
		assertEquals(1, ChatMessage.parseFrom(nextChat().getContent()).getContentType());
	}

	@Test
	public void aFavouritePictureIsSentFromTheFavourites() throws Exception {
		// a picture kept in the favourites before, as the favourite action of a message keeps it
		File picture = picture("fav.jpg", 40, 30);
		Favorite favorite = new Favorite();
		// Content type 1, a picture, stored with the path, name and size a kept message has.
		favorite.setcContentType(1);
		favorite.setDwCreateTime(System.currentTimeMillis());
		favorite.setFileName("fav");
		favorite.setFilePath(picture.getPath());
		favorite.setFileSize(picture.length());
		FavoriteDao.save(favorite, picture.getPath());

		final NewChatFragment chat = openChatWithZhang();
		// Tool 6 is 收藏.
		tool(6);
		assertTrue(host.top() instanceof MyFavoriteActivity);
		assertTrue(host.await(() -> ((AdapterView<?>) host.view("my_favorite_img_list")).getCount() == 1));
		((AdapterView<?>) host.view("my_favorite_img_list")).performItemClick(null, 0, 0);
		host.act("tap cw_dialog_button_ok");
		assertTrue(host.top() instanceof MainActivity);

		ChatMessage got = ChatMessage.parseFrom(nextChat().getContent());
		assertEquals(1, got.getContentType());
		assertTrue(host.await(() -> chat.messageList.size() == 1 && chat.messageList.get(0).getMsgSendStatus() == 0));
		MediaInfo sent = (MediaInfo) chat.messageList.get(0).getMsgContent();
		// 40 × 30, the stored picture's size.
		assertEquals(40, sent.getWidth());
		assertEquals(30, sent.getHeight());
	}

	@Test
	public void aPictureKeptFromTheChatIsListedInTheFavouritesOpenedAndDeleted() throws Exception {
		File picture = picture("keep.jpg", 64, 48);
		openChatWithZhang();
		tool(1);
		shadowOf(host.top()).callOnActivityResult(2, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
		assertTrue(host.await(() -> ReflectionHelpers.getField(host.top(), "currentBitmap") != null));
		host.act("tap scan_img_send");
		nextChat();
		// its menu's 收藏, then the favourites from the main screen's menu
		assertTrue(host.await(() -> row(1, 10002) != null));
		row(1, 10002).findViewById(R.id.grade_answer_photo).performLongClick();
		shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.msg_left_layout).performClick();
		assertTrue(host.await(() -> FavoriteDao.listByType(1).size() == 1));
		host.act("tap head_linear_menu");
		host.act("tap main_menu_favorite");
		assertTrue(host.top() instanceof MyFavoriteActivity);
		AdapterView<?> grid = (AdapterView<?>) host.view("my_favorite_img_list");
		assertEquals(1, grid.getCount());
		// Opening the kept picture shows it in the image viewer.
		grid.performItemClick(grid.getChildAt(0), 0, 0);
		host.settle();
		assertTrue(host.top() instanceof ScanImageActivity);
		host.act("back");
		// 编辑 turns on the choosing; the picture chosen is deleted
		host.act("tap right_fragment");
		grid.getChildAt(0).findViewById(R.id.choosen_img).performClick();
		host.act("tap favorite_del");
		host.act("tap cw_dialog_button_ok");
		// The grid empties, and the store holds no pictures.
		assertEquals(0, grid.getCount());
		assertEquals(0, FavoriteDao.listByType(1).size());
	}

	@Test
	public void aPlaceTheFriendSentOpensOnTheMap() throws Exception {
		final NewChatFragment chat = openChatWithZhang();
		LocationInfo place = new LocationInfo();
		place.setLatitude(39.99);
		place.setLongitude(116.3);
		place.setLabel("颐和园");
		// Sent as type 6, with the description from getDescriptionInfo and the content from the
		// place's bytes.
		sendToLiMing(ChatMessage.newBuilder().setContentType(6).setDescription(place.getDescriptionInfo())
				.setContent(ByteString.copyFrom(place.getContentBytes(false))).build());
		assertTrue(host.await(() -> chat.messageList.size() == 1));

		assertTrue(host.await(() -> ((ViewGroup) host.view("my_dictation_list")).getChildAt(0)
				.findViewById(R.id.chat_item_content_out_container) != null));
		((ViewGroup) host.view("my_dictation_list")).getChildAt(0).findViewById(R.id.chat_item_content_out_container)
				.performClick();
		host.settle();
		assertTrue(host.top() instanceof MyLocationActivity);
		assertEquals("颐和园", ((TextView) host.view("tv_addr")).getText().toString());
		// A place that is only viewed, not being chosen, hides the list of nearby places.
		assertEquals(View.GONE, host.top().findViewById(R.id.ll_poi).getVisibility());
	}

	@Test
	public void twoVoiceClipsHeldToTalkReachTheFriendAndOnePlays() throws Exception {
		// The shadow microphone feeds a tone, so holding the button records sound.
		microphone();
		final NewChatFragment chat = openChatWithZhang();
		// Switches the input to the hold-to-talk button.
		host.act("tap chat_change_view");
		// Each 2 s hold records one clip.
		host.hold(host.view("my_dictation_send_new"), 2000);
		host.hold(host.view("my_dictation_send_new"), 2000);

		// Both clips reach 张华 as type 2, voice.
		assertEquals(2, ChatMessage.parseFrom(nextChat().getContent()).getContentType());
		assertEquals(2, ChatMessage.parseFrom(nextChat().getContent()).getContentType());
		assertTrue(host.await(() -> chat.messageList.size() == 2 && chat.messageList.get(0).getMsgSendStatus() == 0
				&& chat.messageList.get(1).getMsgSendStatus() == 0));
		// The first voice row from 李明 plays when tapped.
		row(2, 10002).findViewById(R.id.chat_item_content_out_container).performClick();
		host.settle();
		assertTrue(AudioPlayer.getInstance().isPlaying());
	}

	@Test
	public void aPictureAndAP1PClipTheFriendSendsOpenOnATap() throws Exception {
		microphone();
		File picture = picture("album.jpg", 64, 48);
		// the crash reports earlier tests left
		File crashes = new File(FileUtils.getLogDir(), "log");
		FileUtils.deleteFiles(crashes.listFiles());
		openChatWithZhang();
		// a P1P clip drawn on the board, and a picture from the album, which 张华 sends back
		tool(3);
		assertTrue(host.top() instanceof P1PActivity);
		// Starts recording on the board.
		host.act("tap p1p_menus_recorder");
		View palette = host.view("p1p_pallete");
		long now = SystemClock.uptimeMillis();
		// One stroke from (50, 60) to (150, 120): down, move and up, 100 ms apart.
		palette.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 50, 60, 0));
		palette.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_MOVE, 150, 120, 0));
		palette.dispatchTouchEvent(MotionEvent.obtain(now, now + 200, MotionEvent.ACTION_UP, 150, 120, 0));
		// Another 1.5 s is recorded before stopping.
		host.runFor(1500);
		host.act("tap p1p_menus_recorder");
		final P1PActivity board = (P1PActivity) host.top();
		// Waits for videoState 3 before reading the recorded length in whole seconds.
		assertTrue(host.await(() -> (int) ReflectionHelpers.getField(board, "videoState") == 3));
		final long seconds = ReflectionHelpers.getField(board, "videoDuration");
		assertTrue(seconds > 0);
		// Sends the clip and returns to the chat.
		host.act("tap p1p_chose_teacher");
		assertTrue(host.top() instanceof MainActivity);
		ChatMessage clip = ChatMessage.parseFrom(nextChat().getContent());
		assertEquals(3, clip.getContentType());
		tool(1);
		shadowOf(host.top()).callOnActivityResult(2, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
		assertTrue(host.await(() -> ReflectionHelpers.getField(host.top(), "currentBitmap") != null));
		host.act("tap scan_img_send");
		// 张华 sends back the picture just received, then the clip, so both arrive as his.
		sendToLiMing(ChatMessage.parseFrom(nextChat().getContent()));
		sendToLiMing(clip);

		// his picture, once the row shows it, opens full screen
		assertTrue(host.await(() -> row(1, 10004) != null && new File(((MessageData) row(1, 10004).findViewById(
				R.id.grade_answer_photo).getTag()).getUrl()).exists()));
		row(1, 10004).findViewById(R.id.grade_answer_photo).performClick();
		assertTrue(host.await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() instanceof PhotoPopup
				&& shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing()));
		PhotoPopup viewer = (PhotoPopup) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		// The viewer shows this row's picture, matched by its URL.
		assertEquals(((MessageData) row(1, 10004).findViewById(R.id.grade_answer_photo).getTag()).getUrl(), viewer.getCurrentUrl());
		viewer.dismissImmediately();
		// his clip, not played yet, shows its dot; it is fetched and plays to its end, and the dot goes
		ImageView dot = (ImageView) row(3, 10004).findViewById(R.id.read_tip);
		assertEquals(View.VISIBLE, dot.getVisibility());
		assertTrue(dot.getDrawable() != null);
		row(3, 10004).findViewById(R.id.chat_item_content_out_container).performClick();
		assertTrue(host.await(() -> host.top() instanceof VideoPlayActivity));
		// The clip has been fetched to the path handed to the player.
		assertTrue(new File(host.top().getIntent().getStringExtra("FLAG_PATH_PATH")).exists());
		playsToItsEnd(seconds);
		// the player's 收藏 keeps it among the favourite clips
		host.act("tap collect");
		assertEquals(1, FavoriteDao.listByType(3).size());
		assertEquals(host.top().getIntent().getStringExtra("FLAG_PATH_PATH"), FavoriteDao.listByType(3).get(0).getFilePath());
		host.act("back");
		// The dot is gone once the chat shows again.
		assertTrue(host.await(() -> row(3, 10004).findViewById(R.id.read_tip).getVisibility() == View.GONE));
		// and so does his own
		row(3, 10002).findViewById(R.id.chat_item_content_out_container).performClick();
		assertTrue(host.await(() -> host.top() instanceof VideoPlayActivity));
		playsToItsEnd(seconds);

		// the chat closed, nothing of it runs on, and no task crashed
		host.act("back");
		host.act("back");
		host.runFor(1500);
		// Crash reports are counted in the log folder that was emptied at the start; none may have
		// been written.
		assertEquals(0, crashes.exists() ? crashes.list().length : 0);
	}

	/**
	 * The player on top plays the clip drawn for so many whole seconds to its end: the bar reaches
	 * its max, the clip's length, and the time shown reaches the length shown.
	 */
	private void playsToItsEnd(long seconds) throws Exception {
		final Activity player = host.top();
		final SeekBar bar = (SeekBar) player.findViewById(R.id.seekbarProgress);
		// Progress reaching the max means the clip played to its end.
		assertTrue(host.await(() -> bar.getMax() > 0 && bar.getProgress() == bar.getMax()));
		// The bar's max is taken as milliseconds: a max of 2000 gives 2, which must equal the
		// seconds recorded.
		assertEquals(seconds, bar.getMax() / 1000);
		assertEquals(((TextView) player.findViewById(R.id.totalTime)).getText().toString(),
				((TextView) player.findViewById(R.id.playerTime)).getText().toString());
	}

	private PopupWindow longPressFirstMessage() throws Exception {
		// The first row's first long-clickable view takes the long press; the latest popup of the
		// application is the menu it opened, which must be showing.
		assertTrue(host.await(() -> longClickable(((ViewGroup) host.view("my_dictation_list")).getChildAt(0)) != null));
		longClickable(((ViewGroup) host.view("my_dictation_list")).getChildAt(0)).performLongClick();
		PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
		assertTrue(menu.isShowing());
		return menu;
	}

	/** The chat as a user opens it: the friend in the address book, then "send message". */
	private NewChatFragment openChatWithZhang() throws Exception {
		host.act("tap main_address_tab");
		// the pull-down of the address book
		AppStorage.putLongPref("SP_FLAG_ISNEED_REFRESH_ALL0", 0L);
		RelationManager.getInstance().refreshData();
		// Waits until 张华 is listed, then opens his profile.
		assertTrue(host.await(() -> listed((AdapterView<?>) host.view("addressBook_relation_lv"), "张华") >= 0));
		clickRow((AdapterView<?>) host.view("addressBook_relation_lv"), "张华");
		// the button shows with the relation, and acts once his profile has come
		assertTrue(host.await(() -> host.view("detail_info_send_msg_btn") != null
				&& "张华".equals(((TextView) host.view("detail_info_name_tx")).getText().toString())));
		host.act("tap detail_info_send_msg_btn");
		final MainActivity main = (MainActivity) host.top();
		// The chat is ready once its fragment holds an adapter.
		assertTrue(host.await(() -> main.getFragmentManager().findFragmentById(R.id.main_fragment_content) instanceof NewChatFragment
				&& ((NewChatFragment) main.getFragmentManager().findFragmentById(R.id.main_fragment_content)).chatAdapter != null));
		return (NewChatFragment) main.getFragmentManager().findFragmentById(R.id.main_fragment_content);
	}

	/** Taps a tool of the "+" panel (拍一拍, 图片, 拍照, 画板, 位置, 名片, 收藏). */
	private void tool(int position) throws Exception {
		host.act("tap send_show_tools");
		AdapterView<?> tools = (AdapterView<?>) host.view("tools_gridview");
		// The position is passed as the id too; settle lets the chosen tool's screen open.
		tools.performItemClick(null, position, position);
		host.settle();
	}

	/** The row that shows this text, or -1. */
	private static int listed(AdapterView<?> list, String text) {
		// Matches when the item's toString contains the text, so part of a name is enough; null
		// items are skipped, and the first match wins.
		for (int i = 0; i < list.getCount(); i++) {
			Object item = list.getItemAtPosition(i);
			if (item != null && item.toString().contains(text)) {
				return i;
			}
		}
		return -1;
	}

	private void clickRow(AdapterView<?> list, String text) throws Exception {
		int i = listed(list, text);
		// Child views count from the first visible row, so the position is shifted by it to reach
		// the row's view.
		list.performItemClick(list.getChildAt(i - list.getFirstVisiblePosition()), i, list.getItemIdAtPosition(i));
		host.settle();
	}

	/** A tone at the microphone, as fast as 8000 samples a second come from it. */
	private static void microphone() {
		ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
			// Keeps the sample count across reads, so the tone's phase runs on from one read to
			// the next.
			private int at;

			@Override
			public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
				try {
					// 8000 samples a second is 8 per millisecond, so a read of 800 samples sleeps
					// 100 ms.
					Thread.sleep(size / 8);
				} catch (InterruptedException e) {
					// When interrupted, the read returns no samples.
					return 0;
				}
				for (int i = 0; i < size; i++) {
					// A 440 Hz sine at amplitude 8000, inside the range of a short.
					data[offset + i] = (short) (8000 * Math.sin(at++ * 2 * Math.PI * 440 / 8000));
				}
				return size;
			}
		});
		// the platform player reads each clip as 2 s long
		ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(2000, 0));
	}

	/** The chat's row of a message of this type from this user, or null. */
	private View row(int contentType, int from) {
		ListView list = (ListView) host.view("my_dictation_list");
		// Only rows on screen have child views; each child's item sits at the first visible
		// position plus its index, so null is returned when the row is off screen.
		for (int i = 0; i < list.getChildCount(); i++) {
			Object item = list.getItemAtPosition(list.getFirstVisiblePosition() + i);
			if (item instanceof MessageData && ((MessageData) item).getContentType() == contentType
					&& ((MessageData) item).getUserId() == from) {
				return list.getChildAt(i);
			}
		}
		return null;
	}

	private static File picture(String name, int width, int height) throws Exception {
		// A blank bitmap compressed as JPEG at quality 90 into the app's files folder; a name used
		// again overwrites the file.
		File picture = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
		try (FileOutputStream out = new FileOutputStream(picture)) {
			Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
		}
		return picture;
	}

	private static View longClickable(View v) {
		// Depth-first: returns the view itself when it is long-clickable, otherwise its first
		// long-clickable descendant, and null for null.
		if (v == null || v.isLongClickable()) {
			return v;
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View found = longClickable(((ViewGroup) v).getChildAt(i));
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	private static Socket connect(String name) throws Exception {
		// The IM address is host and port, split at the colon.
		String[] im = ReplacementServer.getImAddress().split(":");
		Socket socket = new Socket(im[0], Integer.parseInt(im[1]));
		// Reads time out after 10 s, so next throws instead of blocking.
		socket.setSoTimeout(10000);
		// Logs in with command 1000, using the name as the user id; buildPartial builds without
		// checking required fields.
		write(socket, 1000, LoginRequest.newBuilder().setUserId(name).setPassword(ByteString.copyFromUtf8("123456"))
				.buildPartial().toByteArray());
		String token = LoginResponse.parseFrom(next(socket, 1001)).getAccessToken();
		// Authorizes with the token from the 1001 reply and returns only after 4001 arrives.
		write(socket, 4000, AuthRequest.newBuilder().setAccessToken(token).setTermType(4).buildPartial().toByteArray());
		next(socket, 4001);
		return socket;
	}

	/** 张华's next chat message (1001), while the app runs. */
	private MessageNotify nextChat() throws Exception {
		final MessageNotify[] got = new MessageNotify[1];
		// next blocks on the socket, so it runs on its own thread while host.await keeps the app
		// running; the thread keeps the first 2002 push whose message type is 1001, and a read
		// timeout ends it with nothing.
		Thread reader = new Thread(() -> {
			try {
				while (got[0] == null) {
					MessageNotify push = MessageNotify.parseFrom(next(zhang, 2002));
					if (push.getMsgType() == 1001) {
						got[0] = push;
					}
				}
			} catch (Exception e) {
				// none came
			}
		});
		reader.start();
		host.await(() -> got[0] != null);
		// Gives the thread up to 10 s more to finish.
		reader.join(10000);
		assertTrue(got[0] != null);
		return got[0];
	}

	/** 张华 sends this content to 李明. */
	private void sendToLiMing(ChatMessage message) throws Exception {
		// Sent from 10004 to 10002 as a 1001 message; the method returns after the server's 5001
		// reply.
		write(zhang, 5000, SendMessageRequest.newBuilder().setSenderuserid(10004).addAcceptors(10002)
				.setMessageType(1001).setMessageContent(message.toByteString()).setNeedsend2myself(0)
				.buildPartial().toByteArray());
		next(zhang, 5001);
	}

	private static void write(Socket socket, int cmd, byte[] body) throws Exception {
		NetPkg pkg = new NetPkg();
		PkgHead head = new PkgHead();
		head.setCmd(cmd);
		head.setVer(1);
		pkg.setPkgHead(head);
		pkg.setPkgData(body);
		// The package bytes come without the length, and the length written counts itself: a
		// 30-byte package goes out as 34 followed by the 30 bytes.
		byte[] bytes = pkg.getBytes().array();
		DataOutputStream out = new DataOutputStream(socket.getOutputStream());
		out.writeInt(bytes.length + 4);
		out.write(bytes);
		out.flush();
	}

	private static byte[] next(Socket socket, int cmd) throws Exception {
		DataInputStream in = new DataInputStream(socket.getInputStream());
		while (true) {
			// Frames of other commands are read and dropped; the 4 taken off is the length field
			// itself.
			byte[] frame = new byte[in.readInt() - 4];
			in.readFully(frame);
			NetPkg pkg = new NetPkg();
			// setBytes parses the head and the data from the frame.
			pkg.setBytes(ByteBuffer.wrap(frame));
			if (pkg.getPkgHead().getCmd() == cmd) {
				return pkg.getPkgData();
			}
		}
	}

	@Test
	public void aPictureCompressedBeforeIsSentAsItsCompressedCopyAgain() throws Exception {
		File picture = picture("twice.jpg", 64, 48);
		final String[] sent = new String[2];
		// Compresses the same picture twice; the assertions right after the loop expect both
		// callbacks to have run by then.
		for (int i = 0; i < 2; i++) {
			final int n = i;
			ImageCompressor.compressImage(picture.getPath(), new CompressCallback() {
				@Override
				public void onSuccess(String path) {
					sent[n] = path;
				}
			});
		}
		// The first result is the compressed copy's path, and the second call gives that same
		// path.
		assertEquals(ImageCompressor.getCompressedPath(picture.getPath()), sent[0]);
		assertEquals(sent[0], sent[1]);
	}
}

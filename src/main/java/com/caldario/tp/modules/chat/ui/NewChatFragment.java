/*
 * Runs a chat screen that lists a session's messages and lets the user send text, expressions,
 * voice recordings, images, favorites, cards and locations, and open or forward existing messages.
 * initViews stores the arguments and finds the views, initListeners attaches listener objects that
 * each take this fragment, and initTitleBar resolves the session from the arguments before loading
 * messages and public-account menus, so initViews must run before initTitleBar. Outgoing content
 * is queued in pendingContents and sent by a posted SendMessageTask. Results of launched screens
 * return through onActivityResult, keyed by request code. The ChatMessageManager observer is added
 * in initData, removed in onStop and onDestroy, and added again in onResume once needReload is
 * set.
 */
package com.caldario.tp.modules.chat.ui;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.caldario.libs.audio.AudioPlayer;
import com.caldario.libs.media.AudioRecorder;
import com.caldario.libs.utils.DeviceInfo;
import com.caldario.libs.utils.Logger;
import com.caldario.libs.widget.CustomToast;
import com.caldario.tp.hd.R;
import com.caldario.tp.modules.chat.adapter.ChatViewHolder;
import com.caldario.tp.modules.chat.adapter.MessageListAdapter;
import com.caldario.tp.modules.chat.util.ChatPageJumper;
import com.caldario.tp.modules.chat.util.PhotoViewList;
import com.caldario.tp.modules.find.util.FindJumpManager;
import com.caldario.tp.ui.TPBaseFragment;
import com.caldario.tp.utils.BaseJumpManager;
import com.caldario.tp.utils.HdStorage;
import com.caldario.tp.utils.ListSelectDialog;
import com.caldario.tp.widget.SlideView;
import com.caldario.xixinbase.adapter.PagerViewAdapter;
import com.caldario.xixinbase.bean.BaseUserInfo;
import com.caldario.xixinbase.bean.Favorite;
import com.caldario.xixinbase.bean.UserInfo;
import com.caldario.xixinbase.b.ResultCallback;
import com.caldario.xixinbase.listener.BaseInfo;
import com.caldario.xixinbase.modules.chat.bean.ArticlesInfo;
import com.caldario.xixinbase.modules.chat.bean.CardInfo;
import com.caldario.xixinbase.modules.chat.bean.ChoosenFavorite;
import com.caldario.xixinbase.modules.chat.bean.LinkInfo;
import com.caldario.xixinbase.modules.chat.bean.LocationInfo;
import com.caldario.xixinbase.modules.chat.bean.MediaInfo;
import com.caldario.xixinbase.modules.chat.bean.MessageData;
import com.caldario.xixinbase.modules.chat.bean.SessionHistory;
import com.caldario.xixinbase.modules.chat.bean.TextInfo;
import com.caldario.xixinbase.modules.chat.bean.base.MsgContent;
import com.caldario.xixinbase.modules.chat.dao.ChatMessageFactory;
import com.caldario.xixinbase.modules.chat.dao.ChatMessageManager;
import com.caldario.xixinbase.modules.chat.dao.MessageNotifyListener;
import com.caldario.xixinbase.modules.chat.dao.SessionHelper;
import com.caldario.xixinbase.modules.chat.helper.MsgContentFactory;
import com.caldario.xixinbase.modules.relation.bean.PublicAccountInfo;
import com.caldario.xixinbase.modules.relation.bean.PublicAccountMenu;
import com.caldario.xixinbase.modules.relation.db.RelationDB;
import com.caldario.xixinbase.modules.relation.sync.RelationManager;
import com.caldario.xixinbase.util.AppHelper;
import com.caldario.xixinbase.util.ExpressionResources;
import com.caldario.xixinbase.util.ExpressionSpanHelper;
import com.caldario.xixinbase.util.ImageCacheManager;
import com.caldario.xixinbase.widget.ChatInputContainer;
import com.caldario.xixinbase.widget.ChatMenuContainer;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Holds view references and chat state that the listener and task classes of this package receive
 * through their constructors; package-private fields are shared with those classes, so renaming or
 * changing them affects code that reads them.
 */
public class NewChatFragment extends TPBaseFragment {

    /**
     * Map keys shared by the tools grid and the expression grids: each SimpleAdapter maps imageKey
     * to an image view and nameKey to a text view.
     */
    private static String imageKey = "IMAGE";
    private static String nameKey = "NAME";

    /**
     * Toggle that is made visible only when a public-account session has a non-empty menu list.
     */
    private View changeMenuView;
    private final int jumpFlag = 23;
    private final int sendTimeoutMs = 1000;
    /** The chat adapter. */
    MessageListAdapter chatAdapter;

    /** The user info cache. */
    private HashMap<String, String[]> userInfoCache;
    /** The recorder start time. */
    private long recordStartTime;
    /** The dic content list view. */
    ListView dictationList;
    /** The record popup window view. */
    private View recordPopup;
    /**
     * Pat button in the tools area; loadPublicMenus hides it whenever public-account menus replace
     * the input panel.
     */
    private View patView;

    TextView unreadCountText;
    /** The chat current session. */
    SessionHistory session;
    /** The user info. */
    BaseInfo chatTarget;
    /** The current user. */
    UserInfo currentUser;
    Button showToolsButton;
    Button sendTextButton;
    EditText sendTextEdit;
    /** The dictation send layout. */
    View dictationSendView;
    /** The record layout. */
    private View dictationContainer;
    /** The record animation image. */
    ImageView recordAnimImage;
    /** The record delete image view. */
    private ImageView recordDeleteImage;
    /** The record prompt text. */
    private TextView recordPromptText;
    /** record timer. */
    private Chronometer recordChronometer;

    /** The current page index. */
    int currentPage;
    /** The express view. */
    View expressLayout;
    /** The tools grid. */
    GridView toolsGrid;
    /**
     * Button that opens the expression panel; showExpressionPanel hides it and showTextInput,
     * showInputPanel and showVoiceInput show it again.
     */
    View facesView;
    /** The tools linear layout. */
    View toolsLayout;
    /**
     * Visible while the text box is in use and hidden when voice input replaces it.
     */
    View changeView;
    /** The express change image. */
    ImageView expressChangeImage;
    /**
     * Visible only while the hold-to-talk view replaces the text box; switchToTextInput hides it
     * again.
     */
    ImageView textChangeImage;
    /** The express pager. */
    private ViewPager expressPager;

    /** The share dialog. */
    ListSelectDialog shareDialog;

    /** The dots. */
    List<View> dotViews;
    private View editView;

    /**
     * Set only by markSentMsg; with jumpLateType 2, onPause and handleBack return to the chat list
     * only once this is true.
     */
    private boolean hasSentMsg;
    /**
     * Read from the "_jump_to_late" argument with default 1. Value 1 returns to the chat list in
     * initTitleBar, onPause and handleBack; value 2 does so only after a message was sent.
     */
    private int jumpLateType;
    /**
     * Root container; initViews adds a global layout listener to its tree observer, and
     * removeLayoutListener removes listeners from the same observer.
     */
    private View mainContainer;
    /** The start index. */
    int startIndex;
    int endIndex;
    /**
     * Filled in initViews and read without a null check there and in initTitleBar, so the fragment
     * must be created with an arguments bundle.
     */
    private Bundle arguments;
    /**
     * Only logged by updateSessionUnread in the shown code.
     */
    boolean isSent;
    /**
     * Guards history loading: loadMoreMessages sets it before posting LoadHistoryTask and returns
     * at once while it is true; initTitleBar resets it to false.
     */
    boolean loadingHistory;
    ChatMenuContainer chatMenus;
    /**
     * Set true with isRecording in startRecording and false in stopRecording; isRecording is the
     * one startRecording tests to refuse a second start.
     */
    boolean recording;
    private String audioTaskTag = "asyncAudio";
    /**
     * Path of the current voice file, named after the current millisecond time in the voice
     * directory; finishRecording sets it to null after the voice message is queued.
     */
    private String recordPath;
    private AudioPlayer player;
    /** The audio recorder. */
    private AudioRecorder recorder;
    private String[] toolNames = null;
    private List<HashMap<String, Object>> toolItems = new ArrayList<HashMap<String, Object>>();
    /**
     * Expression pattern read from the zhengze string resource in initConfig.
     */
    private String expressionRegex;
    /**
     * Queue of outgoing contents; sendContent appends to it and then schedules a SendMessageTask.
     */
    LinkedList<MsgContent> pendingContents = new LinkedList<MsgContent>();
    private boolean isRecording = false;
    /**
     * Shared duration value overwritten by the recording code, the media result of request codes 4
     * and 5, favorites and intoType 4, then copied into the MediaInfo being built.
     */
    long mediaDuration = 0L;
    Handler handler = new Handler();
    //标识当前打开聊天界面的意图
    int intoType = 0;
    /**
     * When true, finishRecording shows the record_short toast instead of sending the voice
     * message.
     */
    boolean recordInvalid;
    private ChatInputContainer inputContainer;
    private final int pageSize = 20;
    private int pageMode = 1;
    /**
     * Message list backing the adapter; it takes this fragment in its constructor and is cleared
     * on request code 13 and in onDestroy.
     */
    PhotoTrackingList<MessageData> messageList = new PhotoTrackingList<MessageData>(this);
    /**
     * Set true after onStop or onDestroy removes sessionObserver; onResume adds the observer back
     * only when this is true and then clears it.
     */
    private boolean needReload = false;
    /**
     * Starts true and is set true again in onPause.
     */
    boolean paused = true;
    /**
     * Created in initData and set to null in onDestroy; loadMessagesWithCallback checks it first,
     * so photo rects are not measured after destruction.
     */
    PhotoViewList messageLoader;
    /**
     * Reset to false in startRecording; while true, finishRecording neither plays nor sends the
     * recording.
     */
    boolean recordCancelled;
    int lastPosition = 0;
    /**
     * Registered with ChatMessageManager in initData and onResume, removed in onStop and
     * onDestroy.
     */
    private MessageNotifyListener sessionObserver = new NewChatMessageListener(this);
    /**
     * Given to each AudioRecorder, so recorder events come back through ChatHandler bound to this
     * fragment.
     */
    private Handler recordHandler = new ChatHandler(this);

    /**
     * Removes a global layout listener from mainContainer's tree observer. Below API 14
     * (ICE_CREAM_SANDWICH) it calls removeGlobalOnLayoutListener directly; from 14 on it looks up
     * removeOnGlobalLayoutListener by reflection on the ViewTreeObserver class and invokes it on
     * mainContainer's observer.
     */
    void removeLayoutListener(ViewTreeObserver.OnGlobalLayoutListener listener) {
        // Build.VERSION.SDK is a string, so it is parsed before comparing with the integer version
        // code; a non-numeric value would throw NumberFormatException here.
        if (Integer.parseInt(android.os.Build.VERSION.SDK) < android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            mainContainer.getViewTreeObserver().removeGlobalOnLayoutListener(listener);
        } else {
            try {
                // The method is found on the class of chatMenus' observer but invoked on
                // mainContainer's observer; both are ViewTreeObserver instances, so the same
                // Method applies.
                Method callAction = chatMenus.getViewTreeObserver().getClass().getMethod("removeOnGlobalLayoutListener", ViewTreeObserver.OnGlobalLayoutListener.class);
                if (callAction != null) {
                    callAction.invoke(mainContainer.getViewTreeObserver(), listener);
                }
            } catch (Exception e) {
                // Any failure of the lookup or the invocation, including a missing method, falls
                // back to the older removal call.
                mainContainer.getViewTreeObserver().removeGlobalOnLayoutListener(listener);
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.chat;
    }

    @Override
    public void initViews() {
        arguments = getArguments();
        unreadCountText = (TextView) findContentView(R.id.chat_unread_count_tx);
        showToolsButton = (Button) findContentView(R.id.send_show_tools);
        sendTextButton = (Button) findContentView(R.id.send_text_button);
        sendTextEdit = (EditText) findContentView(R.id.send_text_edit);
        dictationSendView = findContentView(R.id.my_dictation_send_new);
        recordChronometer = (Chronometer) findContentView(R.id.record_chronometer);
        dictationList = (ListView) findContentView(R.id.my_dictation_list);
        recordPopup = findContentView(R.id.record_popupWindow_layout);
        recordAnimImage = (ImageView) findContentView(R.id.record_anim_image);
        recordDeleteImage = (ImageView) findContentView(R.id.record_delete_image);
        recordPromptText = (TextView) findContentView(R.id.record_prompt_msg);
        dictationContainer = findContentView(R.id.my_dictation_container_layout);
        changeView = findContentView(R.id.chat_change_view);
        textChangeImage = (ImageView) findContentView(R.id.text_change_iv);
        expressChangeImage = (ImageView) findContentView(R.id.text_f_change_iv);
        editView = findContentView(R.id.chat_edit);
        facesView = findContentView(R.id.chat_faces);
        // Missing key gives 1, which makes initTitleBar, onPause and handleBack always return to
        // the chat list.
        jumpLateType = arguments.getInt("_jump_to_late", 1);

        toolsLayout = (View) findContentView(R.id.tools_linear_layout);
        toolsGrid = (GridView) findContentView(R.id.tools_gridview);
        expressLayout = (View) findContentView(R.id.tools_express_layout);
        expressPager = (ViewPager) findContentView(R.id.viewpager_express);

        mainContainer = findContentView(R.id.chat_main_container);
        // Assigned here although the field is declared further down the class; the click listener
        // and applySessionLayout use it.
        sendMsgLayout = (ViewGroup) findContentView(R.id.send_msg_layout);

        chatMenus = (ChatMenuContainer) findContentView(R.id.chat_menus);
        // The menus need this vertical container before setMenus is called from loadPublicMenus.
        chatMenus.setChatContainer((RelativeLayout) findContentView(R.id.chat_menu_container_vertical_container));
        inputContainer = (ChatInputContainer) findContentView(R.id.chat_edit_container);

        changeMenuView = findContentView(R.id.chat_change_menu);
        patView = findContentView(R.id.tools_pat_pat);
        // The listener receives this fragment so it can later call removeLayoutListener on itself.
        ViewTreeObserver.OnGlobalLayoutListener layoutListener = new LayoutListener(this);
        mainContainer.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        // These three need toolsGrid, expressPager and the dot views found above, so they run
        // last.
        initTools();
        initExpressions();
        initDots();
    }

    /**
     * Public entry used by the adapter side; it only delegates to initChooseMenu.
     */
    public void showChooseMenu(final MessageData messageData, final ChatViewHolder holder) {
        initChooseMenu(messageData, holder);
    }

    @Override
    public void initListeners() {
        // One listener instance is shared by every view it is set on below.
        ChatToolsClickListener listener = new ChatToolsClickListener(this);

        toolsGrid.setOnItemClickListener(new ChatToolsItemClickListener(this));

        sendTextEdit.setOnClickListener(listener);
        expressChangeImage.setOnClickListener(listener);
        showToolsButton.setOnClickListener(listener);
        sendTextButton.setOnClickListener(listener);
        changeView.setOnClickListener(listener);
        textChangeImage.setOnClickListener(listener);
        findContentView(R.id.chat_menu_container_keyborad).setOnClickListener(new ToggleClickListener(this));

        // Long clicks on the send button are enabled in addition to the click listener set above.
        sendTextButton.setLongClickable(true);

        // IME_FLAG_NO_EXTRACT_UI stops the keyboard from taking over the screen with its
        // full-screen edit view in landscape.
        sendTextEdit.setImeOptions(EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        facesView.setOnClickListener(listener);
        findContentView(R.id.chat_change_menu_btn).setOnClickListener(new ShowInputClickListener(this));
        sendTextEdit.addTextChangedListener(new InputTextWatcher(this));

        sendMsgLayout.setOnClickListener(listener);

        patView.setOnClickListener(listener);

        // Touching the message list goes to HideToolsTouchListener, while the scroll listener
        // below drives loading of older messages.
        dictationList.setOnTouchListener(new HideToolsTouchListener(this));
        dictationSendView.setOnLongClickListener(new LongClickListener(this));
        // The hold-to-talk view gets both a long-click and a touch listener; the touch listener is
        // what sees move and release events during recording.
        dictationSendView.setOnTouchListener(new VoiceTouchListener(this));
        dictationList.setOnScrollListener(new NewChatScrollListener(this));

        sendTextEdit.setOnTouchListener(new NewChatTouchListener(this));
        setTitleListener(new NewChatCallback(this));
    }

    /**
     * Declared here but found in initViews; applySessionLayout hides it for session types 19 and
     * 20.
     */
    private ViewGroup sendMsgLayout;

    /**
     * Builds the share dialog, choosing its entries by content type: types 3, 10 and 6 get only
     * "share to friends" and cancel; types 8 and 5 add the friends-circle entry; every other type
     * gets four entries including the class circle. For example a type 8 link shows three rows, so
     * MenuItemClickListener sees positions 0 to 2.
     */
    private void initChooseMenu(MessageData messageData, ChatViewHolder holder) {
        Logger.d("NewChatFragment", "initChooseMenu messageData.getContentType()=" + messageData.getContentType());

        String array[] = messageData.getContentType() != 3 && messageData.getContentType() != 10 && messageData.getContentType() != 6
                ? messageData.getContentType() != 8 && messageData.getContentType() != 5
                ? new String[]{
                this.getString(R.string.contest_info_share_friends),
                this.getString(R.string.contest_info_share_friends_circle),
                this.getString(R.string.contest_info_share_class_circle),
                this.getString(R.string.cancel)}
                : new String[]{
                this.getString(R.string.contest_info_share_friends),
                this.getString(R.string.contest_info_share_friends_circle),
                this.getString(R.string.cancel)}
                : new String[]{
                this.getString(R.string.contest_info_share_friends),
                this.getString(R.string.cancel)
        };

        // Kept in a field so the dialog stays reachable after this method returns; the click
        // listener gets the message and its view holder.
        shareDialog = new ListSelectDialog(getActivity(), array);
        shareDialog.showSelectDialog().setOnItemClickListener(new MenuItemClickListener(this, messageData, holder));
    }

    /**
     * 点击消息的处理
     *
     * @param messageData
     * @param holder
     * @param state
     */
    void handleContentClick(final MessageData messageData, ChatViewHolder holder, int state) {
        // Every branch opens the message detail with request code 16, which onActivityResult
        // answers by reloading messages. A link title is wrapped as "[分享:title]", or "[分享]" when
        // there is no title. Content types not listed here are ignored.
        int contentType = messageData.getContentType();
        // Session type and user id are read here, so session must already be set when a message is
        // clicked.
        int sessionType = session.getSessionType();
        int userId = session.getUserId();

        if (contentType == 0) {
            jumpToMessageDetail(16, ((TextInfo) messageData.getMsgContent()).getContent(), 0, messageData);
        } else if (contentType == 1) {
            // Images carry no duration, so 0 is passed.
            openMediaOrDownload(messageData, holder, contentType, 0L, sessionType, userId, state);
        } else if (contentType == 2 || contentType == 3) {
            // Voice and video keep their duration from the MediaInfo; the cast requires a
            // MediaInfo content for these types.
            openMediaOrDownload(messageData, holder, contentType, ((MediaInfo) messageData.getMsgContent()).getMediaDuration(), sessionType, userId, state);
        } else if (contentType == 10) {
            jumpToMessageDetail(16, "", 10, messageData);
        } else if (contentType == 6) {
            jumpToMessageDetail(16, "", 6, messageData);
        } else if (contentType == 8) {
            String info = ((LinkInfo) messageData.getMsgContent()).getTitle();
            jumpToMessageDetail(16, "[分享" + (info == null ? "" : (":" + info)) + "]", 8, messageData);
        }
    }

    /**
     * Routes a forward by content type: text goes to the publish screen with content type 9 and
     * page 1, images, voice and video go through sendLocalMedia with publish types 2, 4 and 3, and
     * links of types 8 and 5 are turned into an article. Other types do nothing; state is passed
     * through to the publish jump.
     */
    void handleForward(final MessageData messageData, ChatViewHolder holder, int state) {
        int contentType = messageData.getContentType();
        if (contentType == 0) {
            jumpToFind(((TextInfo) messageData.getMsgContent()).getContent(), 9, 1, state);
        } else if (contentType == 1) {
            sendLocalMedia(messageData, 2, holder, 0L, 0L, state);
        } else if (contentType == 2) {
            sendLocalMedia(messageData, 4, holder, ((MediaInfo) messageData.getMsgContent()).getMediaSize(), ((MediaInfo) messageData.getMsgContent()).getMediaDuration(), state);
        } else if (contentType == 3) {
            sendLocalMedia(messageData, 3, holder, ((MediaInfo) messageData.getMsgContent()).getMediaSize(), ((MediaInfo) messageData.getMsgContent()).getMediaDuration(), state);
        } else if (contentType == 8) {
            openArticleFromFragment(this, R.string.go_back, ChatMessageFactory.articleFromLink((LinkInfo) messageData.getMsgContent()));
        } else if (contentType == 5) {
            openArticleFromFragment(this, R.string.go_back, ChatMessageFactory.articleFromLink((LinkInfo) messageData.getMsgContent()));
        }
    }

    /**
     * Opens the detail screen only when the media file is on disk; otherwise downloadOrShare is
     * called with type 0, which the download callback gets as its open-or-forward flag.
     */
    private void openMediaOrDownload(final MessageData messageData, final ChatViewHolder holder, int contentType, long duration, int sessionType, int userId, int state) {
        String localpath = getLocalMediaPath(messageData, holder);
        if (localpath != null && fileExists(localpath)) {
            jumpToMessageDetail(16, null, contentType, messageData);
            return;
        }
        downloadOrShare(messageData, holder, 0, state);
    }

    /**
     * Forward path: an existing local file goes straight to the publish screen, otherwise the
     * media is downloaded with type 1 so DownloadCallback can continue the forward.
     */
    private void sendLocalMedia(final MessageData messageData, int type, ChatViewHolder holder, long size, long duration, int state) {
        String localPath = getLocalMediaPath(messageData, holder);
        if (fileExists(localPath)) {
            jumpToFindWithMedia(1, localPath, type, size, duration, state);
        } else {
            downloadOrShare(messageData, holder, 1, state);
        }
    }

    /**
     * Only voice and video (types 2 and 3) are downloaded, through the adapter with a
     * DownloadCallback carrying the message, type, holder and state; images only show the
     * download_to_share toast, and other types do nothing.
     */
    private void downloadOrShare(MessageData messageData, ChatViewHolder holder, int type, int state) {
        if (messageData.getContentType() == 2 || messageData.getContentType() == 3) {
            chatAdapter.downloadMedia(messageData, holder, new DownloadCallback(this, messageData, type, holder, state));
        } else if (messageData.getContentType() == 1) {
            CustomToast.makeText(getActivity(), R.string.download_to_share, Toast.LENGTH_SHORT, true).show();
        }
    }

    /**
     * A null path returns false without touching the file system.
     */
    public boolean fileExists(String path) {
        return path != null && new File(path).exists();
    }

    /**
     * The callback gets the public account id, which loadPublicMenus passes in as sessionId.
     */
    private void setPublicMenus(List<PublicAccountMenu> menus, long sessionId) {
        chatMenus.setMenus(menus);
        chatMenus.setClickCallback(new PublicMenuCallback(this, sessionId));
    }

    /**
     * Gets the local media path.
     *
     * @param messageData the message data
     * @param holder      the holder
     * @return the local path, null when a non-image file is missing, or "" when there is no path
     */
    public String getLocalMediaPath(MessageData messageData, ChatViewHolder holder) {
        // Content must be a MediaInfo or the cast below throws ClassCastException.
        String path;
        MediaInfo info = (MediaInfo) messageData.getMsgContent();

        path = info.getLocalPath();
        // The literal text "null" is treated like a missing local path, so the media URL is used
        // instead.
        if (info.getLocalPath() == null || info.getLocalPath().equals("null") || info.getLocalPath().equals("")) {
            path = info.getMediaUrl();
        }
        if (path != null) {
            // A path that is not an existing file is kept only for images, mapped to the image
            // cache location; for other types it becomes null. Example: a voice message whose
            // local path is "null" and whose URL is remote ends up null, which the callers treat
            // as not downloaded.
            if (!fileExists(path)) {

                if (messageData.getContentType() == 1) {
                    path = ImageCacheManager.getInstance().getLocalImagePath(path);
                } else {
                    path = null;
                }
            }
        } else {
            path = "";
        }
        return path;
    }

    @Override
    public void initData() {
        Logger.d("NewChatFragment", "init");

        // Needs getActivity, so it is created here rather than in a field initializer.
        messageLoader = new PhotoViewList(getActivity());

        userInfoCache = new HashMap<String, String[]>();

        // Static flag shared by every SlideView, not only the ones in this screen.
        SlideView.slideEnabled = false;

        // Pairs with the removals in onStop and onDestroy; onResume adds it again after a stop.
        ChatMessageManager.getInstance().addListener(sessionObserver);

        needReload = false;
        // While this activity is in front, the hardware volume keys adjust the music stream used
        // for voice playback.
        getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
        int goBackId = 0;
        Bundle args = getArguments();
        if (args != null) {
            // Stays 0 without arguments and becomes -1 when the bundle lacks "GO_BACK_ID".
            goBackId = args.getInt("GO_BACK_ID", -1);
        }
        setBackText(goBackId);
    }

    @Override
    public void initTitleBar() {
        // Reset here so the first scroll can start a history load.
        loadingHistory = false;
        currentUser = getUserInfo();

        intoType = arguments.getInt("_into_type", 0);
        Logger.d("NewChatFragment", "intoType=" + intoType);
        // Every branch must leave session set, because everything after the branch reads it; any
        // other intoType, including 0, leaves session null.
        if (intoType == 2 || intoType == 3 || intoType == 10 || intoType == 8) {
            chatTarget = (BaseInfo) arguments.getSerializable("_object");
            Logger.d("NewChatFragment", "loadData mUserInfo=" + chatTarget);
            // With no target object the method ends here, so the title, menus and message loading
            // below are skipped.
            if (chatTarget == null)return;
            if (intoType != 10 && intoType != 8) {
                // Creates or updates the session for the target and sets the session field before
                // any content is sent.
                createSession(chatTarget.getBaseAvatar(), (int) chatTarget.getBaseId(), chatTarget.getBaseName(), chatTarget.getBaseType(), 1001);
            } else {
                PublicAccountInfo publicAccountInfo = (PublicAccountInfo) arguments.getSerializable("_object");
                // The public id is turned into text and parsed as an int; an id outside the int
                // range throws NumberFormatException.
                createSession(publicAccountInfo.getAvatar(), Integer.parseInt("" + publicAccountInfo.getPublicId()), publicAccountInfo.getPublicName(), publicAccountInfo.getBaseType(), 1001);
            }

            // An optional text from "_msg_object" is sent once the session exists; the TextInfo is
            // built even when the text is null but is only sent when it is not.
            String message = arguments.getString("_msg_object");
            TextInfo text = (TextInfo) MsgContentFactory.createContent(0);
            text.setContent(message);
            if (message != null) {
                sendContent(text);
            }
        } else if (intoType == 1 || intoType == 5 || intoType == 11 || intoType == 12) {
            // The session comes ready from the caller; chatTarget is a bare UserInfo carrying only
            // the session's user id.
            session = (SessionHistory) arguments.getSerializable("_object");
            Logger.d("NewChatFragment", "loadData mSession =" + session.getUserId());
            chatTarget = new UserInfo();
            chatTarget.setBaseId(session.getUserId());
            session.get_id();
        } else if (intoType == 4) {
            chatTarget = (BaseInfo) arguments.getSerializable("_object");
            createSession(chatTarget.getBaseAvatar(), (int) chatTarget.getBaseId(), chatTarget.getBaseName(), chatTarget.getBaseType(), 1001);
            // "p1p_type" picks the content type created by the factory, and the same "p1p_path" is
            // used as both local path and URL before the media is sent right away.
            int msgContent = arguments.getInt("p1p_type", 0);
            String msgObject = arguments.getString("p1p_path");
            mediaDuration = arguments.getLong("p1p_duration", 0L);
            MediaInfo voice = (MediaInfo) MsgContentFactory.createContent(msgContent);
            voice.setLocalPath(msgObject);
            voice.setMediaUrl(msgObject);
            voice.setMediaDuration(mediaDuration);
            sendContent(voice);
        }

        // A non-empty user name becomes the title; otherwise the user id is shown and the session
        // members are fetched by id and session type.
        if (session.getUserName() != null && !"".equals(session.getUserName())) {
            Logger.d("NewChatFragment", "getUserName=" + session.getUserName());
            if (session.getSessionType() == 2 && session.getUserName().equals(""))
                setTitleText(R.string.group_discuz_group);
            else {
                setTitleText(session.getUserName());
            }
        } else {
            setTitleText("" + session.getUserId());
            loadSessionMessages(session.getUserId());
        }

        // No right button for a chat with oneself; session types 6, 16 and 17 get the person icon,
        // every other type the group icon.
        if (getUserInfo().getUserId() == session.getUserId()) {
            hideRightButton();
        } else if (session.getSessionType() != 6 && session.getSessionType() != 17 && session.getSessionType() != 16) {
            setRightIcon(R.drawable.title_qun);
        } else {
            setRightIcon(R.drawable.title_person);
        }

        // Layout is fixed before messages load, menus are applied last, and with jumpLateType 1
        // the main activity goes back to its chat list.
        applySessionLayout(session);
        loadMessages();
        loadPublicMenus();
        if (jumpLateType == 1) {
            getMainActivity().returnToChatList();
        }
    }

    private void loadPublicMenus() {
        // Public account sessions (16 and 17) refresh the account and read menus from the local
        // database. A non-empty menu list replaces the input panel, hides the pat button and shows
        // the menu toggle. Every other case collapses and hides the menus.
        if (session.getSessionType() == 16 || session.getSessionType() == 17) {
            // The refresh runs with NewChatTaskCallback, while the menus below are read at once
            // from the stored account, so this call shows whatever menu JSON the database already
            // holds.
            RelationManager.getInstance().refreshPublicAccountMenu(session.getUserId(), new NewChatTaskCallback(this));
            PublicAccountInfo info = RelationDB.getInstance().queryPublicAccountInfoByPublicId(session.getUserId());
            if (info == null) {
                resetMenus(true);
            } else {
                List<PublicAccountMenu> menus = PublicAccountMenu.getAccountMenuByJsonStr(info.getMenuJson());
                if (menus != null && !menus.isEmpty()) {
                    setPublicMenus(menus, info.getPublicId());
                    // Passing true hides the input container without calling showMenu.
                    showInputPanel(true);
                    patView.setVisibility(View.GONE);
                    changeMenuView.setVisibility(View.VISIBLE);

                } else {
                    resetMenus(true);
                }
            }
        } else {
            resetMenus(true);
        }
    }

    /**
     * Creates or updates the session.
     *
     * @param showImg
     * @param userId
     * @param sessionName
     * @param userType
     * @param messageType
     * @return sessionId
     */
    private long createSession(String showImg, int userId, String sessionName, int userType, int messageType) {
        // Stores the result in the session field as well as returning its id. For userType 2 the
        // eighth argument is 0, otherwise -1.
        session = SessionHelper.createOrUpdateSession(showImg, userId, sessionName, userType, messageType,
                null, 0, (userType == 2 ? 0 : -1), false);
        return session.get_id();
    }

    /**
     * Fills the user name and avatar of the messages from the local user info.
     *
     * @param newMessageList the new message list
     */
    void fillUserInfo(List<MessageData> newMessageList) {

        ArrayList<Integer> userIdSet = new ArrayList<Integer>();

        for (MessageData messageData : newMessageList) {
            if (messageData.getContentType() == 0) {
                ((TextInfo) messageData.getMsgContent()).setTextSpan(getActivity());
            }
            // 收集内容类型不为11的消息的userId
            if (messageData.getContentType() != 11) {
                int userId = messageData.getUserId();
                // ArrayList.contains keeps the id list free of duplicates at the cost of a linear
                // scan per message.
                if (!userIdSet.contains(userId)) {
                    userIdSet.add(userId);
                }
            }
        }
        List<BaseUserInfo> userInfoList = RelationDB.getInstance().queryUserInfosAll(userIdSet);
        for (BaseUserInfo userInfo : userInfoList) {
            String userId = userInfo.getUserId() + "";
            // The first name and avatar cached for an id stay until onDestroy clears the map;
            // later database values do not replace them.
            if (!userInfoCache.containsKey(userId)) {
                String userName = userInfo.getUserName();
                String avatar = userInfo.getAvatar();
                userInfoCache.put(userId, new String[]{userName, avatar});
            }
        }

        // 设置MessageData对象中的userName和avatar属性
        for (MessageData messageData : newMessageList) {
            if (messageData.getContentType() != 11) {
                String[] userInfo = userInfoCache.get(messageData.getUserId() + "");
                // Users missing from the database have no entry and keep their message's existing
                // name and avatar.
                if (userInfo == null || userInfo.length < 2)
                    continue;
                String userName = userInfo[0];
                String avatar = userInfo[1];
                // Empty or null values never overwrite what the message already holds.
                if (userName != null && !"".equals(userName))
                    messageData.setUserName(userInfo[0]);
                if (avatar != null && !"".equals(avatar))
                    messageData.setAvatar(avatar);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new Handler on the calling thread runs PendingClearRunnable half a second after
        // resuming.
        new Handler().postDelayed(new PendingClearRunnable(this), 500L);
        Logger.d("NewChatFragment", "onResume");
        if (getMainActivity() != null) {
            getMainActivity().chatStopped = false;
        }
        // Only after onStop or onDestroy removed the observer is it added again, so it is not
        // registered twice.
        if (needReload) {
            ChatMessageManager.getInstance().addListener(sessionObserver);
            needReload = false;
        }

        AppHelper.cancelNotification(getActivity(), "flag_auto_cancel");
        if (session != null) {
            // Reports the current session to the main activity on every resume.
            getMainActivity().updateSession(session);
        }
        Logger.d("NewChatFragment", "jumpLateType=" + jumpLateType);
        setTitleActionListener(new SessionActionListener(this));
        if (chatAdapter != null) {
            // Each resume leaves the adapter out of edit mode.
            chatAdapter.setEditable(false);
        }
    }

    /**
     * Session types 19 and 20 have no input row: the send layout is hidden, the list gets fresh
     * match-parent parameters with no bottom margin, and the right title button is hidden.
     */
    private void applySessionLayout(SessionHistory sessionHistory) {
        if (sessionHistory != null && (sessionHistory.getSessionType() == 19
                || sessionHistory.getSessionType() == 20)) {
            sendMsgLayout.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            dictationList.setLayoutParams(layoutParams);
            hideRightButton();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        Logger.d("NewChatFragment", "onPause");
        // Unread count is reset and saved every time the screen leaves the foreground.
        updateSessionUnread();
        if (chatAdapter != null) {
            chatAdapter.stopVoicePlayback();
        }
        // Same rule as in handleBack: always with jumpLateType 1, and with 2 only after sending.
        if (jumpLateType == 1
                || (jumpLateType == 2 && hasSentMsg)) {
            getMainActivity().returnToChatList();
        }
        paused = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        Logger.d("NewChatFragment", "onStop");
        // needReload tells onResume to add the observer again.
        ChatMessageManager.getInstance().removeListener(sessionObserver);
        needReload = true;
        // Only the references are dropped; nothing here stops the recorder or player.
        recorder = null;
        player = null;
        if (getMainActivity() != null) {
            getMainActivity().chatStopped = true;
        }
        hideSoftInput(mainContainer);
        // Expression span cache is emptied when the screen stops.
        ExpressionSpanHelper.clearCache();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.d("NewChatFragment", "onDestroy");
        // Repeats the unregistering in case onStop did not run first.
        ChatMessageManager.getInstance().removeListener(sessionObserver);
        needReload = true;
        recorder = null;
        player = null;
        // the photo rects are not measured again for a closed chat (ReloadTask comes later)
        messageLoader = null;
        if (messageList != null) {
            messageList.clear();
        }
        if (userInfoCache != null) {
            userInfoCache.clear();
        }
        if (chatAdapter != null) {
            // Closes any photo viewer the adapter opened for this chat.
            chatAdapter.closePhotoViewer();
        }
    }

    @Override
    public void initConfig() {
        setShowTitleBar(true);
        // Reads the expression pattern before initViews and initTitleBar need it.
        expressionRegex = getResources().getString(R.string.zhengze);

    }

    private void loadMessages() {
        // Skipped when intoType is 0 or no user is signed in; the load runs as a posted
        // LoadMessagesRunnable. Request code 16 results call this again to reload.
        if (intoType != 0 && currentUser != null) {
            postRunnableTimed(new LoadMessagesRunnable(this), 10);
        }
    }

    /**
     * No-op until the adapter exists.
     */
    final void refreshMessageList() {
        if (chatAdapter != null)
            chatAdapter.notifyDataSetChanged();
    }

    /**
     * 根据ID获取数据
     *
     * @param userId
     */
    private void loadSessionMessages(int userId) {
        // Member fetching is keyed by the session's type; UserInfoCallback receives the result.
        SessionHelper.fetchMembersByType(userId, session.getSessionType(), new UserInfoCallback(this));
    }

    /**
     * Sets the list bottom margin.
     *
     * @param hasTools the new list bottom margin
     */
    void setListBottomMargin(boolean hasTools) {
        int margin = DeviceInfo.dpToPx(65.0F);
        if (hasTools) {
            if (toolsLayout.getHeight() == 0) {
                margin += DeviceInfo.dpToPx(195.0F);
            } else {
                margin += toolsLayout.getHeight();
            }
        }
        // New parameters replace every existing rule and margin on the list, not just the bottom
        // margin.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(0, 0, 0, margin);
        dictationList.setLayoutParams(layoutParams);
    }

    /**
     * Show expression layout.
     */
    final void showExpressionPanel() {
        hideSoftInput(sendTextEdit);
        toolsLayout.setVisibility(View.VISIBLE);
        toolsGrid.setVisibility(View.GONE);
        expressLayout.setVisibility(View.VISIBLE);

        // When the expression page is already selected no animation runs; the views are still made
        // visible.
        if (!expressLayout.isSelected() && !toolsGrid.isSelected()) {
            this.slideInFromBottom(expressLayout);
            expressLayout.setSelected(true);
        } else if (!expressLayout.isSelected() && toolsGrid.isSelected()) {
            this.slideInFromBottom(expressLayout);
            this.slideOutToBottom(toolsGrid);
            expressLayout.setSelected(true);
            toolsGrid.setSelected(false);
        }

        facesView.setVisibility(View.GONE);
        expressChangeImage.setVisibility(View.VISIBLE);
        textChangeImage.setVisibility(View.GONE);
        changeView.setVisibility(View.VISIBLE);
        sendTextEdit.setVisibility(View.VISIBLE);

        setListBottomMargin(true);
    }

    /**
     * Slide in from bottom.
     *
     * @param view the view
     */
    void slideInFromBottom(View view) {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.0f);
        animation.setDuration(200);
        view.startAnimation(animation);
    }

    /**
     * Slide out to bottom.
     *
     * @param view the view
     */
    void slideOutToBottom(View view) {
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        animation.setDuration(200);
        view.startAnimation(animation);
    }

    /**
     * Show keyboard.
     */
    final void showTextInput() {
        sendTextEdit.setFocusable(true);
        sendTextEdit.setFocusableInTouchMode(true);
        sendTextEdit.requestFocus();
        toolsLayout.setVisibility(View.GONE);
        AppHelper.showKeyboard(getActivity());

        facesView.setVisibility(View.VISIBLE);
        expressChangeImage.setVisibility(View.GONE);
        changeView.setVisibility(View.VISIBLE);
        sendTextEdit.setVisibility(View.VISIBLE);

        setListBottomMargin(false);
    }

    /**
     * Collapses and hides the menus, showing the input container unless isHide is set.
     */
    void resetMenus(boolean isHide) {
        if (isHide) {
            chatMenus.collapseOpenMenus();
            chatMenus.hideMenu();
        } else {
            inputContainer.show();
            chatMenus.collapseOpenMenus();
            chatMenus.hideMenu();
        }
    }

    /**
     * Hides the keyboard and the input container, closes the tools panel and shows the menus only
     * when the argument is false.
     */
    void showInputPanel(boolean isHide) {
        hideSoftInput(sendTextEdit);
        inputContainer.hide();
        if (!isHide) {
            chatMenus.showMenu();
        }
        toolsLayout.setVisibility(View.GONE);

        setListBottomMargin(false);
        expressChangeImage.setVisibility(View.GONE);
        facesView.setVisibility(View.VISIBLE);
    }

    /**
     * Show voice layout .
     */
    final void showVoiceInput() {
        if (sendTextEdit.getVisibility() == View.VISIBLE) {
            hideSoftInput(sendTextEdit);
            toolsLayout.setVisibility(View.GONE);
            setListBottomMargin(false);

            sendTextEdit.setVisibility(View.GONE);
            dictationSendView.setVisibility(View.VISIBLE);
            textChangeImage.setVisibility(View.VISIBLE);
            expressChangeImage.setVisibility(View.GONE);
            facesView.setVisibility(View.VISIBLE);
            changeView.setVisibility(View.GONE);
        }
    }

    /**
     * Switch to input view.
     */
    final void switchToTextInput() {
        if (dictationSendView.getVisibility() == View.VISIBLE) {
            sendTextEdit.setVisibility(View.VISIBLE);
            sendTextEdit.setFocusable(true);
            sendTextEdit.setFocusableInTouchMode(true);
            sendTextEdit.requestFocus();
            AppHelper.showKeyboard(getActivity());

            dictationSendView.setVisibility(View.GONE);
            textChangeImage.setVisibility(View.GONE);
            changeView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.d("NewChatFragment", "onActivityResult requestCode=" + requestCode + " resultCode=" + resultCode + " data=" + data);
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case 1:
            case 2:
            case 3:
                handleImageResult(data);
                break;
            case 4:
            case 5:
                // Request 5 comes back from openCameraForChat and handleImageResult type 3, and 4
                // from openImagePath; the returned path serves as both local path and URL.
                String path = data.getStringExtra("IMAGE_URLS");
                mediaDuration = data.getLongExtra("p1p_duration", 0L);
                MediaInfo voice = (MediaInfo) MsgContentFactory.createContent(data.getIntExtra("p1p_type", 0));
                voice.setLocalPath(path);
                voice.setMediaUrl(path);
                voice.setMediaDuration(mediaDuration);
                sendContent(voice);
                break;
            case 6:
                // Opens the capture screen with the returned path and request code 5, so its
                // result comes back to case 5.
                jumpFromFragment(this, R.string.chat, data.getStringExtra("p1p_path"), 2, 2, 5);
                break;
            case 7:
                handleBack();
                break;
            case 8:
                // Each chosen favorite is sent as its own message; for content type 3 the duration
                // is taken from the favorite's file size.
                ChoosenFavorite fav = (ChoosenFavorite) data.getSerializableExtra("_favorite");
                List<Favorite> choosenList = fav.getChoosenList();
                if (choosenList != null) {
                    for (Favorite favorite : choosenList) {
                        if (favorite.getcContentType() == 3) {
                            mediaDuration = favorite.getFileSize();
                        }
                        // 只解码边界以获取图片宽高
                        BitmapFactory.Options opts = new BitmapFactory.Options();
                        opts.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(favorite.getFilePath(), opts);
                        MediaInfo image = (MediaInfo) MsgContentFactory.createContent(favorite.getcContentType());
                        image.setMediaDuration(favorite.getcContentType() == 3 ? mediaDuration : 0);
                        image.setLocalPath(favorite.getFilePath());
                        image.setMediaUrl(favorite.getFilePath());
                        image.setWidth(opts.outWidth);
                        image.setHeight(opts.outHeight);
                        sendContent(image);
                    }
                }
                break;
            case 10:
                int type = data.getIntExtra("INTENT_FLAG_TYPE", -1);
                sendContent(buildCardInfo(data.getSerializableExtra("INTENT_FLAG_OBJ"), type));
                break;
            case 11:
                sendContent((LocationInfo) data.getSerializableExtra("INTENT_FLAG_OBJ"));
                break;
            case 12:
                sendContent((TextInfo) data.getSerializableExtra("INTENT_FLAG_OBJ"));
                break;
            case 13:
                messageList.clear();
                // The adapter must exist here; the list is emptied in memory and redrawn.
                chatAdapter.notifyDataSetChanged();
                break;
            case 15:
                handleBack();
                break;
            case 16:
                loadMessages();
                break;
            default:
                break;
        }
    }

    /**
     * Type 101 reads a UserInfo and types 102 and 106 a PublicAccountInfo; any other type yields a
     * card with only its type set. The public id is narrowed to int, so values above the int range
     * lose their high bits.
     */
    private CardInfo buildCardInfo(Object object, int type) {
        CardInfo card = new CardInfo();
        if (type == 101) {
            UserInfo info = (UserInfo) object;
            card.setUserId(info.getUserId());
            card.setUserName(info.getUserName());
            card.setAvatar(info.getAvatar());
        } else if (type == 102 || type == 106) {
            PublicAccountInfo info = (PublicAccountInfo) object;
            card.setUserId((int) (long) info.getPublicId());
            card.setUserName(info.getPublicName());
            card.setAvatar(info.getAvatar());
        }
        card.setType(type);
        return card;
    }

    /**
     * The path comes from "IMAGE_URLS" or, if absent, "p1p_path". Type 1 sends the image with its
     * decoded size, type 3 reopens the capture screen with request code 5, type 2 opens the path
     * with request code 4, and any other type, including the default 0, is ignored.
     */
    public void handleImageResult(Intent data) {
        int type = data.getIntExtra("type", 0);
        String path = data.getStringExtra("IMAGE_URLS");
        Logger.d("NewChatFragment", "dealImgResult type=" + type);
        Logger.d("NewChatFragment", "dealImgResult path=" + path);
        if (path == null) {
            path = data.getStringExtra("p1p_path");
        }
        if (type == 1) {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            opts.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, opts);
            MediaInfo image = (MediaInfo) MsgContentFactory.createContent(1);
            image.setLocalPath(path);
            image.setMediaUrl(path);
            image.setHeight(opts.outHeight);
            image.setWidth(opts.outWidth);
            sendContent(image);
        }
        else if (type == 3) {
            jumpFromFragment(this, R.string.chat, path, 2, 2, 5);
        }
        else if (type == 2) {
            openImagePath(path);
        }
    }

    /**
     * Start recording.
     */
    final void startRecording() {
        if (!isRecording) {
            mediaDuration = 0L;
            recording = true;
            isRecording = true;
            recordCancelled = false;
            showMoveCancel();
            recordPopup.setVisibility(View.VISIBLE);
            String dir = HdStorage.getVoiceDir();
            recordPath = dir + File.separator + System.currentTimeMillis();
            recorder = new AudioRecorder(recordPath, 8000, recordHandler);
            // The chronometer counts from now, and its tick listener is given this fragment.
            recordChronometer.setBase(SystemClock.elapsedRealtime());
            recordChronometer.setOnChronometerTickListener(new ChronometerListener(this));
            recordChronometer.start();
            String fileDir = HdStorage.getVoiceDir();
            recordPath = fileDir + File.separator + System.currentTimeMillis();
            recorder = new AudioRecorder(recordPath, 8000, recordHandler);
            // Only the recorder created just above is started, with recordPath pointing at its
            // file.
            recorder.start();
            // Taken after start; stopRecording measures the elapsed time from this value.
            recordStartTime = System.currentTimeMillis();
        }
    }

    /**
     * Stop recording.
     */
    final void stopRecording() {
        recordChronometer.stop();
        recordPopup.setVisibility(View.GONE);
        mediaDuration = (int) ((System.currentTimeMillis() - recordStartTime) / 1000L);
        // The recorder reference can be null after onStop, hence the check.
        if (recorder != null) {
            recorder.stop();
        }
        recording = false;
        isRecording = false;
    }

    /**
     * On stop recording.
     */
    final void finishRecording() {
        if (!recordCancelled) {
            player = AudioPlayer.getInstance();
            try {
                player.setListener(new ChatStatusCallback(this));
                player.playAutoStart(("file://" + recordPath), false);
            } catch (Exception e) {
                mediaDuration = 0L;
                CustomToast.makeText(getActivity(), R.string.record_short, Toast.LENGTH_SHORT, true).show();
                e.printStackTrace();
                return;
            }
            if (recordInvalid) {
                CustomToast.makeText(getActivity(), R.string.record_short, Toast.LENGTH_SHORT, true).show();
            } else {
                mediaDuration = AppHelper.roundToInt(player.getDuration() / 1000.0f, 0);
                if (mediaDuration < 1L) {
                    CustomToast.makeText(getActivity(), R.string.record_short, Toast.LENGTH_SHORT).show();
                } else {
                    dictationSendView.setClickable(false);
                }
                // recordPath is cleared after queueing, so a later call cannot send the same file
                // again.
                if (recordPath != null && mediaDuration >= 1L && !recordCancelled) {
                    MediaInfo voice = (MediaInfo) MsgContentFactory.createContent(2);
                    voice.setMediaUrl(recordPath);
                    voice.setLocalPath(recordPath);
                    voice.setMediaDuration(mediaDuration);
                    sendContent(voice);
                    dictationSendView.setClickable(true);
                    recordPath = null;
                }
            }
        }
    }

    /**
     * Open camera for chat.
     */
    final void openCameraForChat() {
        // Capture screen opened with request code 5, answered by case 5 of onActivityResult.
        jumpFromFragment(this, R.string.chat, null, 1, 2, 5);
    }

    /**
     * Show cancel dictation.
     */
    final void showCancelDictation() {
        // Release-to-cancel state of the record popup: the delete icon replaces the animation.
        recordPromptText.setText(getString(R.string.cancel_dictation));
        recordAnimImage.setVisibility(View.GONE);
        recordDeleteImage.setVisibility(View.VISIBLE);
    }

    /**
     * Show move cancel.
     */
    final void showMoveCancel() {
        // Default record prompt, set by startRecording: the animation replaces the delete icon.
        recordPromptText.setText(getString(R.string.move_cancel));
        recordDeleteImage.setVisibility(View.GONE);
        recordAnimImage.setVisibility(View.VISIBLE);
    }

    /**
     * Send content.
     *
     * @param content the content
     */
    public void sendContent(MsgContent content) {
        if (session != null && content != null) {

            pendingContents.add(content);

            flushPendingContents();
        }
    }

    /**
     * Flush pending contents.
     */
    final void flushPendingContents() {
        // Every call schedules its own SendMessageTask, so several quick sends schedule several
        // tasks.
        postRunnableTimed(new SendMessageTask(this), 10);
    }

    /**
     * Mark sent msg.
     */
    final void markSentMsg() {
        // Only this flag matters to onPause and handleBack; the jumpLateType test has no body.
        hasSentMsg = true;
        if (jumpLateType == 2) {
        }
    }

    /**
     * Update session.
     */
    private void updateSessionUnread() {
        // The unread count is cleared in memory first, then SaveMessageTask is posted.
        if (session != null) {
            session.setUnreadMsg(0);
            Logger.d("NewChatFragment", "updateSession isSent=" + isSent);
            postRunnable(new SaveMessageTask(this), 1);
        }
    }

    void loadMoreMessages(boolean isNew, AbsListView view) {
        // Nothing loads while the list is empty or no session exists, or while an earlier load is
        // still flagged in loadingHistory.
        if (messageList == null || messageList.size() <= 0 || session == null) {
            return;
        }
        if (loadingHistory) {
            return;
        }
        loadingHistory = true;
        postRunnableTimed(new LoadHistoryTask(this, isNew, view), 10);
    }

    /**
     * Handle back.
     */
    final void handleBack() {
        // Returns to the chat list under the same rule as onPause, then closes the whole chat page
        // when the back text is the close string, otherwise pops this fragment.
        Logger.log("debug", "back sentMsg=" + hasSentMsg);
        if (jumpLateType == 1
                || (jumpLateType == 2 && hasSentMsg)) {
            getMainActivity().returnToChatList();
        }
        if (this.getString(R.string.close).equals(getBackText())) {
            getMainActivity().closeChatPage();
        } else {
            getFragmentManager().popBackStackImmediate();
        }
    }

    /**
     * Builds one grid cell per tools name, with image ids counted up from online_classes_selector:
     * the third tool gets that id plus 2, so the drawables must have consecutive ids in the same
     * order as the names. One more entry with image 5 and no name is appended, giving the grid one
     * cell more than there are names.
     */
    private void initTools() {
        toolNames = getResources().getStringArray(R.array.toolNames);
        for (int i = 0; i < toolNames.length; i++) {
            HashMap<String, Object> hashMap = new HashMap<String, Object>();
            hashMap.put(imageKey, R.drawable.online_classes_selector + i);
            hashMap.put(nameKey, toolNames[i]);
            toolItems.add(hashMap);
        }
        HashMap<String, Object> mapTmp = new HashMap<String, Object>();
        mapTmp.put(imageKey, 5);
        toolItems.add(mapTmp);
        SimpleAdapter toolsAdapter = new SimpleAdapter(getActivity(), toolItems, R.layout.grid_tools, new String[]{imageKey, nameKey}, new int[]{
                R.id.iv_tools_image, R.id.tv_tools_name});
        toolsGrid.setAdapter(toolsAdapter);
    }

    /**
     * Init expressions.
     */
    private void initExpressions() {
        // Expressions per page
        int pageSize = 43;

        List<View> views = new ArrayList<View>();

        Object[] resArrays = AppHelper.splitIntArray(ExpressionResources.expressionResIds, pageSize);
        Object[] descArrays = AppHelper.splitStringArray(getResources().getStringArray(R.array.expNames), pageSize);

        int numColumn = 11;

        for (int i = 0; i < resArrays.length; i++) {
            int[] pageressionResIds = (int[]) resArrays[i];
            String[] pageDescs = (String[]) descArrays[i];
            GridView gridview = new GridView(getActivity());
            gridview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            gridview.setNumColumns(numColumn);
            gridview.setPadding(0, DeviceInfo.dpToPx(8.0F), 0, 0);
            gridview.setBackgroundColor(getResources().getColor(R.color.title_bg_color));
            gridview.setGravity(Gravity.CENTER);
            gridview.setCacheColorHint(getResources().getColor(R.color.transparent));
            SimpleAdapter sa = buildExpressionAdapter(pageressionResIds);
            gridview.setAdapter(sa);
            views.add(gridview);
            gridview.setSelector(android.R.color.transparent);
            // Each page's listener gets that page's ids and names; the delete cell sits at the
            // position equal to the page's id count.
            gridview.setOnItemClickListener(new FaceItemClickListener(this, pageressionResIds, pageDescs));
        }

        PagerViewAdapter adapter = new PagerViewAdapter(views);
        expressPager.setAdapter(adapter);
    }

    /**
     * Creates the simple adapter.
     *
     * @param arr the arr
     * @return the simple adapter
     */
    private SimpleAdapter buildExpressionAdapter(int[] arr) {
        // One map per expression id, then the delete selector as the last cell.
        List<Map<String, Object>> data = new ArrayList<Map<String, Object>>();
        for (int i = 0; i < arr.length; i++) {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put(imageKey, arr[i]);
            data.add(map);
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put(imageKey, R.drawable.exp_del_selector);
        data.add(map);
        return new SimpleAdapter(getActivity(), data, R.layout.single_expression, new String[]{imageKey}, new int[]{R.id.image});
    }

    /**
     * Inits the dots.
     */
    private void initDots() {
        // Only two dot views are collected for the pager indicator.
        dotViews = new ArrayList<View>();
        dotViews.add(findContentView(R.id.dot01));
        dotViews.add(findContentView(R.id.dot02));

        expressPager.setOnPageChangeListener(new DotPageChangeListener(this));
    }

    /**
     * Opens the public account screen with the chat title as back text.
     */
    public void openChatWithId(long userId, int sessionType, int flag) {
        openPublicAccountInfoWithType(R.string.chat, userId, sessionType, flag);
    }

    public void openChatPage(int userId) {
        openDetailInfoForUser(R.string.chat, userId, true);
    }

    public void openScanImage(int jumpCode, int requestCode) {
        BaseJumpManager.jumpToScanImageFragment(this, R.string.chat, requestCode, jumpCode);
    }

    public void openFileWithTitle(String title, String url, int type, int id) {
        openPaiYiPaiBrowser(title, url, type, id);
    }

    public void openImagePath(String path) {
        jumpFromFragment(this, R.string.chat, path, 3, 2, 4);
    }

    /**
     * Shared entry to the capture screen used by camera, image results and request code 6; its
     * result returns to requestCode.
     */
    public void jumpFromFragment(Fragment fragment, int backActName, String path, int p1pType, int sendType, int requestCode) {
        BaseJumpManager.jumpToP1PFragment(fragment, backActName, path, p1pType, sendType, requestCode);
    }

    public void openFavorite(int requestCode) {
        ChatPageJumper.openFavoriteFromFragment(this, requestCode, true);
    }

    public void openChooseCard(int requestCode) {
        ChatPageJumper.openChooseCard(this, requestCode);
    }

    public void jumpToFind(String msg, int contentType, int page, int state) {
        FindJumpManager.jumpToPublishFromFragment(this, state, msg, contentType, page, null);
    }

    /**
     * Both branches make the same call: the local path goes in as the message, 0 as content type
     * and contentType in the page position.
     */
    public void jumpToFindWithMedia(int page, String localpath, int contentType, long imageSize, long sqdSize, int state) {
        if (contentType != 3 && contentType != 4) {
            FindJumpManager.jumpToPublishFromFragment(this, state, localpath, 0, contentType, null);
        } else {
            FindJumpManager.jumpToPublishFromFragment(this, state, localpath, 0, contentType, null);
        }
    }

    /**
     * The download callback is cleared before the message is handed to the next screen; 1002 is
     * passed as the jump type.
     */
    public void jumpToMessageDetail(int requestCode, String content, int type, MessageData info) {
        info.setDownloadCallback(null);
        BaseJumpManager.jumpToSelectMemberWithBase(this, requestCode, 1002, content, type, info);
    }

    public void openLocation(int backActName, int requestCode, int type, LocationInfo location) {
        ChatPageJumper.openLocation(this, requestCode, type, location);
    }

    public void jumpReturn(int from, int type) {
        openDetailInfoWithType(R.string.retur, from, 200, true);
    }

    public void openArticle(ArticlesInfo info, PublicAccountInfo publicInfo) {
        openShareBrowser(R.string.go_back, info, publicInfo);
    }

    public void openArticleInfo(ArticlesInfo info) {
        BaseJumpManager.jumpToArticle(getActivity(), R.string.go_back, info, null);
    }

    /**
     * Always publishes from this fragment with request code 100 and page 5; the fragment and back
     * arguments are not used.
     */
    public void openArticleFromFragment(TPBaseFragment fragment, int back, ArticlesInfo articlesInfo) {
        FindJumpManager.jumpToPublishFromFragment(this, 100, "", 0, 5, articlesInfo);
    }

    public void returnMessageTo(Activity activity, MessageData messageData) {
        openMobileBroadcastDetail(messageData, R.string.retur);
    }

    /**
     * Recomputes photo positions for the visible range from startIndex to endIndex and reports
     * through callback; does nothing after onDestroy has cleared messageLoader.
     */
    public void loadMessagesWithCallback(ResultCallback callback) {
        if (messageLoader != null) {
            messageLoader.updatePhotoRects(this, dictationList, messageList, startIndex, endIndex, callback);
        }
    }

}
